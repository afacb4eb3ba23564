/*
 * Callback for sanctioned players: the list of Sancionado entries, or an error message.
 */
package com.velvenex.futnavarra.model.interfaces;

import com.velvenex.futnavarra.model.entities.Sancionado;

import java.util.List;

public interface RESTSancionadosListener {
    void sancionadosRetrieved(List<Sancionado> sancionados);
    void sancionadosRetrieveFailed(String message);
}
