/*
 * Holds a list of FechaJornada entries, each pairing an int jornada with a String fecha.
 */
package com.velvenex.futnavarra.model.entities.gson;

import java.util.List;

public class RESTFechaJornada extends RESTBaseObject {

    public List<FechaJornada> datos;

    public class FechaJornada {
        public int jornada;
        public String fecha;
    }
}
