/*
 * Displays the activity_help layout; creating it does nothing beyond inflating that screen.
 */
package com.galvavan.tech.all_socialmedia_apps.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galvavan.tech.all_socialmedia_apps.R;

public class helpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }
}
