/*
 * A screen with no logic of its own: it inflates fragment_main and passes false for attach,
 * because the fragment manager adds the returned view to the container itself.
 */
package com.galvavan.tech.all_socialmedia_apps.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galvavan.tech.all_socialmedia_apps.R;

public class MainFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_main, container, false);
    }
}
