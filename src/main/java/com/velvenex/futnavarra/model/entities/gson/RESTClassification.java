/*
 * Gson payload of a group's standings. datos holds raw Equipo rows, and getClassifications maps
 * each one to a Classification in the order received.
 */
package com.velvenex.futnavarra.model.entities.gson;

import com.velvenex.futnavarra.model.entities.Classification;

import java.util.ArrayList;
import java.util.List;

/**
 * The standings of a group, in position order.
 */
public class RESTClassification extends RESTBaseObject {

    public static class Equipo {
        public long id_equipo;
        public String nombre_equipo;
        public int posicion;
        public int puntos;
        public int jugados;
        public int empatados;
        public int perdidos;
        public int goles_favor;
        public int goles_contra;
        public String url_escudo;
        public int evolucion;
        public String racha;
    }

    public List<Equipo> datos;

    public List<Classification> getClassifications() {
        List<Classification> list = new ArrayList<>();
        for (Equipo e : datos) {
            // racha is the only field given a default: a missing streak becomes an empty string,
            // so Classification never receives null for it. The other values pass through
            // unchanged.
            list.add(new Classification(e.id_equipo, e.nombre_equipo, e.posicion, e.puntos, e.jugados, e.empatados, e.perdidos,
                    e.goles_favor, e.goles_contra, e.url_escudo, e.evolucion, e.racha == null ? "" : e.racha));
        }
        return list;
    }
}
