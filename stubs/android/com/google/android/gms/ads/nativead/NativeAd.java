// Stand-in for AdMob (com.google.android.gms.ads.nativead): no ad service exists here, so no native
// ad is ever made.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
