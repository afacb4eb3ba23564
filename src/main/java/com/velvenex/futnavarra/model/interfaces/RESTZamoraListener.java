/*
 * Callback for the goalkeeper ranking: the Zamora entries on success, or an error message.
 */
package com.velvenex.futnavarra.model.interfaces;

import com.velvenex.futnavarra.model.entities.Zamora;

import java.util.List;

public interface RESTZamoraListener {
    void zamoraRetrieved(List<Zamora> porteros);
    void zamoraRetrieveFailed(String message);
}
