package com.velvenex.futnavarra.model.entities;

/**
 * One configurable attribute of the iSpot client data. The attributes fill the side menu.
 */
public class Attribute {

    private String type;
    private String name;
    private String value;

    public Attribute(String type, String name, String value) {
        this.type = type;
        this.name = name;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
