// Stand-in for Twitter Kit (com.twitter.sdk.android.core): the library is not served and no Twitter
// sign-in service is reachable here, so no session is ever held.
package com.twitter.sdk.android.core;

public class TwitterSession {
    private final long userId;

    public TwitterSession(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }
}
