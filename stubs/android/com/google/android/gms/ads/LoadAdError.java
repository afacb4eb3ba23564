// Stand-in for AdMob (com.google.android.gms.ads): no ad service exists here, so every load ends in
// this error.
package com.google.android.gms.ads;

public class LoadAdError {
}
