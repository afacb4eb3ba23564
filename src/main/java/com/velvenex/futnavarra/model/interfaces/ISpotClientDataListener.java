/*
 * Callback for loading client data: one method gets the data, the other an error.
 */
package com.velvenex.futnavarra.model.interfaces;

import com.velvenex.futnavarra.model.entities.ISpotClientData;

public interface ISpotClientDataListener {
    void clientDataRetrieved(ISpotClientData clientData);
    void clientDataRetrieveFailed(String message);
}
