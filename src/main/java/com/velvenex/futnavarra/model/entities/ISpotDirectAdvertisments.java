package com.velvenex.futnavarra.model.entities;

import java.util.List;

/**
 * The direct ads of the home slider, as the iSpot server sends them.
 */
public class ISpotDirectAdvertisments {

    public List<ISpotAdvertisment> sliderImages;

    public boolean hasSliderImage() {
        return sliderImages != null && sliderImages.size() > 0;
    }
}
