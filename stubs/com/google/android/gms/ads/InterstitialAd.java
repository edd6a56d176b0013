// Stand-in for the ads service's InterstitialAd: ads are a service that is not rebuilt here. A
// load finishes later on the main thread, as a real one would; showing has nothing to display,
// so the ad closes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private boolean loaded;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id; the stand-in serves no ads, so it is not used. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    /** Whether the ad is loaded. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the ad: it stops being loaded and closes. */
    public void show() {
        loaded = false;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
