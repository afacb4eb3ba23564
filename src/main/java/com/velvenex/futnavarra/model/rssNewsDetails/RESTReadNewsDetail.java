/*
 * Fetches one news page and extracts the article body HTML for a listener. A lazily created single
 * instance builds an OkHttp client and Retrofit service once, picking the TLS setup by Android
 * version, and runs callbacks on the main thread. getDetailsNews cancels any previous detail
 * request, cuts the base URL from the full link and requests the remaining path. getNoticia then
 * returns the outer HTML of the article container, or an empty string if there is none.
 */
package com.velvenex.futnavarra.model.rssNewsDetails;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.velvenex.futnavarra.model.ConstantPrivadas;
import com.velvenex.futnavarra.utils.TLSSocketFactory;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RESTReadNewsDetail {

        /**
         * Created on the first getInstance call and returned by every later one.
         */
        private static RESTReadNewsDetail mInstance=null;
        /**
         * Only the newest detail request stays live, because starting another cancels this one.
         */
        private Call<String> callDetails=null;
        private NewsDetailsAPIEndPointInterface detailsService;

        public static RESTReadNewsDetail getInstance(){
            if(mInstance ==null){
                mInstance=new RESTReadNewsDetail();
            }
            return mInstance;
        }

        /**
         * Below API 22 it installs its own TLS socket factory and sets no explicit timeouts.
         * Otherwise, or if the TLS context fails, it uses 15-second read, write and connect
         * timeouts.
         */
        private RESTReadNewsDetail(){
            OkHttpClient client;
            try {
                // Older Android versions need an explicit TLS socket factory
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {

                    SSLContext sslcontext = SSLContext.getInstance("TLS");
                    sslcontext.init(null, null, null);
                    SSLSocketFactory NoSSLv3Factory;
                    // Only API 19 and below wrap the factory in TLSSocketFactory.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                        NoSSLv3Factory = new TLSSocketFactory(sslcontext.getSocketFactory());
                    } else {
                        NoSSLv3Factory = sslcontext.getSocketFactory();
                    }
                    client = new OkHttpClient.Builder()
                            .sslSocketFactory(NoSSLv3Factory, provideX509TrustManager())
                            .build();

                } else {
                    client = new OkHttpClient.Builder()
                            .readTimeout(15L, TimeUnit.SECONDS)
                            .writeTimeout(15L, TimeUnit.SECONDS)
                            .connectTimeout(15L, TimeUnit.SECONDS)
                            .build();

                }
            }catch (NoSuchAlgorithmException | KeyManagementException e) {
                client = new OkHttpClient.Builder()
                        .readTimeout(15L, TimeUnit.SECONDS)
                        .writeTimeout(15L, TimeUnit.SECONDS)
                        .connectTimeout(15L, TimeUnit.SECONDS)
                        .build();
            }
            // Posting callbacks through the main looper runs the listener methods on the UI
            // thread.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(ConstantPrivadas.URL_BASE_NEWS)
                    .client(client)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();

            detailsService = retrofit.create(NewsDetailsAPIEndPointInterface.class);
        }

    /**
     * Returns the first trust manager of the default-algorithm factory built from the default
     * trust store. It logs and returns null if the factory cannot be obtained or initialised.
     */
    private X509TrustManager provideX509TrustManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            return (X509TrustManager) trustManagers[0];
        } catch (NoSuchAlgorithmException e) {
            Log.e(getClass().getSimpleName(), "not trust manager available", e);
        } catch (KeyStoreException e) {
            Log.e(getClass().getSimpleName(), "not trust manager available", e);
        }
        return null;
    }


        /**
         * A replaced request ends in its own onFailure, so its listener receives detailsKO.
         */
        public void getDetailsNews(final RESTNewsDetailsListener listener, String url){
            if(callDetails!=null){
                callDetails.cancel();
            }
            // Removes every occurrence of the base URL, so base + "a/b.html" becomes "a/b.html". A
            // URL that does not contain the base is left whole and sent as the path.
            url=url.replace(ConstantPrivadas.URL_BASE_NEWS, "");
            // encoded = true inserts the path without percent-encoding, so its slashes survive.
            // The leading slash in @GET resolves it from the host root rather than below the base
            // URL's path.
            callDetails = detailsService.getNoticia(url);

            callDetails.enqueue(new Callback<String>(){

                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                    // A 204 or 205 reply also has a null body and a null errorBody; the read then
                    // throws and the listener gets detailsKO(null).
                    if(response.body()!=null) {
                        listener.detailsOK(getNoticia(response.body()));
                    }else{
                        try {
                            listener.detailsKO(response.errorBody().string());
                        } catch (Exception e) {
                            listener.detailsKO(null);
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.detailsKO(t.getLocalizedMessage());

                }
            });
        }

        private String getNoticia(String body) {

            Document doc= Jsoup.parse(body, "UTF-8");

            if(doc!=null) {
                // The class attribute must match this whole string, ignoring case only. The same
                // classes in another order, or with an extra class, are not found, and only the
                // first match is used.
                Element ndoc = doc.getElementsByAttributeValue("class", "itemBody kl-blog-post-body kl-blog-cols-1").first();
                if(ndoc!=null) {
                    // outerHtml includes the container element itself, not only its children.
                    return ndoc.outerHtml();
                }
            }
            // A page without the container still reaches detailsOK, with this empty string, rather
            // than detailsKO.
            return "";
        }
    }
