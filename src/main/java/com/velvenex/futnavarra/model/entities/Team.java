/*
 * Read-only team record with no constructor or setters. Gson sets its fields by name, so
 * url_escudo keeps the JSON key's spelling while getUrlEscudo exposes it.
 */
package com.velvenex.futnavarra.model.entities;

/**
 * The data of a team. Filled by Gson.
 */
public class Team {

    private long id;
    private String nombre;
    private String url_escudo;
    private String campo;
    private String direccion;

    public long getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }

    public String getUrlEscudo() {
        return url_escudo;
    }

    public String getCampo() {
        return campo;
    }

    public String getDireccion() {
        return direccion;
    }
}
