/*
 * Read-only goalkeeper entry of the Zamora ranking, filled by Gson from snake_case keys matching
 * the fields. Getter names differ from field names (getPlayerId reads id_jugador, getTeamImageURL
 * reads url_escudo), so renaming a field changes parsing but not callers.
 */
package com.velvenex.futnavarra.model.entities;

/**
 * One goalkeeper of the Zamora ranking. Filled by Gson.
 */
public class Zamora {

    private long id_jugador;
    private String nombre_jugador;
    private String url_foto;
    private long id_equipo;
    private String nombre_equipo;
    private String url_escudo;
    private int goles_encajados;
    private int minutos_jugados;
    /**
     * Stored as received; nothing here computes it from goles_encajados or minutos_jugados.
     */
    private double coeficiente;
    private int posicion;

    public long getPlayerId() {
        return id_jugador;
    }

    public String getNombre() {
        return nombre_jugador;
    }

    public String getPlayerImageURL() {
        return url_foto;
    }

    public long getTeamId() {
        return id_equipo;
    }

    public String getTeamName() {
        return nombre_equipo;
    }

    public String getTeamImageURL() {
        return url_escudo;
    }

    public int getGoles_encajados() {
        return goles_encajados;
    }

    public int getMinutos_jugados() {
        return minutos_jugados;
    }

    public double getCoeficiente() {
        return coeficiente;
    }

    public int getPosicion() {
        return posicion;
    }
}
