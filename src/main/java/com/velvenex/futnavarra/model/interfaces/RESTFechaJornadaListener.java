/*
 * Callback for match day dates: success passes the list of FechaJornada entries, failure passes an
 * error message.
 */
package com.velvenex.futnavarra.model.interfaces;

import com.velvenex.futnavarra.model.entities.gson.RESTFechaJornada;

import java.util.List;

public interface RESTFechaJornadaListener {
    void fechasJornadaRetrieved(List<RESTFechaJornada.FechaJornada> fechas);
    void fechasJornadaRetrieveFailed(String message);
}
