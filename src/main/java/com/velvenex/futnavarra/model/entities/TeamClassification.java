/*
 * Read-only figures of one team in one competition. Gson sets them from JSON keys that match the
 * field names, and the getters expose them in camelCase.
 */
package com.velvenex.futnavarra.model.entities;

/**
 * A team's figures in one competition. Filled by Gson.
 */
public class TeamClassification {

    private String nombre_competicion;
    private int posicion;
    private int puntos;
    private int jugados;
    private int ganados;
    private int empatados;
    private int perdidos;
    /**
     * goles_favor and goles_contra must keep the JSON key spelling. If renamed, Gson would leave
     * them at 0 after parsing.
     */
    private int goles_favor;
    private int goles_contra;

    public String getNombreCompeticion() {
        return nombre_competicion;
    }

    public int getPosicion() {
        return posicion;
    }

    public int getPuntos() {
        return puntos;
    }

    public int getJugados() {
        return jugados;
    }

    public int getGanados() {
        return ganados;
    }

    public int getEmpatados() {
        return empatados;
    }

    public int getPerdidos() {
        return perdidos;
    }

    public int getGolesFavor() {
        return goles_favor;
    }

    public int getGolesContra() {
        return goles_contra;
    }
}
