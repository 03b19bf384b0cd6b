/*
 * Shows the splash layout, waits about two seconds on a background thread, then opens
 * PasswordActivity or MediaListActivity depending on the stored password preference, and finishes
 * itself.
 */
package com.galvavan.tech.all_socialmedia_apps.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galvavan.tech.all_socialmedia_apps.PreferencesSettings;
import com.galvavan.tech.all_socialmedia_apps.R;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Sleeping on a separate thread keeps the main thread free to draw the splash during the
        // 2000 ms wait.
        Thread thread = new Thread() {

            @Override
            public void run() {
                try {
                    sleep(2000);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    startNextActivity();
                    finish();
                }
            }
        };
        thread.start();

    }

    private void startNextActivity() {

        // With the password preference on, the lock screen comes first. Otherwise the media list
        // opens directly.
        if (PreferencesSettings.getPrefPassword(SplashActivity.this)) {
            startActivity(new Intent(SplashActivity.this, PasswordActivity.class));

        } else {

            startActivity(new Intent(SplashActivity.this, MediaListActivity.class));
        }

    }
}
