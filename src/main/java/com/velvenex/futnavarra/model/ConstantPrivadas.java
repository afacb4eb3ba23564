package com.velvenex.futnavarra.model;

import com.velvenex.futnavarra.Application;
import com.velvenex.futnavarra.R;

/**
 * Server addresses. The base address is the string resource url_base_server; every other address
 * hangs from it and ends in '/', as Retrofit base URLs must.
 */
public class ConstantPrivadas {

    public static String URL_BASE = Application.getInstance().getString(R.string.url_base_server);
    public static String URL_CIRCULARES = URL_BASE + "circulares/";
    public static String URL_BASE_NEWS = URL_BASE + "noticias/";

    public static String getUrlImgFacebook(String facebookUserId) {
        return "https://graph.facebook.com/" + facebookUserId + "/picture?type=large";
    }
}
