/*
 * Mutable holder for an advertisement's image, name and link, all strings. The constructor sets
 * all three, each has a getter and a setter, and no value is checked for null or format.
 */
package com.velvenex.futnavarra.model.entities;

public class ISpotAdvertisment {

    private String adImage;
    private String adName;
    private String adURL;

    public ISpotAdvertisment(String adImage, String adName, String adURL){
        this.adImage = adImage;
        this.adName = adName;
        this.adURL = adURL;
    }

    public String getAdImage() {
        return adImage;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getAdURL() {
        return adURL;
    }

    public void setAdURL(String adURL) {
        this.adURL = adURL;
    }

}
