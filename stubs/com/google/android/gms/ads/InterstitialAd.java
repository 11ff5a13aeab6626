// Stand-in for the Google Mobile Ads SDK's interstitial, which no registry here serves: a loaded ad is
// ready at once, and showing it shows nothing and reports it closed, as a user closing it would.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;
    private AdRequest request;

    public InterstitialAd(Context context) {
    }

    /**
     * The ID is ignored here, while the real interstitial keeps it and needs it set before
     * loading.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }

    /**
     * This is true as soon as loadAd gets a non-null request, while the real one is only ready
     * once the ad has arrived.
     */
    public boolean isLoaded() {
        return request != null;
    }

    public AdRequest getLoadedRequest() {
        return request;
    }

    /**
     * The real show displays a full-screen ad and reports it closed only when the user dismisses
     * it, while here onAdClosed runs at once, inside show.
     */
    public void show() {
        request = null;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
