/*
 * Callback for the clinics address: the raw RESTClinic payload, or an error message.
 */
package com.velvenex.futnavarra.model.interfaces;

import com.velvenex.futnavarra.model.entities.gson.RESTClinic;

public interface RESTClinicsListener {
    void clinicsRetrieved(RESTClinic clinic);
    void clinicsRetrieveFailed(String message);
}
