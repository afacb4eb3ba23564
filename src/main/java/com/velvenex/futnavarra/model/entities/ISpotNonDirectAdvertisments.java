package com.velvenex.futnavarra.model.entities;

import java.util.List;

/**
 * AdMob unit ids: almostSquareAds for the lateral menu banner, lowBannerAds for the bottom banner.
 */
public class ISpotNonDirectAdvertisments {

    public List<String> almostSquareAds;
    public List<String> lowBannerAds;

    public boolean hasAlmostSquareAds() {
        return almostSquareAds != null && almostSquareAds.size() > 0;
    }

    public boolean hasLowBannerAds() {
        return lowBannerAds != null && lowBannerAds.size() > 0;
    }
}
