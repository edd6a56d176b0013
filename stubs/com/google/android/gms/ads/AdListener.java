// Stand-in for the ads service's AdListener: ads are a service that is not rebuilt here.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** The ad loaded. */
    public void onAdLoaded() {
    }

    /** The ad closed. */
    public void onAdClosed() {
    }
}
