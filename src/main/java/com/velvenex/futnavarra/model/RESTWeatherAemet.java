/*
 * Fetches a municipal forecast XML from AEMET for one place and picks the sky state and
 * temperatures for a given day and hour. The first argument is the locality code spliced into the
 * URL. The second is a date matched exactly against each dia element's fecha attribute, and the
 * third is a time whose part before the colon is the hour. Within the matching day, an
 * estado_cielo whose periodo range holds that hour sets the sky code, and the temperatura element
 * sets the maximum and minimum. A failed request returns null; a missing day returns an item this
 * method has not filled.
 */
package com.velvenex.futnavarra.model;

import android.os.AsyncTask;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velvenex.futnavarra.model.entities.gson.weather.RESTWeatherAemetItem;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class RESTWeatherAemet extends AsyncTask<String, Void, RESTWeatherAemetItem> {

    @Override
    protected RESTWeatherAemetItem doInBackground(String... strings) {

        RESTWeatherAemetItem restWeatherAemetItem = new RESTWeatherAemetItem();
        HttpURLConnection httpURLConnection = null;
        String htmlContent = null;

        // place contains the code of the locality
        // dateS contains the date of the match in text
        // time contains the hour of the match, taken from text in format HH:mm

        final String place = strings[0];
        final String dateS = strings[1];
        String timeS = strings[2];
        // Only the hour is kept: for "17:30", split gives "17" and time is 17, so minutes play no
        // part. A non-numeric hour throws NumberFormatException before any request is made.
        int time = Integer.parseInt(timeS.split(":")[0]);

        final String urlAemet = "http://www.aemet.es/xml/municipios/localidad_PLACE.xml";
        // PLACE is replaced literally, so the locality code goes into the URL as given, without
        // encoding.
        String urlCall = urlAemet.replace("PLACE", place);

        Log.e("url", urlCall);

        //Establish connection with the URL or show error if not possible

        try {
            URL url = new URL(urlCall);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                bufferedReader.close();
                htmlContent = stringBuilder.toString();
            } else {
                return null;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

        Document document = null;

        //Parse the content from URL of Aemet into a Document

        if (htmlContent != null) {
            document = Jsoup.parse(htmlContent, "UTF-8");
        }

        // From the information obtained from the URL, we parse it to extract the weather information

        if (document != null) {
            Element element = document.select("prediccion").first();
            if (element != null) {
                for (Element dia : element.children()) {
                    // fecha must equal dateS character for character, so both must use the same
                    // date format.
                    if (dia.tagName().equals("dia") && (dia.attr("fecha").equals(dateS))) {
                        for (Element child : dia.children()) {
                            if (child.tagName().equals("estado_cielo")) {
                                int init = 0;
                                int end = 0;
                                try{
                                    // periodo is expected as "start-end" hours: "12-18" gives init
                                    // 12 and end 18.
                                    init = Integer.parseInt(child.attr("periodo").split("-")[0]);
                                    end= Integer.parseInt(child.attr("periodo").split("-")[1]);
                                }
                                catch(NumberFormatException e){

                                    FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                                    crashlytics.log("Error number wheather datos:" + child.attr("periodo"));
                                    // Setting end to 0 makes the range test below fail for any
                                    // non-negative hour, so an unreadable periodo never sets the
                                    // sky state.
                                    end = 0;
                                }

                                // The start is inclusive and the end exclusive, so hour 18 falls
                                // in 18-24, not 12-18. If several periods match, the last one read
                                // wins.
                                if (init <= time && end > time) {
                                    Log.e("entra",child.html());
                                    restWeatherAemetItem.setIdEstadoCielo(child.html());
                                }
                            }
                            if (child.tagName().equals("temperatura")){
                                // select searches descendants and html() joins the contents of all
                                // matches, so one maxima and one minima are expected.
                                restWeatherAemetItem.setMaxTemperatura(child.select("maxima").html());
                                restWeatherAemetItem.setMinTemperatura(child.select("minima").html());
                            }
                        }

                    }
                }
            }
        }

        return restWeatherAemetItem;
    }

    @Override
    protected void onPostExecute(RESTWeatherAemetItem restWeatherAemetItem) {
        // Adds nothing beyond the base behaviour.
        super.onPostExecute(restWeatherAemetItem);

    }
}
