package com.velvenex.futnavarra.model.entities.gson;

import com.velvenex.futnavarra.model.entities.FavouriteEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Groups of a phase. Each group also caches the data loaded for it.
 */
public class RESTGroup extends RESTBaseObject {

    /**
     * lastMatchDay and totalDays are 0 while unknown. The other fields after them are the
     * per-group cache; null means not loaded.
     */
    public static class Gr {
        public long id;
        public String nombre;
        public int lastMatchDay;
        public int totalDays;
        public Map<Integer, RESTMatchesPerDay> matchesPerGroup;
        public RESTClassification classification;
        public RESTCalendar calendar;
        public RESTScorer scorers;
        public RESTZamora zamora;
        public RESTAdmonition admonitions;

        Gr(long id, String nombre) {
            this.id = id;
            this.nombre = nombre;
        }
    }

    public List<Gr> datos;

    /**
     * Builds the one group of a stored favourite.
     */
    RESTGroup(FavouriteEntity entity) {
        datos = new ArrayList<>();
        datos.add(new Gr(entity.getGroupID(), entity.getGroupName()));
    }
}
