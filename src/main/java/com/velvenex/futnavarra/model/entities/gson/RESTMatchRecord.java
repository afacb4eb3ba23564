package com.velvenex.futnavarra.model.entities.gson;

import com.velvenex.futnavarra.model.entities.MatchRecordIncident;

import java.util.List;

/**
 * The record ("acta") of a match: its incidents in minute order.
 */
public class RESTMatchRecord extends RESTBaseObject {

    public List<MatchRecordIncident> datos;
}
