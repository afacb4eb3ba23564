// Stand-in for Twitter Kit (com.twitter.sdk.android.core): the library is not served and no Twitter
// sign-in service is reachable here, so no session is ever held.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        callback.failure(new TwitterException("No Twitter sign-in service is available here"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
