package com.velvenex.futnavarra.model.entities;

/**
 * One person of a match line-up, player or coach, of either team. Filled by Gson.
 */
public class LineUpRow {

    private long id_jugador;
    private String nombre;
    private String dorsal;
    private long id_equipo;
    private boolean titular;
    private boolean tecnico;
    private String url_foto;

    public long getIdJugador() {
        return id_jugador;
    }

    public String getNombre() {
        return nombre;
    }

    public String getDorsal() {
        return dorsal;
    }

    public long getIdEquipo() {
        return id_equipo;
    }

    public boolean isTitular() {
        return titular;
    }

    public boolean isTecnico() {
        return tecnico;
    }

    public String getUrlFoto() {
        return url_foto;
    }
}
