/*
 * Holds a list of scorers, each with player, team, position and goal count. getScorer turns an
 * entry into the model Scorer, decoding HTML in the player and team names through Html.fromHtml
 * and turning the results into plain strings.
 */
package com.velvenex.futnavarra.model.entities.gson;

import android.text.Html;

import java.util.List;

public class RESTScorer extends RESTBaseObject {
    public class Scorer {
        public long id_jugador;
        public String nombre_jugador;
        public String url_foto;
        public long id_equipo;
        public int posicion;

        public String nombre_equipo;

        public int goles;

        public com.velvenex.futnavarra.model.entities.Scorer getScorer() {
            return new com.velvenex.futnavarra.model.entities.Scorer(Html.fromHtml(nombre_jugador).toString(),
                    Html.fromHtml(nombre_equipo).toString(), id_jugador, id_equipo, goles, url_foto, posicion);
        }
    }
    public List<Scorer> datos;
}
