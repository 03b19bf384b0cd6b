/*
 * Settings screen with one switch for the password lock. The switch starts out matching the stored
 * password flag. Turning it on saves the flag and opens PasswordActivity, where a code is created
 * or checked. Turning it off clears the flag and closes the screen.
 */
package com.galvavan.tech.all_socialmedia_apps.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.galvavan.tech.all_socialmedia_apps.PreferencesSettings;
import com.galvavan.tech.all_socialmedia_apps.R;

public class PasswordSettingActivity extends AppCompatActivity {
    SwitchCompat passWordTurn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_setting);
        setTitle("Password Setting");

        passWordTurn = findViewById(R.id.SwitchPassword);

        // The checked state is set before the listener is attached, so restoring it does not save
        // the flag or launch PasswordActivity.
        if (PreferencesSettings.getPrefPassword(PasswordSettingActivity.this)) {
            passWordTurn.setChecked(true);
        } else {
            passWordTurn.setChecked(false);
        }

        passWordTurn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Toast.makeText(PasswordSettingActivity.this, "Password is on", Toast.LENGTH_SHORT).show();
                    // The flag is saved before PasswordActivity opens. If no PIN key exists yet,
                    // that screen starts in create mode.
                    PreferencesSettings.savePasswordSet(PasswordSettingActivity.this, true);

                    startActivity(new Intent(PasswordSettingActivity.this, PasswordActivity.class));

                } else {

                    Toast.makeText(PasswordSettingActivity.this, "Password is off", Toast.LENGTH_SHORT).show();
                    // Only the flag is cleared here; nothing in this branch removes the saved
                    // code.
                    PreferencesSettings.savePasswordSet(PasswordSettingActivity.this, false);
                    finish();
                }
            }
        });
    }
}
