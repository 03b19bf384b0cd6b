/*
 * Starts store and share intents from the calling activity. The app's store link is built from
 * getPackageName at call time, so each build points at the page for its own package.
 */
package com.galvavan.tech.all_socialmedia_apps;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * The boom menu's store and share actions.
 */
public class Tools {

    private static final String STORE_APP_PAGE = "https://play.google.com/store/apps/details?id=";
    // The maker's page, found on the store by the publisher name that the package carries.
    private static final String STORE_MAKER_PAGE = "https://play.google.com/store/search?q=pub:Galvavan%20Tech";

    public static void rateAction(Activity activity) {
        // With no app able to view the link, startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_APP_PAGE + activity.getPackageName())));
    }

    public static void moreApps(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_MAKER_PAGE)));
    }

    public static void shareApp(Activity activity) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, STORE_APP_PAGE + activity.getPackageName());
        // The chooser shows the app picker on every share instead of going straight to a
        // remembered default.
        activity.startActivity(Intent.createChooser(share, "Share via"));
    }
}
