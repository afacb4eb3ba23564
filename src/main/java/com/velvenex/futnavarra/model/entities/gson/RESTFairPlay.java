/*
 * Holds a list of FairPlay rows whose private fields are exposed only through getters, with no
 * setters. getNombre_equipo is the one getter that transforms its value.
 */
package com.velvenex.futnavarra.model.entities.gson;

import android.os.Build;
import android.text.Html;

import java.util.List;

public class RESTFairPlay extends RESTBaseObject {

    private List<FairPlay> datos;

    public List<FairPlay> getDatos() {
        return datos;
    }

    public class FairPlay {

        private String posicion;
        private long idEquipo;
        private String nombre_equipo;
        private String url_foto_escudo;
        private Double puntos;
        private String partidos;
        private Double coeficiente;

        public String getPosicion() {
            return posicion;
        }

        public long getIdEquipo() {
            return idEquipo;
        }

        /**
         * Parses nombre_equipo as HTML on every call and returns the plain text, so an entity such
         * as &amp; becomes &. API 24 (N) and later pass FROM_HTML_MODE_LEGACY; older versions use
         * the one-argument form.
         */
        public String getNombre_equipo() {
            return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? Html.fromHtml(nombre_equipo, Html.FROM_HTML_MODE_LEGACY).toString() : Html.fromHtml(nombre_equipo).toString();
        }

        public String getUrl_foto_escudo() {
            return url_foto_escudo;
        }

        public Double getPuntos() {
            return puntos;
        }

        public String getPartidos() {
            return partidos;
        }

        public Double getCoeficiente() {
            return coeficiente;
        }
    }

}
