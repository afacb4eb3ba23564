/*
 * Wraps one string, datos, which getCurrentSeason returns unchanged.
 */
package com.velvenex.futnavarra.model.entities.gson;

public class RESTCurrentSeason extends RESTBaseObject {

    public String datos;

    public String getCurrentSeason() {
        return datos;
    }
}
