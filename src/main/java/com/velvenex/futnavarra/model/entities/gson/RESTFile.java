/*
 * Plain holder of two public strings, titulo and filename, with no behaviour.
 */
package com.velvenex.futnavarra.model.entities.gson;

public class RESTFile {

    public String titulo;
    public String filename;
}
