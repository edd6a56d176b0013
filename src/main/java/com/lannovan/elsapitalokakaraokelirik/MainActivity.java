/*
 * Hosts three tabs (Home, About, Library) in a ViewPager, with a banner ad that stays hidden until
 * it loads. Back press uses the same persisted counter as ArticleActivity through ThisApplication.
 * On even counts it shows a loaded interstitial in place of the exit dialog; otherwise it asks for
 * confirmation before finishing.
 */
package com.lannovan.elsapitalokakaraokelirik;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lannovan.elsapitalokakaraokelirik.fragment.AboutFragment;
import com.lannovan.elsapitalokakaraokelirik.fragment.ListFragment;
import com.lannovan.elsapitalokakaraokelirik.fragment.PromoFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    private TabLayout tabs;
    private ViewPager viewPager;
    private AdView adView;
    private int pressCount;
    ThisApplication app;

    /**
     * The order of addFragment calls fixes tab positions 0 to 2, which onCreate relies on when it
     * sets the icons.
     */
    private void setupViewPager(ViewPager pager) {

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(new ListFragment(), "Home");
        adapter.addFragment(new AboutFragment(), "About");
        adapter.addFragment(new PromoFragment(), "Library");
        pager.setAdapter(adapter);
    }

    /**
     * Hidden right after the request, so the banner appears only if onAdLoaded fires.
     */
    private void setupAdView() {
        adView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setVisibility(View.GONE);

        adView.setAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Asks for a new interstitial first, so one may be ready for the next even press; EXIT
     * finishes only this activity.
     */
    public void showExitDialog() {
        app.loadInterstitial();


        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Do you want to exit ?");
        alertDialogBuilder.setPositiveButton("EXIT", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                MainActivity.this.finish();

            }
        });

        alertDialogBuilder.setNegativeButton("LATER", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void onBackPressed() {

        // With an even count and a loaded ad, only the ad is shown and no dialog appears, so the
        // activity stays open; in every other case the exit dialog is shown.
        if (pressCount % 2 == 0) {
            InterstitialAd
                    interstitial = app.getInterstitial();

            if (interstitial.isLoaded()) {

                interstitial.show();
            } else {

                showExitDialog();
            }
        } else {

            showExitDialog();
        }

        // The incremented value is saved so the next press, in this screen or in ArticleActivity,
        // has the opposite parity.
        pressCount++;

        ThisApplication.getInstance().savePressCount(pressCount);


    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        app = ((ThisApplication) getApplication());

        pressCount = ThisApplication.getInstance().loadPressCount();

        app.loadInterstitial();

        viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabs = findViewById(R.id.tabs);
        // The tabs are built from the adapter's page titles, so the icons can only be set
        // afterwards; getTabAt returns null for a position the adapter lacks.
        tabs.setupWithViewPager(viewPager);
        tabs.getTabAt(0).setIcon(R.drawable.icon_home);
        tabs.getTabAt(1).setIcon(R.drawable.icon_ask);
        tabs.getTabAt(2).setIcon(R.drawable.icon_fav);
        setupAdView();
    }


    /**
     * Keeps two parallel lists that addFragment always grows together, so index i gives both the
     * page and its tab title.
     */
    class FragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList();
        private final List<String> titles = new ArrayList();

        public FragmentAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }
    }
}
