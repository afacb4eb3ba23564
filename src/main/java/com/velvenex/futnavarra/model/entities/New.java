/*
 * Carries one article as five strings, each with a getter and setter; with no constructor
 * declared, a new instance starts with every field null until a caller fills it through the
 * setters.
 */
package com.velvenex.futnavarra.model.entities;

/**
 * One article scraped from the news site.
 */
public class New {

    private String title;
    private String urlNew;
    private String imagen;
    /**
     * Stored exactly as set; nothing here parses it as a date.
     */
    private String modified;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrlNew() {
        return urlNew;
    }

    public void setUrlNew(String urlNew) {
        this.urlNew = urlNew;
    }

    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
