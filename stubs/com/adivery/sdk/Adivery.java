// Stand-in for the Adivery ad SDK, an ad service that is not rebuilt here: it contacts nothing and
// shows no ad. It keeps only what the app calls: the configuration and which interstitials are
// prepared and not yet shown.
package com.adivery.sdk;

import android.app.Activity;
import android.app.Application;

import java.util.HashSet;
import java.util.Set;

public class Adivery {
    private static String appId;
    private static final Set<String> loaded = new HashSet<>();

    public static void configure(Application application, String appId) {
        Adivery.appId = appId;
    }

    // A prepared interstitial counts as loaded once the SDK is configured, until it is shown
    public static void prepareInterstitialAd(Activity activity, String placementId) {
        if (appId != null) {
            loaded.add(placementId);
        }
    }

    public static boolean isLoaded(String placementId) {
        return loaded.contains(placementId);
    }

    /**
     * Only forgets the placement in this stub; the real SDK displays the interstitial ad.
     */
    public static void showAd(String placementId) {
        loaded.remove(placementId);
    }
}
