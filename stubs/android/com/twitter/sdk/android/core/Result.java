// Stand-in for Twitter Kit (com.twitter.sdk.android.core): the library is not served and no Twitter
// sign-in service is reachable here, so no session is ever held.
package com.twitter.sdk.android.core;

import retrofit2.Response;

public class Result<T> {
    public final T data;
    public final Response<?> response;

    public Result(T data, Response<?> response) {
        this.data = data;
        this.response = response;
    }
}
