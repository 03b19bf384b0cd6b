package com.galvavan.tech.all_socialmedia_apps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.galvavan.tech.all_socialmedia_apps.Activities.MediaListActivity;
import com.galvavan.tech.all_socialmedia_apps.Activities.PasswordActivity;
import com.galvavan.tech.all_socialmedia_apps.Activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Intent nextAfterSplash() throws InterruptedException {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        for (int i = 0; i < 60 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void splashOpensTheMediaListOrTheLockByThePasswordFlag() throws Exception {
        assertEquals(MediaListActivity.class.getName(), nextAfterSplash().getComponent().getClassName());

        PreferencesSettings.savePasswordSet(ApplicationProvider.getApplicationContext(), true);
        assertEquals(PasswordActivity.class.getName(), nextAfterSplash().getComponent().getClassName());
    }
}
