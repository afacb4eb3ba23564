/*
 * Holds a notification header's text and an int icon in two public fields.
 */
package com.velvenex.futnavarra.model.entities;

public class CabNotificacion {

    public String texto;
    public int icono;

    public CabNotificacion(String texto, int icono) {
        this.texto = texto;
        this.icono = icono;
    }
}
