/*
 * Downloads a news page on a background thread and builds a list of New items from its first
 * section element. Each direct article child with a linked h2 becomes one item. The link text and
 * href give the title and address, the first img source gives the picture, and divs whose class is
 * exactly postmeta or entry clearfix give the date text and the content. A failed request returns
 * null, while a page without a section or articles yields an empty list.
 */
package com.velvenex.futnavarra.model;

import android.os.AsyncTask;

import com.velvenex.futnavarra.model.entities.New;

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

public class RESTReadNews extends AsyncTask<String, Void, List<New>>{


    @Override
    protected List<New> doInBackground(String... strings) {

        HttpURLConnection httpURLConnection = null;
        String htmlContent = null;
        // Created before the request so the parse stage can fill it; the error paths return null,
        // not this list.
        List<New> newsList = new ArrayList<>();
        //Establish connection with the URL or show error if not possible

        try {
            URL url = new URL(strings[0]);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            if(httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK){
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                while((line = bufferedReader.readLine()) != null){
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

        // From the information obtained from the URL, we parse it to get the news and generate a list of News


        if(document != null){
            // Only the first section is read, and only its direct children, so articles nested
            // deeper are not found.
            Element element = document.select("section").first();
            if(element != null){
                for(Element article : element.children()){
                    if(article.tagName().equals("article")){

                        // Each article is expected to contain an h2 with a link inside; one
                        // without them is skipped.
                        if(article.select("h2").first() == null || article.select("h2").first().select("a").first() == null){
                            continue;
                        }
                        New news = new New();
                        news.setTitle( article.select("h2").first().select("a").first().html());
                        // Elements.attr takes the href of the first matched link that has one, or
                        // an empty string.
                        news.setUrlNew( article.select("h2").first().select("a").attr("href"));
                        // img is searched anywhere inside the article; with no image the field is
                        // set to an empty string.
                        news.setImagen(article.select("img").attr("src"));
                        Element modified = null;
                        // select finds every div in the article, nested ones included, and a later
                        // match overwrites an earlier value.
                        Elements elements = article.select("div");
                        for(Element div : elements){

                            // className compares the whole class attribute, so extra or reordered
                            // classes do not match.
                            if(div.className().equals("postmeta")){
                                // Reads the first child three levels down, so the postmeta div
                                // must nest at least that deep.
                                modified = div.child(0).child(0).child(0);
                                news.setModified(modified.html());
                            }

                            if(div.className().equals("entry clearfix")){
                                // Only the first child's inner HTML is kept as content, markup
                                // included.
                                news.setContent(div.child(0).html());
                            }
                        }


                        newsList.add(news);
                    }
                }


            }
        }

        return newsList;
    }
}
