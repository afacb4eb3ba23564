/*
 * Callback for the non-direct advertisements request: success delivers the
 * ISpotNonDirectAdvertisments object, failure a message.
 */
package com.velvenex.futnavarra.model.interfaces;

import com.velvenex.futnavarra.model.entities.ISpotNonDirectAdvertisments;

public interface ISpotNonDirectAdvertismentsListener {
    void iSpotNonDirectAdvertismentsRetrieved(ISpotNonDirectAdvertisments advertisments);
    void iSpotNonDirectAdvertismentsRetrieveFailed(String message);
}
