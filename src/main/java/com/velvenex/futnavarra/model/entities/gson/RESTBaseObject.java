package com.velvenex.futnavarra.model.entities.gson;

/**
 * Common superclass of the server's JSON payloads.
 */
public class RESTBaseObject {
}
