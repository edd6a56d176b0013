package com.lannovan.elsapitalokakaraokelirik.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.a.j;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lannovan.elsapitalokakaraokelirik.R;

/**
 * About screen whose single button opens a store listing, using the package name from h().
 */
public class AboutFragment extends j {

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about, container, false);

        Button fbclick = (Button)rootView.findViewById(R.id.fbclick);
        fbclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Tries the market: link first; if no activity handles that scheme, the catch
                    // retries with the https store page for the same package id.
                    a(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + h().getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    a(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + h().getPackageName())));
                }
            }
        });

        return rootView;
    }
    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }
}
