/*
 * Gson payload for the cards of a group. datos holds raw Jugador rows, and getAmonestaciones
 * copies each one into an Amonestacion in the same order.
 */
package com.velvenex.futnavarra.model.entities.gson;

import com.velvenex.futnavarra.model.entities.Amonestacion;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards of the players of a group.
 */
public class RESTAmonestacion extends RESTBaseObject {

    /**
     * tarjetas counts every yellow card, a double yellow as two.
     */
    public static class Jugador {
        public long id_jugador;
        public String nombre_jugador;
        public String url_foto;
        public long id_equipo;
        public String nombre_equipo;
        public int amonestaciones;
        public int tarjetas;
        public int rojas;
        public int dobles_amarillas;
    }

    public List<Jugador> datos;

    public List<Amonestacion> getAmonestaciones() {
        List<Amonestacion> list = new ArrayList<>();
        // datos must be set before this call. An empty list gives an empty result, and each row's
        // fields go to the constructor in declaration order.
        for (Jugador j : datos) {
            list.add(new Amonestacion(j.id_jugador, j.nombre_jugador, j.url_foto, j.id_equipo, j.nombre_equipo,
                    j.amonestaciones, j.tarjetas, j.rojas, j.dobles_amarillas));
        }
        return list;
    }
}
