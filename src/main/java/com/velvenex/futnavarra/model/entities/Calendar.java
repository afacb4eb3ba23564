package com.velvenex.futnavarra.model.entities;

import java.util.Date;

/**
 * This name clashes with java.util.Calendar, so a file that uses both needs a fully qualified
 * name.
 */
public class Calendar {

    // partidoDate indicates the date of the match
    private Date  partidoDate;
    // jornada es la jornada del calendario donde está ubicado el partido
    private int jornada;
    //total de jornadas de la competicion
    private int totalJornadas;
    // el id del equipo que juega como local
    private long equipoLocalID;
    // id del equipo que juega como visitante
    private long equipoVisID;
    // Nombre del equipo local
    private String equipoLocalName;
    // Nombre del equipo visitante
    private String equipoVisName;
    private String urlLocal;
    private String urlVisitante;

    public Calendar(Date partidoDate, int jornada,
                    long equipoLocalID, long equipoVisID, String equipoLocalName, String equipoVisName,
                    int totalJornadas, String urlLocal, String urlVisitante) {
        // The Date is stored, and getPartidoDate returns it, as the same mutable instance.
        // Changing the returned Date changes this match.
        this.partidoDate = partidoDate;
        this.equipoLocalID = equipoLocalID;
        this.equipoVisID = equipoVisID;
        this.jornada = jornada;
        this.totalJornadas = totalJornadas;
        this.equipoLocalName = equipoLocalName;
        this.equipoVisName = equipoVisName;
        // urlLocal belongs to the home team and urlVisitante to the away team, in the same order
        // as the ids and names.
        this.urlLocal = urlLocal;
        this.urlVisitante = urlVisitante;
    }

    public Date getPartidoDate() {
        return partidoDate;
    }

    public long getEqLocalID() {
        return equipoLocalID;
    }

    public long getEqVisitanteID() {
        return equipoVisID;
    }

    public int getJornada() {
        return jornada;
    }

    public int getTotalJornadas() {
        return totalJornadas;
    }

    public String getEqLocalName() {
        return equipoLocalName;
    }

    public String getEqVisName() {
        return equipoVisName;
    }

    public String getUrlLocal() {
        return urlLocal;
    }

    public String getUrlVisitante() {
        return urlVisitante;
    }
}
