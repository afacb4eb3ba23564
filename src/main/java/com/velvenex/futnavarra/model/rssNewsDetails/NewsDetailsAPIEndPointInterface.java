/*
 * Fetches one page by a caller-supplied, already-encoded path under the host root, returning it as
 * a String.
 */
package com.velvenex.futnavarra.model.rssNewsDetails;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface NewsDetailsAPIEndPointInterface {

    @GET("/{url}")
    Call<String> getNoticia(@Path(value = "url", encoded = true) String url);
}
