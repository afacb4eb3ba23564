/*
 * Joins a sanction's article, penalty, reason and licence type with the player's id, name and
 * photo and the team's id, name and crest into one row, set by the constructor and read through
 * getters only.
 */
package com.velvenex.futnavarra.model.entities;

/**
 * A sanctioned player merged with his team.
 */
public class Sancionado {

    /**
     * Sanction texts are stored as given; nothing here parses castigo or checks any field for
     * null.
     */
    private String articulo;
    private String castigo;
    private String motivo;
    private String tipoLicencia;
    private long idJugador;
    private String nombreJugador;
    private String urlFotoJugador;
    private String nombreEquipo;
    private String urlFotoEscudo;
    private long idEquipo;

    /**
     * Both ids are long, at positions five and ten, so swapping idJugador and idEquipo still
     * compiles; callers must keep the field order.
     */
    public Sancionado(String articulo, String castigo, String motivo, String tipoLicencia, long idJugador, String nombreJugador,
                      String urlFotoJugador, String nombreEquipo, String urlFotoEscudo, long idEquipo) {
        this.articulo = articulo;
        this.castigo = castigo;
        this.motivo = motivo;
        this.tipoLicencia = tipoLicencia;
        this.idJugador = idJugador;
        this.nombreJugador = nombreJugador;
        this.urlFotoJugador = urlFotoJugador;
        this.nombreEquipo = nombreEquipo;
        this.urlFotoEscudo = urlFotoEscudo;
        this.idEquipo = idEquipo;
    }

    public String getArticulo() {
        return articulo;
    }

    public String getCastigo() {
        return castigo;
    }

    public String getMotivo() {
        return motivo;
    }

    public String getTipoLicencia() {
        return tipoLicencia;
    }

    public long getIdJugador() {
        return idJugador;
    }

    public String getNombreJugador() {
        return nombreJugador;
    }

    public String getUrlFotoJugador() {
        return urlFotoJugador;
    }

    public String getNombreEquipo() {
        return nombreEquipo;
    }

    public String getUrlFotoEscudo() {
        return urlFotoEscudo;
    }

    public long getIdEquipo() {
        return idEquipo;
    }
}
