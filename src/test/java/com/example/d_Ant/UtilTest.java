/*
 * Robolectric tests for util's long-press lookup and its painting of key hints. setKeymap fills
 * the maps before each test, and lookups for mapped codes are checked in both directions. One test
 * writes into the maps returned by getMap1 and getMap2, which shows that lookups read those live
 * maps. The painting tests draw three keys on a canvas and check the one hint drawn: its text,
 * position, colour and size, which change with screen width.
 */
package com.example.d_Ant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Color;
import android.inputmethodservice.Keyboard;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    /**
     * JUnit makes a new test object for each method, so edits to the maps in one test do not carry
     * into the next.
     */
    private final util keyboardUtil = new util();

    @Before
    public void setKeymap() {
        keyboardUtil.setKeymap();
    }

    @Test
    public void longPressGivesPartnerBothWaysAndZeroWhenUnmapped() {
        assertLongPress(2459, 2462);
        assertLongPress(2462, 2459);
        assertLongPress(2479, 4445);
        assertLongPress(4445, 2479);
        // An unmapped code gives 0 and is reported as not in the map.
        assertEquals(0, keyboardUtil.getLongPressOutput(key(97, "a", null)));
        assertFalse(keyboardUtil.isInmap(key(97, "a", null)));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void stringMapWinsOverCharMapThroughTheLiveMaps() {
        keyboardUtil.getMap1().put(2479, 'x');
        keyboardUtil.getMap2().put(2459, "97");
        // After map1 gets 'x' for 2479, the result is still 4445, so the char map's entry is not
        // the one returned here.
        assertLongPress(2479, 4445);
        // map2's string "97" comes back as the int 97, so string values are read as numbers.
        assertLongPress(2459, 97);
    }

    @Test
    public void paintsHintsOfLabelledKeysSmallUnder720Pixels() {
        ShadowCanvas drawn = paint();
        // Only the labelled key with a popup gets a hint; the key with code 63 and the unlabelled
        // key draw no text.
        assertEquals(1, drawn.getTextHistoryCount());
        assertHint(drawn.getDrawnTextEvent(0), 16, 22);
    }

    @Test
    @Config(qualifiers = "w800dp")
    public void paintsLargerHintsFrom720Pixels() {
        assertHint(paint().getDrawnTextEvent(0), 23, 30);
    }

    /** Paints a hinted key, a key with code 63 and an unlabelled key; only the first gets a hint. */
    private ShadowCanvas paint() {
        Canvas canvas = new Canvas();
        keyboardUtil.paintKeys(canvas, Arrays.asList(
                key(2453, "k", "kh"), key(63, "?", "!"), key(2454, null, "g")), RuntimeEnvironment.getApplication());
        return Shadows.shadowOf(canvas);
    }

    private static void assertHint(ShadowCanvas.TextHistoryEvent hint, float size, int padding) {
        assertEquals("kh", hint.text);
        // Hint x is the key's x plus half its width: 10 + 40/2 = 30.
        assertEquals(10 + 40 / 2, hint.x, 0);
        // Hint y is the key's y plus the padding: 5 + 22 = 27 below 720 pixels and 5 + 30 = 35
        // above.
        assertEquals(5 + padding, hint.y, 0);
        assertEquals(Color.BLACK, hint.paint.getColor());
        assertEquals(size, hint.paint.getTextSize(), 0);
    }

    private void assertLongPress(int code, int output) {
        assertTrue(keyboardUtil.isInmap(key(code, "", null)));
        assertEquals(output, keyboardUtil.getLongPressOutput(key(code, "", null)));
    }

    private static Keyboard.Key key(int code, String label, String popupCharacters) {
        // The key is built outside any Keyboard, with a row that has no parent. It gets fixed
        // geometry here because assertHint depends on these x, y and width values.
        Keyboard.Key key = new Keyboard.Key(new Keyboard.Row(null));
        key.codes = new int[] {code};
        key.label = label;
        key.popupCharacters = popupCharacters;
        key.x = 10;
        key.y = 5;
        key.width = 40;
        return key;
    }
}
