/*
 * Twitter SDK client extended with a Retrofit service. getServiceTwitter builds the ServiceTwitter
 * proxy, and show(id) returns a Call that must be executed or enqueued to fetch the User.
 */
package com.velvenex.futnavarra.model.twitter;

import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.User;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Twitter API client with the call that loads the signed-in user's profile.
 */
public class MyTwitterApiClient extends TwitterApiClient {

    public MyTwitterApiClient(TwitterSession session) {
        super(session);
    }

    public ServiceTwitter getServiceTwitter() {
        return getService(ServiceTwitter.class);
    }

    public interface ServiceTwitter {
        /**
         * The path is relative to the SDK's API base URL, and the id is sent as the user_id query
         * parameter.
         */
        @GET("users/show.json")
        Call<User> show(@Query("user_id") long id);
    }
}
