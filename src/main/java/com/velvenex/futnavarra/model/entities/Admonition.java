package com.velvenex.futnavarra.model.entities;

/**
 * Holds an admonition's scope, date and URL as strings. None of them can be changed after
 * construction.
 */
public class Admonition {

    // Scope of the admonition
    private String ambito;

    // Date of the admonition
    private String date;

    // URL of the admonition
    private String url;

    public Admonition(String ambito, String date, String url){
        this.ambito = ambito;
        this.date = date;
        this.url = url;
    }

    public String getAmbito() {
        return ambito;
    }

    public String getDate() {
        return date;
    }


    public String getURL() {
        return url;
    }
}
