/*
 * Callback for a group's card counts: a list of Amonestacion on success, otherwise an error
 * message.
 */
package com.velvenex.futnavarra.model.interfaces;

import com.velvenex.futnavarra.model.entities.Amonestacion;

import java.util.List;

public interface RESTAmonestacionesListener {
    void amonestacionesRetrieved(List<Amonestacion> amonestaciones);
    void amonestacionesRetrieveFailed(String message);
}
