/*
 * Checks what leaves the media list. A tapped tile opens WebViewActivity under its name with its
 * link, and each boom-menu button starts the expected store, share, privacy-policy or help intent.
 * PasswordTest reuses boom to reach the Password button.
 */
package com.galvavan.tech.all_socialmedia_apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.tech.all_socialmedia_apps.Activities.MediaListActivity;
import com.galvavan.tech.all_socialmedia_apps.Activities.WebViewActivity;
import com.galvavan.tech.all_socialmedia_apps.Activities.helpActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MenuTest extends AppTest {

    /**
     * Clicks the tile at its laid-out position and follows the intent it started; the cast fails
     * if the tap started any other screen.
     */
    private WebViewActivity tap(MediaListActivity activity, String name) throws ClassNotFoundException {
        RecyclerView media = activity.findViewById(R.id.recyclerView);
        media.getChildAt(names(media).indexOf(name)).performClick();
        return (WebViewActivity) follow(activity);
    }

    @Test
    public void tappingATileOpensItsSiteUnderItsName() throws Exception {
        WebViewActivity site = tap(openMediaList(), "Linkedin");
        assertEquals("Linkedin", site.getTitle());
        WebView webView = find(site.getWindow().getDecorView(), WebView.class);
        // The shadow records the URL handed to loadUrl without any network use.
        assertEquals("https://www.linkedin.com/", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void theSiteWithAnEmptyLinkOpensWithoutAPage() throws Exception {
        WebViewActivity site = tap(openMediaList(), "Google +");
        assertEquals("Google +", site.getTitle());
        // The shadow records what loadUrl got, which shows that this seeded entry's link is empty.
        assertEquals("", shadowOf(find(site.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
    }

    /** Opens the boom menu and taps the button with the given text; returns what it started. */
    static Intent boom(Activity activity, String text) {
        // The menu opens as a dialog, taken as the latest one shown; its buttons are the children
        // of the first LinearLayout in the dialog's views.
        activity.findViewById(R.id.action_bar_right_bmb).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        LinearLayout buttons = find(menu.getWindow().getDecorView(), LinearLayout.class);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            // Every child is cast to TextView, so the row may hold only text buttons. A text that
            // matches no button clicks nothing, and the method then returns null.
            if (((TextView) buttons.getChildAt(i)).getText().toString().equals(text)) {
                buttons.getChildAt(i).performClick();
            }
        }
        idle();
        // This removes the intent it returns, so each boom call sees only what its own tap
        // started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void boomMenuRatesSharesShowsMoreAppsThePrivacyPolicyAndAbout() throws Exception {
        MediaListActivity activity = openMediaList();
        // Built from the package name in the same way as the store link in Tools.
        String page = "https://play.google.com/store/apps/details?id=" + context.getPackageName();

        Intent rate = boom(activity, "RateUs");
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(page, rate.getDataString());

        Intent more = boom(activity, "MoreApps");
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // Only the host of the more-apps link is checked.
        assertEquals("play.google.com", more.getData().getHost());

        Intent chooser = boom(activity, "Share");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(page, share.getStringExtra(Intent.EXTRA_TEXT));

        Intent privacy = boom(activity, "PrivacyPolicy");
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(activity.getString(R.string.privacy_policy), privacy.getDataString());

        Intent about = boom(activity, "About");
        assertEquals(helpActivity.class.getName(), about.getComponent().getClassName());
        // The About intent is started for real to check that the help text mentions favourites.
        TextView help = find(start(helpActivity.class, about).findViewById(android.R.id.content), TextView.class);
        assertTrue(help.getText().toString().contains("Favourite"));
    }
}
