/*
 * Starts the icon, Facebook and Firebase libraries when the process is created and makes the
 * running application object reachable through a static getter. It also loads one interstitial ad
 * on request: loadInstertital asks for the ad unit named by the interstitial_id string resource,
 * and the load callback stores or clears mInterstitialAd, which isLoaded reads.
 */
package com.velvenex.futnavarra;

import androidx.annotation.NonNull;

import com.facebook.FacebookSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.FirebaseApp;
import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;

/**
 * Process-wide singleton. It starts the libraries that their manifest providers start on a device,
 * and owns the single interstitial ad with its display counter.
 */
public class Application extends android.app.Application {

    /**
     * Assigned in onCreate, so getInstance returns null until the platform has created the
     * application.
     */
    private static Application instance;

    public int interstitialCounter = 0;
    /**
     * Null until an interstitial has loaded.
     */
    public InterstitialAd mInterstitialAd;

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Iconify.with(new FontAwesomeModule());
        FacebookSdk.sdkInitialize(this);
        FirebaseApp.initializeApp(this);
    }

    public void loadInstertital() {
        InterstitialAd.load(this, getString(R.string.interstitial_id), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load drops any ad stored by an earlier load, so isLoaded turns false.
                mInterstitialAd = null;
            }
        });
    }

    public boolean isLoaded() {
        return mInterstitialAd != null;
    }
}
