/*
 * Inflates the about layout and wires its one button to open this app's store listing. The click
 * first tries a market: details URI and, if no activity can handle it, falls back to the https
 * store details page; both URIs are built from the host activity's package name.
 */
package com.lannovan.elsapitalokakaraokelirik.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lannovan.elsapitalokakaraokelirik.R;

/**
 * About screen whose single button opens a store listing, using the package name from getActivity().
 */
public class AboutFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about, container, false);

        Button fbclick = rootView.findViewById(R.id.fbclick);
        fbclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // getActivity() is only non-null while the fragment is attached, which holds
                    // while its button can be clicked.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    // This fallback has no catch, so an ActivityNotFoundException here propagates
                    // out of onClick.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
                }
            }
        });

        return rootView;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
