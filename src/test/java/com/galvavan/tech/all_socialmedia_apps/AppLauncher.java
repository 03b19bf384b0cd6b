/*
 * Runs the real start path under Robolectric. It starts the splash screen, waits until that screen
 * has started another, and starts that one. After a fixed wait it prints the opened screen's
 * class, title and visible texts.
 */
package com.galvavan.tech.all_socialmedia_apps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galvavan.tech.all_socialmedia_apps.Activities.SplashActivity;

import org.junit.Test;

/**
 * Not a test: the README's start command. Starts the app from its launcher, follows the splash
 * screen and prints what the screen it opens shows.
 */
public class AppLauncher extends AppTest {

    @Test
    public void start() throws Exception {
        SplashActivity splash = start(SplashActivity.class, new Intent(context, SplashActivity.class));
        System.out.println("Splash: " + texts(splash.getWindow().getDecorView()));
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity screen = follow(splash);
        // the whole wait, for the database's first start to seed the list
        waitFor(() -> false);
        System.out.println(screen.getClass().getSimpleName() + " \"" + screen.getTitle() + "\": "
                + texts(screen.getWindow().getDecorView()));
    }
}
