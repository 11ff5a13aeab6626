// Stand-in for the Google Mobile Ads SDK's AdRequest, which no registry here serves: only what MainActivity calls.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        /**
         * Here build gives a request that carries nothing, while the real builder's request holds
         * the settings added to it, such as keywords.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
