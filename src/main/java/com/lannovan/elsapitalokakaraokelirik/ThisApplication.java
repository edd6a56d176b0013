/*
 * Process-wide object that keeps one shared interstitial ad and stores the back-press counter in
 * private preferences under the file and key "value". The static instance is set in onCreate, so
 * getInstance returns null until the application has been created.
 */
package com.lannovan.elsapitalokakaraokelirik;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ThisApplication extends Application {

    private InterstitialAd interstitialAd;
    public static ThisApplication instance;
    public static ThisApplication getInstance() {return instance;}

    /**
     * commit writes synchronously before returning.
     */
    public void savePressCount(int value) {
        SharedPreferences preferences = getSharedPreferences("value",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("value", value);
        editor.commit();
    }

    public int loadPressCount() {
        SharedPreferences preferences = getSharedPreferences("value",
                Context.MODE_PRIVATE);
        // value by default is 1
        return preferences.getInt("value", 1);
    }

    public synchronized void loadInterstitial() {

        // An ad that is loaded but not yet shown is kept; an ad that is still loading gets
        // replaced by a fresh request.
        if ((interstitialAd == null) || (!interstitialAd.isLoaded())) {
            interstitialAd = new InterstitialAd(ThisApplication.this);
            interstitialAd.setAdUnitId(getString(R.string.admob_interstitial));

            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Never returns null, but the ad it returns may still be loading, so callers check isLoaded
     * before showing it.
     */
    public synchronized InterstitialAd getInterstitial() {
        if (interstitialAd == null)
            loadInterstitial();
        return interstitialAd;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
