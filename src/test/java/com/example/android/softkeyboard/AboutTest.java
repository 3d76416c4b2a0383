/*
 * Robolectric tests that open the app's launcher activity and click each of its entries. They
 * check the dialogs those clicks show, the settings intent one click starts and the input method
 * picker request another sends. The @Before method builds the activity each test uses from the
 * package manager's launch intent. Both dialog tests go through assertDialog, which clicks an
 * entry, takes the newest alert dialog, presses its neutral button and runs the main looper before
 * checking that the dialog is gone.
 */
package com.example.android.softkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    private Activity about;

    /** Starts the app as the launcher does: from the package manager's launch intent. */
    @Before
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the activity the manifest marks for launch; if the manifest declares none, the
        // returned intent is null and the next line throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launched =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume, so the views exist and take clicks before any
        // test runs.
        about = Robolectric.buildActivity(launched, launch).setup().get();
    }

    @Test
    public void startsOnAboutWithFourEntries() {
        assertTrue(about instanceof About);
        // Counts the children of textView3's parent, so all four entries must sit in one layout.
        assertEquals(4, ((ViewGroup) about.findViewById(R.id.textView3).getParent()).getChildCount());
    }

    @Test
    public void aboutEntryOpensInfoDialogThatOkDismisses() {
        assertDialog(R.id.textView3, R.string.about_obrenia, R.string.label_obrenia_info);
    }

    @Test
    public void developersEntryOpensDevelopersDialogThatOkDismisses() {
        assertDialog(R.id.TextView4, R.string.label_developers_info, R.string.developers);
    }

    @Test
    public void enableEntryStartsInputMethodSettings() {
        about.findViewById(R.id.TextView6).performClick();
        Intent started = shadowOf(about).getNextStartedActivity();
        assertEquals("android.settings.INPUT_METHOD_SETTINGS", started.getAction());
        // The default 0 makes a missing extra fail instead of matching by accident.
        assertEquals(10, started.getIntExtra("input_method_id", 0));
        // getFlags is compared whole, so any extra flag on the intent also fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, started.getFlags());
    }

    @Test
    public void chooseEntryShowsInputMethodPicker() throws Exception {
        // Stands in for the system's input method service for this click, to see the picker asked for.
        List<String> calls = new ArrayList<>();
        Class<?> service = Class.forName("com.android.internal.view.IInputMethodManager");
        Class<?> invoker = Class.forName("android.view.inputmethod.IInputMethodManagerGlobalInvoker");
        // Saves the cached service so the finally block can put it back; otherwise later code in
        // this process would keep talking to the proxy.
        Object real = ReflectionHelpers.getStaticField(invoker, "sServiceCache");
        ReflectionHelpers.setStaticField(invoker, "sServiceCache", Proxy.newProxyInstance(
                service.getClassLoader(), new Class<?>[] {service}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));
        try {
            about.findViewById(R.id.TextView7).performClick();
        } finally {
            ReflectionHelpers.setStaticField(invoker, "sServiceCache", real);
        }
        assertTrue(calls.contains("showInputMethodPickerFromClient"));
        // The click must not have written any log entry under this tag.
        assertTrue(ShadowLog.getLogsForTag("[About]").isEmpty());
    }

    private void assertDialog(int entry, int title, int message) {
        about.findViewById(entry).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(about.getString(title), shadowOf(dialog).getTitle().toString());
        assertEquals(about.getString(message), shadowOf(dialog).getMessage().toString());
        // The test names call this neutral button OK.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Runs the main looper's pending work so that any dismissal posted by the click has
        // finished before isShowing is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
