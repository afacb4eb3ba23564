/*
 * Holds one clinic's name, address, category and phone as strings that the constructor sets once
 * and the getters only read, since the class has no setters or checks.
 */
package com.velvenex.futnavarra.model.entities;

public class Clinic {

    private String name;
    private String address;
    private String category;
    private String phone;

    public Clinic(String name, String address, String category, String phone) {
        this.name = name;
        this.address = address;
        this.category = category;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCategory() {
        return category;
    }

    public String getPhone() {
        return phone;
    }
}
