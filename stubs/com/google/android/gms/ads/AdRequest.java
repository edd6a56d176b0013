// Stand-in for the ads service's AdRequest: ads are a service that is not rebuilt here.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /** Builds a request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
