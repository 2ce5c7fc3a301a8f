// Stand-in for the GreedyGame ad SDK, which no registry serves: no ad network; a load takes a second.
package com.greedygame.core.interstitial.general;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GGInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable load = new Runnable() {
        @Override
        public void run() {
            loaded = true;
            listener.onAdLoaded();
        }
    };
    private GGInterstitialEventsListener listener;
    private boolean loaded;

    public GGInterstitialAd(Context context, String unitId) {
    }

    public void setListener(GGInterstitialEventsListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.removeCallbacks(load);
        // Always loads after one second without any network request, so onAdLoadFailed never fires
        // here, unlike the real SDK.
        handler.postDelayed(load, 1000);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        listener.onAdOpened();
        listener.onAdClosed();
    }

    public void destroy() {
        handler.removeCallbacks(load);
        listener = null;
    }
}
