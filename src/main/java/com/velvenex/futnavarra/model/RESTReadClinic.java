/*
 * Downloads an HTML page on a background thread and turns one block of it into Clinic objects.
 * doInBackground reads the URL given as the first argument and parses the text with Jsoup. It then
 * walks the children of the first element carrying the given class list: each h4 sets the current
 * category, and each p becomes one clinic. It returns null when the request fails or does not
 * answer 200, and an empty list when the block is absent.
 */
package com.velvenex.futnavarra.model;

import android.os.AsyncTask;

import com.velvenex.futnavarra.model.entities.Clinic;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class RESTReadClinic extends AsyncTask<String, Void, List<Clinic>>{


    @Override
    protected List<Clinic> doInBackground(String... strings) {

        HttpURLConnection httpURLConnection = null;
        String htmlContent = null;

        //Establish connection with the URL or show error if not possible

        try {
            // Only the first argument is read; calling execute with none throws
            // ArrayIndexOutOfBoundsException, which the catch below turns into null.
            URL url = new URL(strings[0]);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            // Any status other than 200 ends with null rather than an empty list, so callers must
            // tell the two apart.
            if(httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK){
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                while((line = bufferedReader.readLine()) != null){
                    // readLine drops line terminators, so each line gets its newline back, or
                    // words wrapped across lines would be joined.
                    stringBuilder.append(line).append('\n');
                }
                bufferedReader.close();
                htmlContent = stringBuilder.toString();
            }else{
                return null;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

        Document document = null;

        //Parse the content from URL into a Document

        if(htmlContent != null){
            document = Jsoup.parse(htmlContent, "UTF-8");
        }

        List<Clinic> clinicList = new ArrayList<>();

        // From the information  obtained from the URL, we generate a list of Clinics

        if(document != null){
            Elements clinics = document.getElementsByClass("zn_text_box eluid5fd14dcd  zn_text_box-light element-scheme--light");
            Element clinic = null;
            // Only the first matching element is used; any later ones are ignored.
            if(clinics.size() > 0){
                clinic = clinics.get(0);
            }
            if(clinic != null){

                // category starts empty, so a p that comes before any h4 gets an empty category;
                // once set, it carries over to every following p until the next h4.
                String category = "";
                String name;
                String address;
                String phone;
                for(Element child : clinic.children()){
                    if(child.tagName().equals("h4")){
                        category = child.html();
                    }
                    if(child.tagName().equals("p")){
                        String value = child.html();
                        // html() returns the inner markup, so the br tags survive and split it
                        // into fields: for "A<br>B<br>C", name is A, address B and phone C.
                        // Missing parts become empty strings and extra parts are dropped.
                        String[] data = value.split("<br>");
                        name = data.length > 0 ? data[0] : "";
                        address =  data.length > 1 ? data[1] : "";
                        phone =  data.length > 2 ? data[2] :"";
                        clinicList.add(new Clinic(name,address,category, phone));
                    }
                }


            }
        }

        return clinicList;
    }
}
