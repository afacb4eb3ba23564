/*
 * Models a list of sanction resolutions. Each Resolucion has a date and teams, and each team has
 * an id, name, crest URL and its sanctioned players. A Sancionado entry holds no team data, so
 * getSancionado takes the team name, crest and id from its caller and builds the flat model
 * Sancionado, with HTML stripped from the free-text fields.
 */
package com.velvenex.futnavarra.model.entities.gson;

import com.velvenex.futnavarra.model.ConstantHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RESTSancionados extends RESTBaseObject {
    /**
     * One sanctioned player within a team; apart from getSancionado it has plain getters and
     * setters.
     */
    public class Sancionado {
        private String articulo;
        private String castigo;
        private String motivo;
        private String tipo_licencia;
        private long id_jugador;
        private String nombre_jugador;
        private String url_foto_jugador;

        /**
         * Passes articulo, castigo, tipo_licencia, both ids and both URLs as stored, and runs
         * motivo, the player name and the team name through ConstantHelper.stripHtml. The
         * arguments are positional, so their order must keep matching the model constructor or
         * values land in the wrong fields.
         */
        public com.velvenex.futnavarra.model.entities.Sancionado getSancionado(String nombre_equipo, String url_foto_escudo, long id_equipo) {
            return new com.velvenex.futnavarra.model.entities.Sancionado(articulo, castigo, ConstantHelper.stripHtml(motivo), tipo_licencia, id_jugador,
                    ConstantHelper.stripHtml(nombre_jugador), url_foto_jugador, ConstantHelper.stripHtml(nombre_equipo), url_foto_escudo, id_equipo);
        }

        public String getArticulo() {
            return articulo;
        }

        public void setArticulo(String articulo) {
            this.articulo = articulo;
        }

        public String getCastigo() {
            return castigo;
        }

        public void setCastigo(String castigo) {
            this.castigo = castigo;
        }

        public String getMotivo() {
            return motivo;
        }

        public void setMotivo(String motivo) {
            this.motivo = motivo;
        }

        public String getTipo_licencia() {
            return tipo_licencia;
        }

        public void setTipo_licencia(String tipo_licencia) {
            this.tipo_licencia = tipo_licencia;
        }

        public long getId_jugador() {
            return id_jugador;
        }

        public void setId_jugador(long id_jugador) {
            this.id_jugador = id_jugador;
        }

        public String getNombre_jugador() {
            return nombre_jugador;
        }

        public void setNombre_jugador(String nombre_jugador) {
            this.nombre_jugador = nombre_jugador;
        }

        public String getUrl_foto_jugador() {
            return url_foto_jugador;
        }

        public void setUrl_foto_jugador(String url_foto_jugador) {
            this.url_foto_jugador = url_foto_jugador;
        }
    }

    /**
     * One team in a resolution, supplying the name, crest URL and id that getSancionado needs for
     * each of its sancionados.
     */
    public class Equipos {
        private long id_equipo;
        private String nombre;
        private String url_foto_escudo;
        private List<Sancionado> sancionados;

        public long getId_equipo() {
            return id_equipo;
        }

        public void setId_equipo(long id_equipo) {
            this.id_equipo = id_equipo;
        }

        public String getNombre() {
            return nombre;
        }

        public void setNombre(String nombre) {
            this.nombre = nombre;
        }

        public String getUrl_foto_escudo() {
            return url_foto_escudo;
        }

        public void setUrl_foto_escudo(String url_foto_escudo) {
            this.url_foto_escudo = url_foto_escudo;
        }

        public List<Sancionado> getSancionados() {
            return sancionados;
        }

        public void setSancionados(List<Sancionado> sancionados) {
            this.sancionados = sancionados;
        }
    }

    public class Resolucion {
        private String fecha;
        private List<Equipos> equipos;

        /**
         * Same conversion as the player sanction dates: "2022-01-15 00:00:00" becomes
         * "15/01/2022", and text that fails to parse is returned unchanged.
         */
        public String getFecha() {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("Es_es"));
            SimpleDateFormat formatterTo = new SimpleDateFormat("dd/MM/yyyy", new Locale("Es_es"));

            try {
                Date date = formatter.parse(fecha);
                return formatterTo.format(date);
            } catch (Exception e) {
                return fecha;
            }
        }

        public void setFecha(String fecha) {
            this.fecha = fecha;
        }

        public List<Equipos> getEquipos() {
            return equipos;
        }

        public void setEquipos(List<Equipos> equipos) {
            this.equipos = equipos;
        }
    }


    public List<Resolucion> datos;
}
