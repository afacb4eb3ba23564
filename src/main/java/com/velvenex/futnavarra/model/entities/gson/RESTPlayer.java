/*
 * Holds one player's profile in datos: personal data, per-competition statistics, sanctions and
 * the teams the player is linked to, each as a nested class read through getters. Several getters
 * reshape the stored text instead of returning it as stored. The name has HTML stripped, the birth
 * date becomes a year difference from today, yellow cards leave out those counted in double
 * yellows, and sanction dates are reformatted for display.
 */
package com.velvenex.futnavarra.model.entities.gson;

import com.velvenex.futnavarra.model.ConstantHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RESTPlayer extends RESTBaseObject {
    /**
     * One team linked to the player, read through getters only.
     */
    public class TeamPlayer {

        private long id_equipo;
        private String nombre_equipo;
        private String foto_equipo;
        private int equipo_principal;

        public long getId_equipo() {
            return id_equipo;
        }


        public String getNombre_equipo() {
            return nombre_equipo;
        }


        public String getFoto_equipo() {
            return foto_equipo;
        }


        public int getEquipo_principal() {
            return equipo_principal;
        }

    }

    /**
     * Fields have getters only, except url_foto, which setUrlPlayer can replace.
     */
    public class Player {
        private long id;
        private String nombre;
        private String url_foto;
        private String clase;
        private String fecha_nacimiento;
        private String apodo;
        private String altura_jugador;
        private String peso_jugador;
        private List<Estadisticas> estadisticas;
        private List<Sancion> sanciones;
        private List<TeamPlayer> datos_equipos;

        public String getNombre() {
            return ConstantHelper.stripHtml(nombre);
        }

        /**
         * Returns as text the ConstantHelper.getDiffYears value between the birth date, parsed as
         * yyyy-MM-dd, and the current date, not the stored date itself. Null, empty or unparseable
         * input gives "", so it never throws a ParseException to the caller.
         */
        public String getFecha_nacimiento() {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            if (fecha_nacimiento != null && !fecha_nacimiento.equals(""))
                try {
                    return "" + ConstantHelper.getDiffYears(formatter.parse(fecha_nacimiento), new Date());
                } catch (ParseException e) {
                    return "";
                }
            else
                return "";
        }


        /**
         * A null nickname becomes ""; the height, weight and other getters return their fields as
         * stored, null included.
         */
        public String getApodo() {
            return (apodo == null) ? "" : apodo;
        }


        public String getAltura_jugador() {
            return altura_jugador;
        }


        public String getPeso_jugador() {
            return peso_jugador;
        }

        public String getUrlPlayer() {
            return url_foto;
        }

        public void setUrlPlayer(String url) {
            url_foto = url;
        }

        public long getId() {
            return id;
        }

        public String getClase() {
            return clase;
        }

        public List<Estadisticas> getEstadisticas() {
            return estadisticas;
        }

        public List<Sancion> getSanciones() {
            return sanciones;
        }

        public List<TeamPlayer> getDatos_equipos() {
            return datos_equipos;
        }
    }

    public class Estadisticas {
        private String nombre_competicion;
        private long goles;
        private long amarillas;
        private long dobles_amarillas;
        private long rojas;

        public String getNombre_competicion() {
            return nombre_competicion;
        }

        public long getGoles() {
            return goles;
        }

        /**
         * Subtracts two cards for each double yellow from the yellow total: 5 yellows with 1
         * double yellow gives 5 - 2 = 3.
         */
        public long getAmarillas() {
            return amarillas - (2 * dobles_amarillas);
        }

        public long getDoble_amarillas() {
            return dobles_amarillas;
        }

        public long getRojas() {
            return rojas;
        }
    }

    public class Sancion {
        private String fecha;
        private String articulo;
        private String castigo;
        private String motivo;

        public String getFecha() {
            // Converts "yyyy-MM-dd HH:mm:ss" to "dd/MM/yyyy", so "2021-03-07 18:30:00" gives
            // "07/03/2021". If parsing fails for any reason, the stored text is returned
            // unchanged.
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
    }

    private Player datos;

    public Player getDatos() {
        return datos;
    }

    public void setDatos(Player datos) {
        this.datos = datos;
    }
}
