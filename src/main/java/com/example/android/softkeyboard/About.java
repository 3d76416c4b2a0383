/*
 * Builds an about screen with four clickable views, wired up once the layout is inflated. Two of
 * them show an info dialog whose title, message and OK label come from string resources. One opens
 * the system input method settings, and the last asks the input method service to show its
 * keyboard picker. Both info handlers share the optionDialog field: each click replaces it, and
 * each OK button dismisses whatever dialog the field holds when it is pressed.
 */
package com.example.android.softkeyboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

public class About extends Activity {

    private static final String TAG = "[About]";

    private View obreniaBtn = null;
    private Button developerBtn = null;
    /**
     * Shared by both info dialogs; it holds the most recently created dialog, which the OK
     * listeners read at click time rather than at creation.
     */
    private AlertDialog optionDialog = null;
    private Button setObreniaBtn = null;
    Button makeDefaultBtn = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the findViewById calls below, since those look views up in this
        // inflated layout and would otherwise return null.
        setContentView(R.layout.about);

        obreniaBtn = findViewById(R.id.textView3);
        obreniaBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                optionDialog = new AlertDialog.Builder(About.this).setTitle(
                        getResources().getString(R.string.about_obrenia))
                        .setMessage(
                                getResources().getString(
                                        R.string.label_obrenia_info))
                        .setNeutralButton(
                                getResources().getString(
                                        R.string.label_ok_key),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int whichButton) {
                                        // Dismisses through the field rather than the dialog
                                        // argument, so it acts on whichever dialog was created
                                        // last.
                                        optionDialog.dismiss();
                                    }
                                }).create();
                optionDialog.show();
            }
        });

        developerBtn = findViewById(R.id.TextView4);
        developerBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                optionDialog = new AlertDialog.Builder(About.this).setTitle(
                        getResources().getString(
                                R.string.label_developers_info)).setMessage(
                        getResources().getString(R.string.developers))
                        .setNeutralButton(
                                getResources().getString(
                                        R.string.label_ok_key),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int whichButton) {
                                        optionDialog.dismiss();
                                    }
                                }).create();
                optionDialog.show();

            }
        });

        setObreniaBtn = findViewById(R.id.TextView6);
        setObreniaBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent intent;
                // This action string is the platform's input method settings screen, where the
                // user can enable this keyboard.
                intent = new Intent("android.settings.INPUT_METHOD_SETTINGS");
                intent.putExtra("input_method_id", 10);
                // NEW_TASK starts settings in its own task, and CLEAR_TOP finishes any activities
                // stacked above an existing settings instance instead of adding another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                startActivity(intent);

            }
        });

        makeDefaultBtn = findViewById(R.id.TextView7);
        makeDefaultBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // getSystemService can return null, so the null branch logs the failure instead of
                // throwing.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    // Only opens the system chooser; the user still has to pick this keyboard
                    // there for it to become the current input method.
                    inputMethodManager.showInputMethodPicker();
                } else {
                    Log.e(TAG, "Error in getting INPUT_METHOD_SERVICE");
                }
            }
        });


    }

}
