package com.velvenex.futnavarra.model.entities;

import android.content.Context;

import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.RESTModelRepository;

import org.json.JSONArray;
import org.json.JSONObject;

public class ISpotClientData {

    /*
    ISpotClientData contains the client's data
    */



    public String status;
    public String urlStreaming;
    // analytics id
    public String idAnalytics;
    public String urlRSS;
    // Improvements of the last version, separated by ;;;
    public String androidImprovements;
    public String slogan;
    // Attributes variations
    public JSONArray attributes;
    //Last compiled apk version
    public String androidLastVersion;
    //Minimum version required
    public String androidMinimumVersion;




	/* for example
	 *  [{"type":"type1",
	 * "name":"name1",
	 * "value":"value1"},
	 * {"type":"type2",
	 * "name":"name2"
	 * "value":"value2"}]*/






    public ISpotClientData() {
    }

    /**
     * status is always read. The other fields are assigned only when status equals "ok", ignoring
     * case. A missing key throws an exception that the catch below handles, so fields read before
     * it keep their new values and later ones keep their old values.
     */
    public void generateFromJSON(JSONObject obj) {

        try {

            //get from json
            this.status = obj.getString("status");
            // Only assign the values when the status is ok
            if(this.status.toLowerCase().equals("ok")){
                this.urlStreaming = obj.getString("url_streaming");
                this.idAnalytics = obj.getString("id_analitycs");
                this.urlRSS = obj.getString("url_rss");
                this.slogan = obj.getString("slogan");
                this.androidLastVersion = obj.getString("android_last_version");
                this.androidMinimumVersion = obj.getString("android_minimum_os");
                this.androidImprovements = obj.getString("android_improvements");
                // Extract the attributes
                attributes = obj.optJSONArray("attributes");
                String [] listAtb = new String [attributes.length()];
                //strArray array length based on the count
                for (int i = 0; i < attributes.length(); i++) {
                    listAtb[i]= attributes.getString(i);
                }

                /* If the server returned attributes, we replace the stored ones.
                If it does not return them, it is not necessary to overwrite*/
                if (attributes!=null && attributes.length()>0){

                        // The shared attribute list is replaced only when the server sends a
                        // non-empty array. An empty array leaves the stored attributes unchanged.
                        RESTModelRepository.getInstance().listAttributes.clear();

                        for (int i = 0; i < attributes.length(); i++) {
                        // Every element must be an object with type, name and value. A failure
                        // partway through leaves the list cleared and only partly refilled.
                        RESTModelRepository.getInstance().listAttributes.add(new Attribute(attributes.getJSONObject(i).getString("type"),attributes.getJSONObject(i).getString("name"),attributes.getJSONObject(i).getString("value")));
                     }
                }


            }


        }catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public boolean isOK() {
        // Returns false for a null status. Any casing of "ok" returns true.
        return status!=null && status.toLowerCase().equals("ok");
    }

    @Override
    public String toString() {

        return String.format("status: %s streaming: %s analytics: %s Channel: %s slogan: %s", status, urlStreaming, idAnalytics, urlRSS,slogan , attributes);
    }

    /**  method for getting the minimum versionCode value  */
    public int getMinimumVersionOfUpdate(){
        // Base 10000 so as not to overwrite with a lower number than the current one
        try {
            return Integer.parseInt(this.androidMinimumVersion);
        } catch (NumberFormatException nfe) {
            // A null or non-numeric value gives 10000, because Integer.parseInt(null) also throws
            // NumberFormatException.
            return 10000;
        }
    }

    /**  method for getting versionCode value  */
    public int getBuildVersionNumber(){

        try {
            return Integer.parseInt(this.androidLastVersion);
        } catch (NumberFormatException nfe) {
            // A null or non-numeric value gives 0.
            return 0;
        }
    }


    // We check if the variable is null. If necessary, we fill it with the default text
    public String getImprovements(Context context) {
        try {
            // se permite nulo, en ese caso se devuelve un texto vacío
            if (androidImprovements==null || androidImprovements.equals("") || androidImprovements.equals("null")){
                return "";
            }else{

                // Each ";;;" starts a new bullet line, so "a;;;b" gives "· a\n· b".
                return "·" + " " + androidImprovements.replace(";;;", "\n" + "·" + " ");
            }

        }catch(Exception e){
            // The default text is used only when an exception is thrown.
            return String.format(context.getString(R.string.new_version_default_descr),context.getString(R.string.app_name));
        }

    }



}
