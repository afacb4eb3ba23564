/*
 * Downloads one of four circular listing pages and turns its HTML into a list of Circular entries
 * for a listener. A lazily created single instance builds one OkHttp client and Retrofit service
 * at construction, picking the TLS setup by Android version, and every later request goes through
 * that service. Each public fetch method cancels whatever request is still pending in the shared
 * callCircular field and then enqueues its own. A response body goes to getCirculares, and its
 * list, or else an error text, reaches the listener on the main thread. getCirculares pairs each
 * document gallery with the tab title at the same position to set the category of its documents.
 */
package com.velvenex.futnavarra.model.rssCirculares;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.velvenex.futnavarra.model.ConstantHelper;
import com.velvenex.futnavarra.model.ConstantPrivadas;
import com.velvenex.futnavarra.model.entities.Circular;
import com.velvenex.futnavarra.utils.TLSSocketFactory;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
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
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RESTReadCirculares {
    /**
     * Created on the first getInstance call and returned by every later one.
     */
    private static RESTReadCirculares mInstance=null;
    /**
     * The one pending request shared by all four fetch methods, so starting any of them cancels
     * the previous request, even one for a different page.
     */
    private Call<String> callCircular=null;
    private CircularesAPIEndPointInterface circularService;

    public static RESTReadCirculares getInstance(){
        if(mInstance ==null){
            mInstance=new RESTReadCirculares();
        }
        return mInstance;
    }

    /**
     * Builds the client in one of three ways. Below API 22 it uses its own TLS socket factory and
     * sets no explicit timeouts. Otherwise, or when the TLS context cannot be created or
     * initialised, it sets 15-second read, write and connect timeouts.
     */
    private RESTReadCirculares(){
        OkHttpClient client;
        try {
            // Older Android versions need an explicit TLS socket factory
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {

                SSLContext sslcontext = SSLContext.getInstance("TLS");
                // Null arguments make the context use the default key managers, trust managers and
                // random source.
                sslcontext.init(null, null, null);
                SSLSocketFactory NoSSLv3Factory;
                // Only API 19 and below wrap the factory in TLSSocketFactory; API 20 and 21 use
                // the context's factory unchanged.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    NoSSLv3Factory = new TLSSocketFactory(sslcontext.getSocketFactory());
                } else {
                    NoSSLv3Factory = sslcontext.getSocketFactory();
                }
                // OkHttp takes a trust manager together with a custom socket factory; here it is
                // the platform default returned by provideX509TrustManager.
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
        } catch (NoSuchAlgorithmException|KeyManagementException e) {
            client = new OkHttpClient.Builder()
                    .readTimeout(15L, TimeUnit.SECONDS)
                    .writeTimeout(15L, TimeUnit.SECONDS)
                    .connectTimeout(15L, TimeUnit.SECONDS)
                    .build();
        }


        // Callbacks are posted to the main looper, so the listener methods run on the UI thread.
        // The scalars converter hands each body over as the raw page String that jsoup parses.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ConstantPrivadas.URL_CIRCULARES)
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        circularService = retrofit.create(CircularesAPIEndPointInterface.class);
    }

    /**
     * Returns the first trust manager of the default-algorithm factory, initialised with the
     * default trust store via the null KeyStore. On either exception it logs and returns null.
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
     * Fetches the circulares/ page. On success the listener gets the parsed list, which is empty
     * when the page has no matching galleries.
     */
    public void getCircular(final RESTCircularListener listener){
        if(callCircular!=null){
            // Retrofit reports a cancelled call through that call's own onFailure, so the listener
            // of the replaced request receives circularKO.
            callCircular.cancel();
        }
        callCircular = circularService.getCircular();

        callCircular.enqueue(new Callback<String>(){

                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                    // Retrofit leaves body null for non-2xx replies, and also for 204 or 205
                    // replies, where errorBody is null too.
                    if(response.body()!=null) {
                        listener.circularOK(getCirculares(response.body()));
                    }else{
                        try {
                            // If errorBody is null or cannot be read, the exception is caught and
                            // the listener gets circularKO(null).
                            listener.circularKO(response.errorBody().string());
                        } catch (Exception e) {
                            listener.circularKO(null);
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Connection errors, timeouts and cancellation all arrive here, reported by
                    // their localized message.
                    listener.circularKO(t.getLocalizedMessage());

                }
            });
        }

    /**
     * Same flow as getCircular for the circulares-entrenadores/ page, sharing and replacing the
     * same pending call.
     */
    public void getEntrenadores(final RESTCircularListener listener){
        if(callCircular!=null){
            callCircular.cancel();
        }
        callCircular = circularService.getEntrenadores();

        callCircular.enqueue(new Callback<String>(){

            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                if(response.body()!=null) {
                    listener.circularOK(getCirculares(response.body()));
                }else{
                    try {
                        listener.circularKO(response.errorBody().string());
                    } catch (Exception e) {
                        listener.circularKO(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                listener.circularKO(t.getLocalizedMessage());

            }
        });
    }

    /**
     * Same flow as getCircular for the mutualidad-circulares/ page; it too cancels any pending
     * request of the other kinds.
     */
    public void getMutualidad(final RESTCircularListener listener){
        if(callCircular!=null){
            callCircular.cancel();
        }
        callCircular = circularService.getMutualidad();

        callCircular.enqueue(new Callback<String>(){

            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                if(response.body()!=null) {
                    listener.circularOK(getCirculares(response.body()));
                }else{
                    try {
                        listener.circularKO(response.errorBody().string());
                    } catch (Exception e) {
                        listener.circularKO(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                listener.circularKO(t.getLocalizedMessage());

            }
        });
    }

    /**
     * Same flow as getCircular for the circulares-arbitros/ page.
     */
    public void getArbitros(final RESTCircularListener listener){
        if(callCircular!=null){
            callCircular.cancel();
        }
        callCircular = circularService.getArbitros();

        callCircular.enqueue(new Callback<String>(){

            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                if(response.body()!=null) {
                    listener.circularOK(getCirculares(response.body()));
                }else{
                    try {
                        listener.circularKO(response.errorBody().string());
                    } catch (Exception e) {
                        listener.circularKO(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                listener.circularKO(t.getLocalizedMessage());

            }
        });
    }


    /**
     * Walks the page in document order. Every acc-tgg-button element contributes one title, each
     * document-gallery element is matched to the title at its index, and each document-icon inside
     * the gallery's document-icon-row elements becomes one Circular.
     */
    protected List<Circular> getCirculares(String body) {

        Document doc= Jsoup.parse(body, "UTF-8");
        List<Circular> circulares= new ArrayList<>();
        List<String> titulos= new ArrayList<>();
        Elements divs;

        if(doc!=null){

            Elements tabs=doc.getElementsByClass("acc-tgg-button");

            for(Element tab:tabs){
                // Titles keep their inner HTML here; markup is removed only when a category is
                // built.
                titulos.add(tab.html());
            }

            // Each gallery belongs to the tab title at the same position
            divs=doc.getElementsByClass("document-gallery");
            // i counts galleries, not documents, and goes up even for an empty gallery, so gallery
            // positions stay aligned with titles. Example: with titles A and B and three
            // galleries, gallery 0's documents get A, gallery 1's get B, and gallery 2's get an
            // empty category.
            int i=0;
            for(Element div:divs){
                if(div!=null){
                    Elements iconRows=div.getElementsByClass("document-icon-row");
                    for(Element iconRow:iconRows){
                        if(iconRow!=null){
                            for(Element icon:iconRow.getElementsByClass("document-icon")){

                                // The icon's first child is taken as the link. The link's first
                                // child supplies the image src and its second child the name HTML.
                                Element a = icon.child(0);
                                // A link without its image and name is no document, and is skipped.
                                if(a.childrenSize()<2){continue;}
                                String image= a.child(0).attr("src");
                                String nombre= a.child(1).html();

                                String categoria="";
                                if(titulos.size()>i){
                                    categoria=titulos.get(i);
                                }

                                // Only the category passes through ConstantHelper.stripHtml; the
                                // name keeps its inner HTML. The href and src attributes are
                                // passed as they appear in the page.
                                circulares.add(new Circular(nombre, ConstantHelper.stripHtml(categoria), a.attr("href"),  image));

                            }
                        }
                    }
                }
                i++;

            }

        }

        // Never null: a body with no galleries or icons yields an empty list.
        return circulares;
    }
}
