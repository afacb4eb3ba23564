package com.velvenex.futnavarra.model.entities.gson;

import com.velvenex.futnavarra.model.entities.CompeticionTeam;

import java.util.List;

/**
 * The teams found by name. A team can play in several competitions.
 */
public class RESTTeamsFind extends RESTBaseObject {

    /**
     * Static, so it can be stored in and read from preferences on its own.
     */
    public static class Equipo {
        public long id;
        public String nombre;
        public String url_escudo;
        public List<CompeticionTeam> competiciones;
    }

    public List<Equipo> datos;
}
