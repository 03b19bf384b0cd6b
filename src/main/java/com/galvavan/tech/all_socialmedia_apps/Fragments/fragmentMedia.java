/*
 * Shows the SocialMedia list held by SocialViewModel's LiveData in a three-column grid, with a
 * banner ad. onCreate builds the ads helper, gets the fragment-scoped view model and registers an
 * observer whose onChanged pushes each new list into the adapter. Each onCreateView makes a new
 * empty mediaAdapter and seeds it with the LiveData's current value, if there is one. It also
 * loads a banner, which onDestroyView destroys. While started, the fragment listens for FavEvent,
 * which makes the adapter run getAllMedia, and setFilterText passes search text to the adapter's
 * Filter.
 */
package com.galvavan.tech.all_socialmedia_apps.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.tech.all_socialmedia_apps.Adapters.mediaAdapter;
import com.galvavan.tech.all_socialmedia_apps.Data.LocalRepository;
import com.galvavan.tech.all_socialmedia_apps.DataBase.AppDataBase;
import com.galvavan.tech.all_socialmedia_apps.Events.FavEvent;
import com.galvavan.tech.all_socialmedia_apps.FacebookAdsUtils;
import com.galvavan.tech.all_socialmedia_apps.Models.SocialMedia;
import com.galvavan.tech.all_socialmedia_apps.R;
import com.galvavan.tech.all_socialmedia_apps.ViewModel.SocialViewModel;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class fragmentMedia extends Fragment {
    View v;
    private RecyclerView recyclerView;
    mediaAdapter adapter;
    AppDataBase dataBase;
    List<SocialMedia> mediaList;
    FacebookAdsUtils facebookAdsUtils;
    SocialViewModel viewModel;
    boolean rectangleAdLoaded = false;
    LinearLayout rectangle_container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_media, container, false);
        LinearLayout adContainer = v.findViewById(R.id.banner_container);
        facebookAdsUtils.loadBannerAdView(adContainer);

        recyclerView = v.findViewById(R.id.recyclerView);
        // The adapter starts empty. The LiveData observer registered in onCreate supplies its
        // data; a view made again later takes the list that the observer was already given.
        adapter = new mediaAdapter(getActivity());
        // getValue is null until the LiveData has been given a list, so the first view can start
        // empty and wait for onChanged.
        if (viewModel.getSocialLiveData().getValue() != null) {
            adapter.setData(viewModel.getSocialLiveData().getValue());
        }
        // Three columns: seven items take three rows, and the last row holds one item.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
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
        dataBase = LocalRepository.getAppDataBase(getActivity());
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance and
        // its LiveData survive configuration changes.
        viewModel = new ViewModelProvider(this).get(SocialViewModel.class);
        // With the fragment as lifecycle owner, the observer receives values only while the
        // fragment is started, which comes after onCreateView has set adapter. The observer is
        // removed when the fragment is destroyed.
        viewModel.getSocialLiveData().observe(this, new Observer<List<SocialMedia>>() {
            @Override
            public void onChanged(List<SocialMedia> socialMedia) {
                adapter.setData(socialMedia);
                // The adapter is not told which items changed, so notifyDataSetChanged rebinds
                // every visible cell.
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // FavEvents reach this fragment only between onStart and onStop; events posted while it is
        // stopped are missed, not queued.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Runs on the main thread, whatever thread posted the event, so it can touch the adapter and
     * show a Toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doRefresh(FavEvent event) {
        adapter.getAllMedia();
        Toast.makeText(getActivity(), event.message, Toast.LENGTH_SHORT).show();
    }

    public void setFilterText(String str) {
        // The adapter's Filter works off the main thread and publishes results back on it. adapter
        // is set only in onCreateView, so this must not be called before the view exists.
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
