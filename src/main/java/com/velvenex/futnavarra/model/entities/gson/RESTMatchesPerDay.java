package com.velvenex.futnavarra.model.entities.gson;

import com.velvenex.futnavarra.model.entities.ResultsMatch;

import java.util.ArrayList;
import java.util.List;

/**
 * The matches of one match day. jornada is the day answered and total_jornadas the group's count.
 */
public class RESTMatchesPerDay extends RESTBaseObject {

    /**
     * goles_local and goles_visitante are -1 for a match not played yet.
     */
    public static class Match {
        public long id;
        public long id_local;
        public long id_visitante;
        public String nombre_local;
        public String nombre_visitante;
        public String url_escudo_local;
        public String url_escudo_visitante;
        public int goles_local;
        public int goles_visitante;
        public String fecha;
        public String hora;
        public String campo;

        public ResultsMatch getResultsMatch() {
            return new ResultsMatch(id, id_local, id_visitante, nombre_local, nombre_visitante, goles_local, goles_visitante,
                    url_escudo_local, url_escudo_visitante, fecha, hora, campo);
        }
    }

    public int jornada;
    public int total_jornadas;
    public List<Match> datos;

    public List<ResultsMatch> getResultsMatches() {
        List<ResultsMatch> matches = new ArrayList<>();
        for (Match m : datos) {
            matches.add(m.getResultsMatch());
        }
        return matches;
    }
}
