package com.velvenex.futnavarra.model.entities.gson;

import com.velvenex.futnavarra.model.entities.Admonition;

import java.util.List;

/**
 * The resolution documents of a group.
 */
public class RESTAdmonition extends RESTBaseObject {

    public List<Admonition> datos;
}
