package com.velvenex.futnavarra.model.entities.gson;

import java.util.List;

/**
 * The initial data: the season name and the competition list, without phases.
 */
public class RestDatosIniciales extends RESTBaseObject {

    public String temporada;
    public List<RESTCompetition.Comp> competiciones;
}
