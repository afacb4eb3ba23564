package com.velvenex.futnavarra.model.entities.gson;

import com.velvenex.futnavarra.model.entities.LineUpRow;

import java.util.List;

/**
 * The line-ups of both teams of a match.
 */
public class RESTLineUp extends RESTBaseObject {

    public List<LineUpRow> datos;
}
