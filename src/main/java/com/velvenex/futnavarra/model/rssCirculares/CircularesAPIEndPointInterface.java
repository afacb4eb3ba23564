/*
 * Declares four Retrofit GET endpoints, one per circular listing page. Each is relative to the
 * base URL and returns the page as a String.
 */
package com.velvenex.futnavarra.model.rssCirculares;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CircularesAPIEndPointInterface {

    @GET("circulares/")
    Call<String> getCircular();

    @GET("circulares-entrenadores/")
    Call<String> getEntrenadores();

    @GET("mutualidad-circulares/")
    Call<String> getMutualidad();

    @GET("circulares-arbitros/")
    Call<String> getArbitros();


}
