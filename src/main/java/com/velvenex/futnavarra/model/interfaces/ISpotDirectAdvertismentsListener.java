/*
 * Callback for the direct advertisements request: success delivers the ISpotDirectAdvertisments
 * object, failure a readable message.
 */
package com.velvenex.futnavarra.model.interfaces;

import com.velvenex.futnavarra.model.entities.ISpotDirectAdvertisments;

public interface ISpotDirectAdvertismentsListener {
    void iSpotDirectAdvertismentsRetrieved(ISpotDirectAdvertisments advertisments);
    void iSpotDirectAdvertismentsRetrieveFailed(String message);
}
