/*
 * Mutable holder of one forecast: the sky-state id and the day's maximum and minimum temperatures.
 * Each is kept as a String behind a getter and setter, with no parsing, so any conversion to
 * numbers or icons is left to its users.
 */
package com.velvenex.futnavarra.model.entities.gson.weather;

/**
 * AEMET forecast for a match: sky state at the match hour and the day's temperatures.
 */
public class RESTWeatherAemetItem {

    private String idEstadoCielo;
    private String maxTemperatura;
    private String minTemperatura;

    public String getIdEstadoCielo() {
        return idEstadoCielo;
    }

    public void setIdEstadoCielo(String idEstadoCielo) {
        this.idEstadoCielo = idEstadoCielo;
    }

    public String getMaxTemperatura() {
        return maxTemperatura;
    }

    public void setMaxTemperatura(String maxTemperatura) {
        this.maxTemperatura = maxTemperatura;
    }

    public String getMinTemperatura() {
        return minTemperatura;
    }

    public void setMinTemperatura(String minTemperatura) {
        this.minTemperatura = minTemperatura;
    }
}
