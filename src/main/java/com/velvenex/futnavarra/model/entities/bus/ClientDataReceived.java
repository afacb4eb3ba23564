package com.velvenex.futnavarra.model.entities.bus;

import com.velvenex.futnavarra.model.entities.ISpotClientData;

/**
 * Posted by the repository when the iSpot client data has arrived.
 */
public class ClientDataReceived {

    public ISpotClientData clientData;

    public ClientDataReceived(ISpotClientData clientData) {
        this.clientData = clientData;
    }
}
