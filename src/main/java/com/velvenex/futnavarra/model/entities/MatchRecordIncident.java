package com.velvenex.futnavarra.model.entities;

/**
 * One incident of the match record: tipo is gol, amarilla, doble_amarilla or roja. Filled by Gson.
 */
public class MatchRecordIncident {

    private int minuto;
    private String tipo;
    private long id_jugador;
    private String nombre_jugador;
    private long id_equipo;
    private boolean local;

    public int getMinuto() {
        return minuto;
    }

    public String getTipo() {
        return tipo;
    }

    public long getIdJugador() {
        return id_jugador;
    }

    public String getNombreJugador() {
        return nombre_jugador;
    }

    public long getIdEquipo() {
        return id_equipo;
    }

    public boolean isLocal() {
        return local;
    }
}
