/*
 * Holds one player's card record along with player and team identity. The yellow-card count and
 * the overall admonition count are derived in the constructor rather than stored as given.
 */
package com.velvenex.futnavarra.model.entities;

public class Amonestacion {

    /*
    Amonestaciones son las tarjetas que ha ido recibiendo un jugador a lo largo de los partidos
    */



    private String nombreJugador;
    private long idEquipo;
    private String nombreEquipo;
    private int totalAmonestaciones;
    private int totalAmarillas;
    private int totalRojas;
    private int doblesAmonestaciones;
    private long idJugador;
    private String imagenJugador;

    public Amonestacion(long idJugador, String nombreJugador, String imagenJugador, long idEquipo, String nombreEquipo, int totalAmonestaciones, int totalTarjetas, int totalRojas, int doblesAmonestaciones) {

        this.idJugador = idJugador;
        this.nombreJugador = nombreJugador;
        this.imagenJugador = imagenJugador;
        this.idEquipo = idEquipo;
        this.nombreEquipo = nombreEquipo;

        // totalTarjetas counts two cards for each double admonition, so these are removed to leave
        // single yellows: 7 cards with 2 doubles leave 3 yellows.
        totalAmarillas = totalTarjetas - doblesAmonestaciones * 2;
        // A double admonition counts once in the total: 3 yellows, 2 doubles and 1 red give 6.
        this.totalAmonestaciones = totalAmarillas + doblesAmonestaciones + totalRojas;
        this.totalRojas = totalRojas;
        this.doblesAmonestaciones = doblesAmonestaciones;

    }


    public long getIdJugador() {
        return idJugador;
    }

    public String getNombreJugador() {
        return nombreJugador;
    }

    public String getImagenJugador() {
        return imagenJugador;
    }

    public long getIdEquipo() {
        return idEquipo;
    }

    public String getNombreEquipo() {
        return nombreEquipo;
    }

    public int getTotalAmonestaciones() {
        return totalAmonestaciones;
    }

    public int getTotalAmarillas() {
        return totalAmarillas;
    }

    public int getTotalRojas() {
        return totalRojas;
    }

    public int getDoblesAmonestaciones() {
        return doblesAmonestaciones;
    }

}
