// Stand-in for AdMob (com.google.android.gms.ads): no ad service exists here, so no ad ever loads.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
