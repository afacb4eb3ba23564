// Stand-in for Twitter Kit (com.twitter.sdk.android.core): the library is not served and no Twitter
// sign-in service is reachable here, so no session is ever held.
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

public class User {
    @SerializedName("profile_image_url_https")
    public final String profileImageUrlHttps;
    @SerializedName("screen_name")
    public final String screenName;

    public User(String profileImageUrlHttps, String screenName) {
        this.profileImageUrlHttps = profileImageUrlHttps;
        this.screenName = screenName;
    }
}
