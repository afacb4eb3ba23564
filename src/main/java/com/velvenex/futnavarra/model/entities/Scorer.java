/*
 * Immutable row of the top-scorers table: the constructor sets all seven fields once and the class
 * only offers getters, so a changed row means building a new Scorer.
 */
package com.velvenex.futnavarra.model.entities;

/**
 * One row of the top-scorers list.
 */
public class Scorer {

    private String nombreJugador;
    private String nombreEquipo;
    private long idJugador;
    private long idEquipo;
    private int goles;
    private String urlFoto;
    private int posicion;

    /**
     * Argument order is player name, team name, player id, team id, goals, photo URL, position.
     * The names and ids are easy to swap by mistake.
     */
    public Scorer(String nombreJugador, String nombreEquipo, long idJugador, long idEquipo, int goles, String urlFoto, int posicion) {
        this.nombreJugador = nombreJugador;
        this.nombreEquipo = nombreEquipo;
        this.idJugador = idJugador;
        this.idEquipo = idEquipo;
        this.goles = goles;
        this.urlFoto = urlFoto;
        this.posicion = posicion;
    }

    public String getNombreJugador() {
        return nombreJugador;
    }

    public String getNombreEquipo() {
        return nombreEquipo;
    }

    public long getIdJugador() {
        return idJugador;
    }

    public long getIdEquipo() {
        return idEquipo;
    }

    public int getGoles() {
        return goles;
    }

    public String getUrlFoto() {
        return urlFoto;
    }

    public int getPosicion() {
        return posicion;
    }
}
