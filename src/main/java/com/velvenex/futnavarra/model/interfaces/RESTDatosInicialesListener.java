/*
 * Callback for the initial data request: the parsed RestDatosIniciales, or a failure message.
 */
package com.velvenex.futnavarra.model.interfaces;

import com.velvenex.futnavarra.model.entities.gson.RestDatosIniciales;

public interface RESTDatosInicialesListener {
    void datosInicialesRetrieved(RestDatosIniciales datosIniciales);
    void datosInicialesRetrieveFailed(String message);
}
