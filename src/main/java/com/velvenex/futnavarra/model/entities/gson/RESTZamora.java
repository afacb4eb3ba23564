package com.velvenex.futnavarra.model.entities.gson;

import com.velvenex.futnavarra.model.entities.Zamora;

import java.util.List;

/**
 * The goalkeeper ranking of a group.
 */
public class RESTZamora extends RESTBaseObject {

    public List<Zamora> datos;
}
