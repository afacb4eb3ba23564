package com.velvenex.futnavarra.model.entities.bus;

import com.velvenex.futnavarra.model.entities.ISpotClientData;

/**
 * Tells the home screen to offer the new version described by the client data.
 */
public class NeedsToUpdateRetrieved {

    public ISpotClientData clientData;

    public NeedsToUpdateRetrieved(ISpotClientData clientData) {
        this.clientData = clientData;
    }
}
