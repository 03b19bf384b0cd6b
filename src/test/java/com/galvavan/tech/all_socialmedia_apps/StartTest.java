/*
 * Checks how the app starts. The splash screen opens the lock when the password setting is on and
 * the media list otherwise. Each of the list's two tabs holds one banner view from the Facebook
 * ads library, and the ad helper's load, reload and destroy calls run here without throwing.
 */
package com.galvavan.tech.all_socialmedia_apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;
import com.galvavan.tech.all_socialmedia_apps.Activities.MediaListActivity;
import com.galvavan.tech.all_socialmedia_apps.Activities.PasswordActivity;
import com.galvavan.tech.all_socialmedia_apps.Activities.SplashActivity;

import org.junit.Test;

public class StartTest extends AppTest {

    /**
     * The splash hands over after a delay, so this polls for the started intent and then removes
     * it, which lets a second call in the same test see a fresh one.
     */
    private Intent nextAfterSplash() throws InterruptedException {
        SplashActivity splash = start(SplashActivity.class, new Intent(context, SplashActivity.class));
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashOpensTheMediaListOrTheLockByThePasswordFlag() throws Exception {
        assertEquals(MediaListActivity.class.getName(), nextAfterSplash().getComponent().getClassName());

        PreferencesSettings.savePasswordSet(context, true);
        // Saving the password setting alone, with no pin stored, sends the splash to the lock.
        assertEquals(PasswordActivity.class.getName(), nextAfterSplash().getComponent().getClassName());
    }

    @Test
    public void bothTabsShowAFacebookBannerAndNoAdOfflineDoesNoHarm() {
        MediaListActivity activity = start(MediaListActivity.class, new Intent(context, MediaListActivity.class));
        for (int list : new int[] {R.id.recyclerView, R.id.favourite_list}) {
            // Each banner container is found from its list's parent, so the two tabs' containers
            // with the same id are told apart.
            ViewGroup tab = (ViewGroup) activity.findViewById(list).getParent();
            ViewGroup banner = tab.findViewById(R.id.banner_container);
            assertEquals(1, banner.getChildCount());
            assertTrue(banner.getChildAt(0) instanceof AdView);
        }

        FacebookAdsUtils ads = new FacebookAdsUtils(activity);
        LinearLayout rectangle = new LinearLayout(activity);
        ads.loadRectangleAdView(rectangle);
        assertTrue(rectangle.getChildAt(0) instanceof AdView);
        // No interstitial arrives here, so isLoaded stays false after both the load and the
        // reload.
        assertFalse(ads.isLoaded());
        ads.loadInterstitialAd();
        ads.reloadInterstitialAd();
        assertFalse(ads.isLoaded());
        ads.destroy();
    }
}
