/*
 * Read-only description of one channel video, filled from JSON by field name. Every value, fecha
 * included, stays the String as received, so any parsing is left to callers.
 */
package com.velvenex.futnavarra.model.entities;

/**
 * One video of the channel. Filled by Gson.
 */
public class VideoYoutube {

    private String id;
    private String titulo;
    private String descripcion;
    private String imagen;
    private String fecha;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getImagen() {
        return imagen;
    }

    public String getFecha() {
        return fecha;
    }

    public String getUrl() {
        return url;
    }
}
