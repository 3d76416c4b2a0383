/*
 * Builds the long-press lookup tables for a keyboard and draws popup hints on keys. setKeymap must
 * run before getLongPressOutput or isInmap, because both read maps that stay null until then.
 * isInmap tells a caller whether a key code has an alternate, and getLongPressOutput returns that
 * alternate code, taken from charMap or parsed from the decimal text in stringMap. paintKeys is
 * independent of the maps and draws each key's popupCharacters at a size chosen from the screen
 * width.
 */
package com.example.d_Ant;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.List;

/**
 * Holds the long-press character maps used by the onscreen keyboard
 * and paints the popup hint characters onto the keys.
 */
public class util {
	
	/**
	 * Maps a key's primary code, boxed as Integer, to the character produced on long press;
	 * lookups with an int key code autobox to Integer and so match these entries.
	 */
	private HashMap<Object, Character> charMap;
	/**
	 * Maps a key code to the decimal text of its alternate code rather than to a char.
	 */
	private HashMap<Object, String> stringMap;
	
	/**
	 * Replaces both maps with fresh ones on each call. Many entries come in pairs that point at
	 * each other, e.g. 2439 gives 2440 and 2440 gives 2439, so a long press on either key yields
	 * the other.
	 */
	public void setKeymap(){
		charMap=new HashMap<Object,Character>();
		stringMap=new HashMap<Object, String>();
		
		charMap.put(2459, Character.toChars(2462)[0]);
		charMap.put(2458, Character.toChars(2457)[0]);
		
		// these keys resolve to the codes 4445 and 4446, which charMap maps further below
		stringMap.put(2479, "4445");
		stringMap.put(2527, "4446");
		
		charMap.put(2439, Character.toChars(2440)[0]);
		charMap.put(2472, Character.toChars(2467)[0]);
		charMap.put(2482, Character.toChars(2499)[0]);
		charMap.put(2468, Character.toChars(2469)[0]);
		charMap.put(2463, Character.toChars(2464)[0]);
		charMap.put(2476, Character.toChars(2477)[0]);
		charMap.put(2545, Character.toChars(2519)[0]);
		charMap.put(2447, Character.toChars(2448)[0]);
		charMap.put(2455, Character.toChars(2456)[0]);
		charMap.put(2460, Character.toChars(2461)[0]);
		charMap.put(2438, Character.toChars(2437)[0]);
		charMap.put(2474, Character.toChars(2475)[0]);
		charMap.put(2453, Character.toChars(2454)[0]);
		charMap.put(2544, Character.toChars(2524)[0]);
		charMap.put(2494, Character.toChars(2525)[0]);
		charMap.put(2495, Character.toChars(2443)[0]);
		charMap.put(2503, Character.toChars(2504)[0]);
		charMap.put(2496, Character.toChars(2508)[0]);
		charMap.put(2441, Character.toChars(2442)[0]);
		charMap.put(2497, Character.toChars(2498)[0]);
		charMap.put(2486, Character.toChars(2452)[0]);
		charMap.put(2488, Character.toChars(2487)[0]);
		charMap.put(2507, Character.toChars(2451)[0]);
		charMap.put(2489, Character.toChars(2466)[0]);
		charMap.put(2470, Character.toChars(2465)[0]);
		charMap.put(2478, Character.toChars(2471)[0]);
		charMap.put(2462, Character.toChars(2459)[0]);
		charMap.put(2457, Character.toChars(2458)[0]);
		charMap.put(4445, Character.toChars(2479)[0]);
		charMap.put(4446, Character.toChars(2527)[0]);
		charMap.put(2440, Character.toChars(2439)[0]);
		charMap.put(2467, Character.toChars(2472)[0]);
		charMap.put(2499, Character.toChars(2482)[0]);
		charMap.put(2469, Character.toChars(2468)[0]);
		charMap.put(2464, Character.toChars(2463)[0]);
		charMap.put(2477, Character.toChars(2476)[0]);
		charMap.put(2519, Character.toChars(2545)[0]);
		charMap.put(2448, Character.toChars(2447)[0]);
		charMap.put(2456, Character.toChars(2455)[0]);
		charMap.put(2461, Character.toChars(2460)[0]);
		charMap.put(2437, Character.toChars(2438)[0]);
		charMap.put(2475, Character.toChars(2474)[0]);
		charMap.put(2454, Character.toChars(2453)[0]);
		charMap.put(2524, Character.toChars(2544)[0]);
		charMap.put(2525, Character.toChars(2494)[0]);
		charMap.put(2443, Character.toChars(2495)[0]);
		charMap.put(2504, Character.toChars(2503)[0]);
		charMap.put(2508, Character.toChars(2496)[0]);
		charMap.put(2442, Character.toChars(2441)[0]);
		charMap.put(2498, Character.toChars(2497)[0]);
		charMap.put(2452, Character.toChars(2486)[0]);
		charMap.put(2487, Character.toChars(2488)[0]);
		charMap.put(2451, Character.toChars(2507)[0]);
		charMap.put(2466, Character.toChars(2489)[0]);
		charMap.put(2465, Character.toChars(2470)[0]);
		charMap.put(2471, Character.toChars(2478)[0]);
		
		// These two entries are one-way: 45 yields 8212, but nothing maps 8212 back, and likewise
		// 8216 has no entry.
		charMap.put(45, Character.toChars(8212)[0]);
		charMap.put(8217, Character.toChars(8216)[0]);
	}
	
	/**
	 * Returns the live map, not a copy, so a caller's changes affect lookups here; it is null
	 * before setKeymap.
	 */
	public HashMap getMap1(){
		return charMap;
	}
	public HashMap getMap2(){
		return stringMap;
	}
	
	public void paintKeys(Canvas canvas, List<Keyboard.Key> keys, Context context) {
		Paint p = new Paint();
        p.setTextAlign(Paint.Align.LEFT);
        
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int width = metrics.widthPixels;
        // Baseline offset below the key's top edge for the hint text: 30 by default, and 22 on
        // screens narrower than 720 pixels, where the text size also drops from 23 to 16.
        int keyPadding = 30;
        System.out.println("I am here");
        if(width<720)
        {
        	p.setTextSize(16);
        	keyPadding = 22;
        }
        else
        {
        	p.setTextSize(23);
        }
        p.setColor(Color.BLACK);
        
        // With left alignment the hint starts at the key's horizontal centre, so it sits in the
        // right half. Keys with no label, no popupCharacters or a first code of 63 are skipped.
        for (Keyboard.Key key : keys) {
            if (key.label != null) {
            	if(key.popupCharacters != null && key.codes[0] != 63){
            		canvas.drawText(String.valueOf(key.popupCharacters),key.x+key.width/2,key.y+keyPadding,p);
            	}
            }
        }
	}
	
	
	// a stringMap entry takes precedence over a charMap entry; 0 when the key has none
	public int getLongPressOutput(Keyboard.Key key){
		// 0 marks "no alternate". Example: 2479 is only in stringMap, so "4445" is parsed and 4445
		// returned; 2459 is only in charMap and returns the char 2462 widened to int.
		int output=0;
		boolean inCharMap = charMap.containsKey(key.codes[0]);
		boolean inStringMap = stringMap.containsKey(key.codes[0]);
		if(inCharMap){
			output = charMap.get(key.codes[0]);
		}
		if(inStringMap){
			// Integer.valueOf throws NumberFormatException if a stored string is not a decimal
			// integer.
			output = Integer.valueOf(stringMap.get(key.codes[0]));
		}
		return output; 
	}
	
	/**
	 * Only codes[0] is checked, the same code getLongPressOutput looks up, so true here means that
	 * method returns a mapped value.
	 */
	public boolean isInmap(Keyboard.Key key){
		boolean inCharMap = charMap.containsKey(key.codes[0]);
		boolean inStringMap = stringMap.containsKey(key.codes[0]);
		if(inCharMap||inStringMap)
			return true;
		return false;
	}
}
