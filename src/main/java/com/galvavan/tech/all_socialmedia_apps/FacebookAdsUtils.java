/*
 * Loads Facebook Audience Network ads for one Context: a banner that falls back to an AdMob smart
 * banner when the Facebook request fails, a 250-high rectangle, and an interstitial. The
 * interstitial calls share one field that only loadInterstitialAd creates, so
 * setInterstitialAdListener, show and reloadInterstitialAd need that call first or they
 * dereference null. destroy releases whichever Facebook views were created.
 */
package com.galvavan.tech.all_socialmedia_apps;

import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

public class FacebookAdsUtils {

  public static int counter = 0;
  AdView adView, rectangle;
  InterstitialAd interstitialAd;
  Context _context;

  public FacebookAdsUtils(Context context) {
    this._context = context;
  }

  /**
   * Clears the container first so repeated calls replace the banner rather than stacking them.
   */
  public void loadBannerAdView(final LinearLayout adContainer) {

    adContainer.removeAllViews();
    adView = new AdView(_context, _context.getString(R.string.FacebookBannerId), AdSize.BANNER_HEIGHT_50);
    // Add the ad view to your activity layout
    adContainer.addView(adView);
    // Request an ad
    adView.loadAd();
    //handling error scenario: fall back to an AdMob banner
    adView.setAdListener(new AdListener() {

      // On any Facebook error the container is emptied again and a fresh AdMob banner, using the
      // BannerAdID resource, takes the slot.
      @Override
      public void onError(Ad ad, AdError adError) {
        adContainer.removeAllViews();
        com.google.android.gms.ads.AdView adView2 = new com.google.android.gms.ads.AdView(_context);
        adView2.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        adView2.setAdUnitId(_context.getString(R.string.BannerAdID));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView2.loadAd(adRequest);
        adContainer.addView(adView2);

      }

      @Override
      public void onAdLoaded(Ad ad) {

      }

      @Override
      public void onAdClicked(Ad ad) {

      }

      @Override
      public void onLoggingImpression(Ad ad) {

      }
    });

  }

  /**
   * Unlike the banner, the container is not cleared, so each call adds another rectangle view.
   */
  public void loadRectangleAdView(final LinearLayout adContainer) {
    rectangle = new AdView(_context, _context.getString(R.string.FacebookRectangleId), AdSize.RECTANGLE_HEIGHT_250);
    adContainer.addView(rectangle);
    // Request an ad
    rectangle.loadAd();

  }

  public void loadInterstitialAd() {
    interstitialAd = new InterstitialAd(_context, _context.getString(R.string.FacebookInterstitialId));
    interstitialAd.loadAd();
  }

  public void setInterstitialAdListener(InterstitialAdListener interstitialAdListener) {
    interstitialAd.setAdListener(interstitialAdListener);
  }

  /**
   * True only when an interstitial exists, has loaded and has not been invalidated; before
   * loadInterstitialAd it returns false.
   */
  public boolean isLoaded() {
    if (interstitialAd != null && interstitialAd.isAdLoaded()&&!interstitialAd.isAdInvalidated())
      return true;
    return false;
  }

  public void show() {
    interstitialAd.show();
  }

  public void reloadInterstitialAd() {
    interstitialAd.loadAd();
  }

  /**
   * Null checks let this run whatever subset of ads was loaded, including none.
   */
  public void destroy() {
    if (interstitialAd != null)
      interstitialAd.destroy();
    if (rectangle != null)
      rectangle.destroy();
    if (adView != null)
      adView.destroy();
  }

}
