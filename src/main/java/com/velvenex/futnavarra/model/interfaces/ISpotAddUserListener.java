/*
 * Callback pair for adding the device user: success gives deviceId, failure a message.
 */
package com.velvenex.futnavarra.model.interfaces;

public interface ISpotAddUserListener {
    void iSpotAddUserRetrieved(String deviceId);
    void iSpotAddUserRetrieveFailed(String errorMessage);
}
