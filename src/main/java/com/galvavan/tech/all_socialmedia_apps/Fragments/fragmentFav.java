/*
 * Shows the favourite entries read through socialMediaDAO().getAllFavMedia() in a three-column
 * grid, with a banner ad in banner_container. onCreate sets up the ads helper and the database
 * handle, then loads the list. Each onCreateView reads the list again, builds a new FavAdapter on
 * it and loads a new banner. The fragment is registered with EventBus between onStart and onStop,
 * and a MessageEvent makes the adapter run getAllFav. The host can narrow the grid through
 * setFilterText.
 */
package com.galvavan.tech.all_socialmedia_apps.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.tech.all_socialmedia_apps.Adapters.FavAdapter;
import com.galvavan.tech.all_socialmedia_apps.Data.LocalRepository;
import com.galvavan.tech.all_socialmedia_apps.DataBase.AppDataBase;
import com.galvavan.tech.all_socialmedia_apps.Events.MessageEvent;
import com.galvavan.tech.all_socialmedia_apps.FacebookAdsUtils;
import com.galvavan.tech.all_socialmedia_apps.Models.SocialMedia;
import com.galvavan.tech.all_socialmedia_apps.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class fragmentFav extends Fragment {
    View v;
    private RecyclerView favourite_list;
    FavAdapter adapter;
    FacebookAdsUtils facebookAdsUtils;
    boolean rectangleAdLoaded = false;
    List<SocialMedia> favList;
    AppDataBase dataBase;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_fav, container, false);
        LinearLayout adContainer = v.findViewById(R.id.banner_container);
        facebookAdsUtils.loadBannerAdView(adContainer);

        favourite_list = v.findViewById(R.id.favourite_list);
        // favList is read again, so a view made again later shows the favourites of now, and the
        // adapter is built with that list.
        getData();
        adapter = new FavAdapter(getActivity(), favList);
        // Three columns: twelve favourites fill four rows, and a thirteenth starts a fifth row
        // holding one item.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        favourite_list.setLayoutManager(gridLayoutManager);
        // Tells RecyclerView that adapter changes never alter its own size, so it can skip a full
        // layout pass on each change.
        favourite_list.setHasFixedSize(true);
        favourite_list.setAdapter(adapter);
        return v;
    }

    @Override
    public void onDestroyView() {
        // The banner loaded in onCreateView goes with its view; a new view loads a new one.
        facebookAdsUtils.destroy();
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        facebookAdsUtils = new FacebookAdsUtils(getContext());
        // The database handle must be set before getData, which reads through it.
        dataBase = LocalRepository.getAppDataBase(getActivity());
        favList = new ArrayList<>();
        getData();
    }

    private void getData() {

        // Called from onCreate and onCreateView, so this query runs on the main thread.
        favList = dataBase.socialMediaDAO().getAllFavMedia();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairing register in onStart with unregister in onStop means MessageEvents posted while
        // the fragment is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * ThreadMode.MAIN makes EventBus call this on the main thread, whatever thread posted the
     * event, so it may touch the adapter and show a Toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doRefresh(MessageEvent event) {
        adapter.getAllFav();
        Toast.makeText(getActivity(), event.message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The adapter's Filter filters off the main thread and publishes its result back on it.
     * adapter is set only in onCreateView, so calls must come after the view exists.
     */
    public void setFilterText(String str) {
        adapter.getFilter().filter(str);
    }


    private void loadRectangleAdView(final LinearLayout adContainer) {
        AdView adView = new AdView(getActivity(), getString(R.string.FacebookRectangleId), AdSize.RECTANGLE_HEIGHT_250);
        adContainer.addView(adView);
        AdListener listener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                rectangleAdLoaded = false;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                rectangleAdLoaded = true;
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

        };
        adView.setAdListener(listener);
        adView.loadAd();
    }
}
