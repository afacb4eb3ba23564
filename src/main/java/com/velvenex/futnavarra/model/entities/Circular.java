package com.velvenex.futnavarra.model.entities;

/**
 * Every field is set only in the constructor. fecha is kept as plain text, so this class does no
 * date parsing or ordering.
 */
public class Circular {
    // La Circular es un documento
    // Tiene una fecha
    // Un titulo
    // Una url del archivo y una url de imagen
    private String titulo;
    private String fecha;
    private String urlArchivo;
    private String urlImgen;




    public Circular(String titulo,String fecha,String urlArchivo,String urlImgen) {
        this.titulo = titulo;
        this.fecha = fecha;
        this.urlArchivo = urlArchivo;
        this.urlImgen = urlImgen;
    }

    public String getFecha() {
        return fecha;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getUrlArchivo() {
        return urlArchivo;
    }

    public String getUrlImgen() {
        return urlImgen;
    }
}
