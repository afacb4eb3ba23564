package com.velvenex.futnavarra.model.interfaces;

public interface RESTRetrieveFavouriteGroupsListener {
    void favouriteContentsAreOK();
    /**
     * The competition, phase or group no longer exists on the server.
     */
    void favouriteContentsAreKO();
    void favouriteContentsRetrieveFailed();
}
