package com.velvenex.futnavarra.model.entities.gson;

/**
 * The address of the clinics page, without its scheme.
 */
public class RESTClinic extends RESTBaseObject {

    public String clinicasIOS;
}
