/*
 * Holds a list of Comp entries in datos, each with a fases list whose Pha entries carry a grupos
 * list, and stores per-selection data on matched grupos entries: match-day counts, matches per
 * day, classification, calendar, scorers, zamora and admonitions. Index-based methods address
 * datos and fases by list position. Id-based methods walk competition, phase and grupos entry by
 * comparing ids, and skip null lists on the way. Phases and grupos must be attached first, since
 * the id-based setters for stored data do nothing until all three levels exist. Boolean checks
 * report whether a value is stored, getters return it or null, -1 or "", and clearData drops one
 * kind again.
 */
package com.velvenex.futnavarra.model.entities.gson;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velvenex.futnavarra.model.entities.FavouriteEntity;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Extends RESTBaseObject and adds only datos. Every lookup goes through that one list, so
 * replacing datos discards every phase, grupos entry and stored value reached through it.
 */
public class RESTCompetition extends RESTBaseObject {

    /**
     * Starts as an empty list, so a fresh instance has no valid competitionIndex and the
     * index-based getters throw from List.get. The field is public and can be replaced, even by
     * null. The id-based methods check datos for null; the index-based ones do not.
     */
    public List<Comp> datos = new ArrayList<>();

    /**
     * Inner (non-static) class, so each Comp belongs to an enclosing RESTCompetition instance. The
     * constructor sets only id, nombre and fases. tipo_cabecera, url_logo, id_modalidad and
     * modalidad stay null unless assigned from outside, and nothing in this class reads them.
     */
    public class Comp {
        public long id;
        public String nombre;
        public String tipo_cabecera;
        public String url_logo;
        public String id_modalidad;
        public String modalidad;
        /**
         * A null value means no phases are attached yet. hasPhasesForIndex treats null and an
         * empty list alike as having no phases, while getIDForPhase and
         * setGroupsForCompetitionAndPhase throw NullPointerException on null.
         */
        public List<RESTPhase.Pha> fases; // varias fases => varios grupos

        /**
         * Package-private. Stores the given list reference as is, without copying, so later
         * changes to that list show through fases.
         */
        Comp(long _id, String _nombre, List<RESTPhase.Pha> _fases) {
            id = _id;
            nombre = _nombre;
            fases = _fases;
        }
    }

    /**
     * Leaves datos as the empty list from its field initializer, so the instance holds no
     * competitions until datos is filled or replaced.
     */
    public RESTCompetition(){
     //Do nothing
    }

    /**
     * Builds an instance holding exactly one competition taken from the favourite, so afterwards 0
     * is the only valid competitionIndex.
     */
    public RESTCompetition(FavouriteEntity favourite) {
        datos = new ArrayList<>();

        // The phases built from the favourite are passed on as the RESTPhase datos list itself, so
        // the new Comp shares that list rather than a copy.
        RESTPhase fases = new RESTPhase(favourite);
        Comp competition = new Comp(favourite.getCompetitionID(), favourite.getCompetitionName(), fases.datos);
        datos.add(competition);
    }

    /**
     * Reads by position. An out-of-range index makes List.get throw, and a null nombre is returned
     * as null.
     */
    public String getNameFromIndex(int competitionIndex) {
        return datos.get(competitionIndex).nombre;
    }

    /**
     * Same lookup as getCIDFromIndex: both return the id at the given position and throw on an
     * out-of-range index.
     */
    public long getIDFromIndex(int competitionIndex) {
        return datos.get(competitionIndex).id;
    }

    /**
     * Takes phaseIndex before competitionIndex, the opposite order to getNameForGroup. A null
     * fases yields "", but an out-of-range phaseIndex or competitionIndex still throws.
     */
    public String getNameForPhase(int phaseIndex, int competitionIndex) {
        if (datos.get(competitionIndex).fases != null) {
            return datos.get(competitionIndex).fases.get(phaseIndex).nombre;
        }
        return "";
    }

    /**
     * Returns the same value as getIDFromIndex for the same index.
     */
    public long getCIDFromIndex(int competitonIndex) {
        return datos.get(competitonIndex).id;
    }

    /**
     * Same argument order as getNameForPhase. There is no null check, so a null fases throws
     * NullPointerException, and bad indexes throw from List.get.
     */
    public long getIDForPhase(int phaseIndex, int competitionIndex) {
        return datos.get(competitionIndex).fases.get(phaseIndex).id;
    }

    /**
     * Any exception on the way, whether from a bad index or a null fases or grupos, is swallowed
     * and turned into "". An empty result therefore cannot be told apart from a missing entry.
     */
    public String getNameForGroup(int competitionIndex, int phaseIndex, int groupIndex) {
        try {
            return datos.get(competitionIndex).fases.get(phaseIndex).grupos.get(groupIndex).nombre;
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Falls back to 0 on any exception, so a returned 0 cannot be told apart from a real id of 0.
     */
    public long getIDForGroupFromIndexes(int competitionIndex, int phaseIndex, int groupIndex) {
        try {
            return datos.get(competitionIndex).fases.get(phaseIndex).grupos.get(groupIndex).id;
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Replaces the whole fases list by reference. This drops any grupos and stored data hung on
     * the previous Pha entries. A bad index throws from List.get.
     */
    public void setPhasesForIndex(List<RESTPhase.Pha> fases, int competitionIndex) {
        datos.get(competitionIndex).fases = fases;
    }

    /**
     * Does not stop at the first hit: every Comp whose id matches gets the same list, and no match
     * leaves everything unchanged.
     */
    public void setPhasesForCID(List<RESTPhase.Pha> fases, long competitionIDSelected) {
        for (Comp competition : datos) {
            if (competition.id == competitionIDSelected) {
                competition.fases = fases;
            }
        }
    }

    /**
     * Requires that competition's fases to be non-null, otherwise it throws NullPointerException.
     * Bad indexes throw from List.get. The grupos list is stored by reference.
     */
    public void setGroupsForCompetitionAndPhase(List<RESTGroup.Gr> grupos, int competitionIndex, int phaseIndex) {
        datos.get(competitionIndex).fases.get(phaseIndex).grupos = grupos;
    }

    /**
     * Precondition: datos must be non-null, and each competition with a matching id must have a
     * non-null fases, or the loop throws NullPointerException. Every phase with a matching id
     * inside every matching competition receives the same list.
     */
    public void setGroupsForCompetitionAndPhaseIDs(List<RESTGroup.Gr> grupos, long localCompetitionIdSelected, long localPhaseIdSelected) {
        for (Comp competition : datos) {
            if (competition.id == localCompetitionIdSelected) { // Encontraos al nuestra kompetizioa
                for (RESTPhase.Pha fase : competition.fases) {
                    if (fase.id == localPhaseIdSelected) { // Encontraos al nuestra fasia
                        fase.grupos = grupos;
                    }
                }
            }
        }
    }

    /**
     * True only for a non-null, non-empty fases. An out-of-range competitionIndex, or a null
     * datos, raises an exception that is caught: its stack trace is printed and false is returned.
     */
    public boolean hasPhasesForIndex(int competitionIndex) {
        try {
            return (datos.get(competitionIndex).fases != null) && (datos.get(competitionIndex).fases.size() > 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * On any exception, such as phaseIndex out of range, it logs to Crashlytics and returns false.
     */
    public boolean hasGroupsForCompetitionAndPhase(int competitionIndex, int phaseIndex) {
        try {
            // The && short-circuits, so phaseIndex is only used when the competition has phases.
            // With phases present, true means grupos is non-null, even if it is empty.
            return hasPhasesForIndex(competitionIndex) && (datos.get(competitionIndex).fases.get(phaseIndex).grupos != null);
        } catch (Exception e) {
            // Reportamos a Crashlytics
            FirebaseCrashlytics.getInstance().log("fallo en el control de hasGroupsForCompetitionAndPhase CompetitionIndex: " + competitionIndex + " phaseIndex: " + phaseIndex);
            return false;
        }
    }

    /**
     * Builds the names in datos order, so position i of the result matches competitionIndex i in
     * the index-based methods. A null nombre is added as null, and an empty datos gives an empty
     * list. A null datos throws NullPointerException.
     */
    public List<String> getItemsForListView() {
        List<String> ret = new ArrayList<>();
        for (Comp competition : datos) {
            ret.add(competition.nombre);
        }
        return ret;
    }

    /**
     * Treats 0 as unknown. Returns true once any grupos entry matching all three ids holds a
     * nonzero lastMatchDay, including a negative one. After clearData with FRAGMENT_RESULTS resets
     * lastMatchDay to 0, it returns false again.
     */
    public boolean lastMatchDayForCompetitionPhaseAndGroupIsKnown(long localCompetitionIdSelected, long localPhaseIdSelected, long localGroupIdSelected) {
        if (datos != null) {
            // The nested walk shared by every id-based method below: match the competition id in
            // datos, then the phase id in fases, then the entry id in grupos, skipping a null
            // fases or grupos. No level breaks on a match, so duplicate ids at any level are all
            // visited. Getters return from the first matching entry that passes their test.
            for (Comp competition : datos) {
                if (competition.id == localCompetitionIdSelected) { // Encontraos al nuestra kompetizioa
                    if (competition.fases != null) {
                        for (RESTPhase.Pha fase : competition.fases) {
                            if (fase.id == localPhaseIdSelected) { // Encontraos al nuestra fasia
                                if (fase.grupos != null) {
                                    for (RESTGroup.Gr group : fase.grupos) {
                                        if (group.id == localGroupIdSelected) {
                                            if (group.lastMatchDay != 0) {
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same test as lastMatchDayForCompetitionPhaseAndGroupIsKnown but on totalDays: any nonzero
     * value, including -1, counts as known.
     */
    public boolean totalDaysForCompetitionPhaseAndGroupIsKnown(long localCompetitionIdSelected, long localPhaseIdSelected, long localGroupIdSelected) {
        if (datos != null) {
            for (Comp competition : datos) {
                if (competition.id == localCompetitionIdSelected) { // Encontraos al nuestra kompetizioa
                    if (competition.fases != null) {
                        for (RESTPhase.Pha fase : competition.fases) {
                            if (fase.id == localPhaseIdSelected) { // Encontraos al nuestra fasia
                                if (fase.grupos != null) {
                                    for (RESTGroup.Gr group : fase.grupos) {
                                        if (group.id == localGroupIdSelected) {
                                            if (group.totalDays != 0) {
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns totalDays of the first matching entry whose value is not -1, otherwise -1. A stored
     * 0 is returned as 0. After clearData with FRAGMENT_RESULTS this gives 0, while
     * totalDaysForCompetitionPhaseAndGroupIsKnown reports false.
     */
    public int getTotalMatchDaysForCompetitionPhaseAndGroup(long localCompetitionIdSelected, long localPhaseIdSelected, long localGroupIdSelected) {
        if (datos != null) {
            for (Comp competition : datos) {
                if (competition.id == localCompetitionIdSelected) { // Encontraos al nuestra kompetizioa
                    if (competition.fases != null) {
                        for (RESTPhase.Pha fase : competition.fases) {
                            if (fase.id == localPhaseIdSelected) { // Encontraos al nuestra fasia
                                if (fase.grupos != null) {
                                    for (RESTGroup.Gr group : fase.grupos) {
                                        if (group.id == localGroupIdSelected) {
                                            // Here -1 is the not-known marker, while the IsKnown
                                            // check above compares against 0.
                                            if (group.totalDays != -1) {
                                                return group.totalDays;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Writes totalDays into every matching grupos entry. If the competition, phase or entry is
     * missing, or fases or grupos is null, nothing is written and no error is raised.
     */
    public void setTotalDaysForCompetitonPhaseAndGroup(long localCompetitionIdSelected, long localPhaseIdSelected, long localGroupIdSelected, int totalDays) {
        if (datos != null) {
            for (Comp competition : datos) {
                if (competition.id == localCompetitionIdSelected) { // Encontraos al nuestra kompetizioa
                    if (competition.fases != null) {
                        for (RESTPhase.Pha fase : competition.fases) {
                            if (fase.id == localPhaseIdSelected) { // Encontraos al nuestra fasia
                                if (fase.grupos != null) {
                                    for (RESTGroup.Gr group : fase.grupos) {
                                        if (group.id == localGroupIdSelected) {
                                            group.totalDays = totalDays;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same walk and silent no-op rules as setTotalDaysForCompetitonPhaseAndGroup, but it writes
     * lastMatchDay instead.
     */
    public void setLastMatchDayForCompetitonPhaseAndGroup(long localCompetitionIdSelected, long localPhaseIdSelected, long localGroupIdSelected, int lastMatchDay) {
        if (datos != null) {
            for (Comp competition : datos) {
                if (competition.id == localCompetitionIdSelected) { // Encontraos al nuestra kompetizioa
                    if (competition.fases != null) {
                        for (RESTPhase.Pha fase : competition.fases) {
                            if (fase.id == localPhaseIdSelected) { // Encontraos al nuestra fasia
                                if (fase.grupos != null) {
                                    for (RESTGroup.Gr group : fase.grupos) {
                                        if (group.id == localGroupIdSelected) {
                                            group.lastMatchDay = lastMatchDay;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores one day's matches under dayIndex in every matching entry. If any level is missing,
     * nothing is stored.
     */
    public void setMatchesPerDayForCompetitonPhaseAndGroup(long localCompetitionIdSelected, long localPhaseIdSelected, long localGroupIdSelected, int dayIndex, RESTMatchesPerDay matchesPerDay) {
        if (datos != null) {
            for (Comp competition : datos) {
                if (competition.id == localCompetitionIdSelected) { // Encontraos al nuestra kompetizioa
                    if (competition.fases != null) {
                        for (RESTPhase.Pha fase : competition.fases) {
                            if (fase.id == localPhaseIdSelected) { // Encontraos al nuestra fasia
                                if (fase.grupos != null) {
                                    for (RESTGroup.Gr group : fase.grupos) {
                                        if (group.id == localGroupIdSelected) {
                                            // Creates the map lazily as a TreeMap, so keys stay in
                                            // ascending day order. The put below then replaces any
                                            // value already stored for the same dayIndex.
                                            if (group.matchesPerGroup == null) {
                                                group.matchesPerGroup = new TreeMap<>();
                                            }
                                            group.matchesPerGroup.put(dayIndex, matchesPerDay);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns lastMatchDay of the first matching entry whose totalDays is not -1, otherwise -1.
     * Example: an entry with totalDays 10 and lastMatchDay 4 returns 4.
     */
    public int getLastMatchDayForCompetitionPhaseAndGroup(long localCompetitionIdSelected, long localPhaseIdSelected, long localGroupIdSelected) {
        if (datos != null) {
            for (Comp competition : datos) {
                if (competition.id == localCompetitionIdSelected) { // Encontraos al nuestra kompetizioa
                    if (competition.fases != null) {
                        for (RESTPhase.Pha fase : competition.fases) {
                            if (fase.id == localPhaseIdSelected) { // Encontraos al nuestra fasia
                                if (fase.grupos != null) {
                                    for (RESTGroup.Gr group : fase.grupos) {
                                        if (group.id == localGroupIdSelected) {
                                            if (group.totalDays != -1) {
                                                return group.lastMatchDay;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Checks only key presence with containsKey, so a day stored with a null value still counts as
     * known. A null map or no matching entry gives false.
     */
    public boolean listOfMatchesForCompetitionPhaseGroupAndDayAreAlreadyKnown(long localCompetitionIdSelected, long localPhaseIdSelected, long localGroupIdSelected, int selectedDay) {
        if (datos != null) {
            for (Comp competition : datos) {
                if (competition.id == localCompetitionIdSelected) { // Encontraos al nuestra kompetizioa
                    if (competition.fases != null) {
                        for (RESTPhase.Pha fase : competition.fases) {
                            if (fase.id == localPhaseIdSelected) { // Encontraos al nuestra fasia
                                if (fase.grupos != null) {
                                    for (RESTGroup.Gr group : fase.grupos) {
                                        if (group.id == localGroupIdSelected) {
                                            if (group.matchesPerGroup != null) {
                                                if (group.matchesPerGroup.containsKey(selectedDay)) {
                                                    return true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the value stored for selectedDay, which is null if null was stored. It also returns
     * null when the day or entry is absent, so
     * listOfMatchesForCompetitionPhaseGroupAndDayAreAlreadyKnown is needed to tell the two cases
     * apart.
     */
    public RESTMatchesPerDay getListOfMatchesForCompetitionPhaseGroupAndDay(long localCompetitionIdSelected, long localPhaseIdSelected, long localGroupIdSelected, int selectedDay) {
        if (datos != null) {
            for (Comp competition : datos) {
                if (competition.id == localCompetitionIdSelected) { // Encontraos al nuestra kompetizioa
                    if (competition.fases != null) {
                        for (RESTPhase.Pha fase : competition.fases) {
                            if (fase.id == localPhaseIdSelected) { // Encontraos al nuestra fasia
                                if (fase.grupos != null) {
                                    for (RESTGroup.Gr group : fase.grupos) {
                                        if (group.id == localGroupIdSelected) {
                                            if (group.matchesPerGroup != null) {
                                                if (group.matchesPerGroup.containsKey(selectedDay)) {
                                                    return group.matchesPerGroup.get(selectedDay);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Stops at the first matching phase whose grupos is non-null and returns there, even if no
     * entry in it matches. A matching phase with a null grupos lets the search continue.
     */
    public String getNameForCompetitionPhaseAndGroup(long localCompetitionIdSelected, long localPhaseIdSelected, long localGroupIdSelected) {
        if (datos != null) {
            for (Comp competition : datos) {
                if (competition.id == localCompetitionIdSelected) { // Encontraos al nuestra kompetizioa
                    if (competition.fases != null) {
                        for (RESTPhase.Pha fase : competition.fases) {
                            if (fase.id == localPhaseIdSelected) { // Encontraos al nuestra fasia
                                if (fase.grupos != null) {
                                    String groupName = null;
                                    // Scans every entry without breaking, so with duplicate ids
                                    // the last match supplies the name.
                                    for (RESTGroup.Gr group : fase.grupos) {
                                        if (group.id == localGroupIdSelected) {
                                            groupName = group.nombre;
                                        }
                                    }
                                    // Null parts become empty strings. Example: competition nombre
                                    // "Liga" and entry nombre "A" give "Liga (A)"; with no
                                    // matching entry the result is "Liga ()".
                                    return String.format("%s (%s)", (competition.nombre != null ? competition.nombre : ""), (groupName != null ? groupName : ""));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when datos is null, or when no competition and phase pair with a non-null grupos
        // matches.
        return "";
    }

    // option: 1 partidos, 2 clasificacion, 3 calendario, 4 goleadores, 16 amonestaciones
    public void clearData(long localCompetitionIdSelected, long localPhaseIdSelected, long localGroupIdSelected, int option) {
        // Clears one kind of stored data on every matching entry, chosen by comparing option with
        // the HomeActivity fragment constants. An option matching none of them changes nothing.
        if (datos != null) {
            for (Comp competition : datos) {
                if (competition.id == localCompetitionIdSelected) { // Encontraos al nuestra kompetizioa
                    if (competition.fases != null) {
                        for (RESTPhase.Pha fase : competition.fases) {
                            if (fase.id == localPhaseIdSelected) { // Encontraos al nuestra fasia
                                if (fase.grupos != null) {
                                    for (RESTGroup.Gr group : fase.grupos) {
                                        if (group.id == localGroupIdSelected) { // Encontraos al nuestro GRUPO!!
                                            if (option == HomeActivity.FRAGMENT_RESULTS) { // borramos el total days
                                                if (group.matchesPerGroup != null) {
                                                    // Clearing before nulling empties the map object
                                                    // itself, so any code still holding that same map
                                                    // reference also sees it empty.
                                                    group.matchesPerGroup.clear();

                                                }
                                                group.matchesPerGroup = null;
                                                // Resetting both counts to 0 makes both IsKnown
                                                // checks return false.
                                                // getTotalMatchDaysForCompetitionPhaseAndGroup then
                                                // returns 0 rather than -1.
                                                group.totalDays = 0;
                                                group.lastMatchDay = 0;
                                            } else if (option == HomeActivity.FRAGMENT_CLASSIFICATION) {
                                                // Each branch nulls only its own field; other stored
                                                // data on the same entry stays.
                                                group.classification = null;
                                            } else if (option == HomeActivity.FRAGMENT_CALENDAR) {
                                                group.calendar = null;
                                            } else if (option == HomeActivity.FRAGMENT_STATS) {
                                                group.scorers = null;
                                            } else if (option == HomeActivity.FRAGMENT_STATS_ADMONITIONS) {
                                                group.admonitions = null;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * True only if a matching entry already holds a non-null classification.
     */
    public boolean classificationForSelectedGroupIsAlreadyKnown(long localCompetitionIdSelected, long localPhaseIdSelected, long localGroupIdSelected) {
        if (datos != null) {
            for (Comp competition : datos) {
                if (competition.id == localCompetitionIdSelected) { // Encontraos al nuestra kompetizioa
                    if (competition.fases != null) {
                        for (RESTPhase.Pha fase : competition.fases) {
                            if (fase.id == localPhaseIdSelected) { // Encontraos al nuestra fasia
                                if (fase.grupos != null) {
                                    for (RESTGroup.Gr group : fase.grupos) {
                                        if (group.id == localGroupIdSelected) {
                                            if (group.classification != null) {
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the first non-null classification among matching entries; null means none is stored.
     */
    public RESTClassification getClassificationForCompetitionPhaseAndGroup(long localCompetitionIdSelected, long localPhaseIdSelected, long localGroupIdSelected) {
        if (datos != null) {
            for (Comp competition : datos) {
                if (competition.id == localCompetitionIdSelected) { // Encontraos al nuestra kompetizioa
                    if (competition.fases != null) {
                        for (RESTPhase.Pha fase : competition.fases) {
                            if (fase.id == localPhaseIdSelected) { // Encontraos al nuestra fasia
                                if (fase.grupos != null) {
                                    for (RESTGroup.Gr group : fase.grupos) {
                                        if (group.id == localGroupIdSelected) {
                                            if (group.classification != null) {
                                                return group.classification;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Assigns to every matching entry. Passing null has the same effect as clearData with
     * FRAGMENT_CLASSIFICATION. If any level is missing, it silently does nothing.
     */
    public void setClassificationForCompetitionPhaseAndGroup(long localCompetitionIdSelected, long localPhaseIdSelected, long localGroupIdSelected, RESTClassification classification) {
        if (datos != null) {
            for (Comp competition : datos) {
                if (competition.id == localCompetitionIdSelected) { // Encontraos al nuestra kompetizioa
                    if (competition.fases != null) {
                        for (RESTPhase.Pha fase : competition.fases) {
                            if (fase.id == localPhaseIdSelected) { // Encontraos al nuestra fasia
                                if (fase.grupos != null) {
                                    for (RESTGroup.Gr group : fase.grupos) {
                                        if (group.id == localGroupIdSelected) {
                                            group.classification = classification;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same walk as classificationForSelectedGroupIsAlreadyKnown, but it tests calendar.
     */
    public boolean calendarForSelectedGroupIsAlreadyKnown(long localCompetitionIdSelected, long localPhaseIdSelected, long localGroupIdSelected) {
        if (datos != null) {
            for (Comp competition : datos) {
                if (competition.id == localCompetitionIdSelected) { // Encontraos al nuestra kompetizioa
                    if (competition.fases != null) {
                        for (RESTPhase.Pha fase : competition.fases) {
                            if (fase.id == localPhaseIdSelected) { // Encontraos al nuestra fasia
                                if (fase.grupos != null) {
                                    for (RESTGroup.Gr group : fase.grupos) {
                                        if (group.id == localGroupIdSelected) {
                                            if (group.calendar != null) {
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;

    }

    /**
     * Returns the first non-null calendar among matching entries, or null.
     */
    public RESTCalendar getCalendarForCompetitionPhaseAndGroup(long localCompetitionIdSelected, long localPhaseIdSelected, long localGroupIdSelected) {
        if (datos != null) {
            for (Comp competition : datos) {
                if (competition.id == localCompetitionIdSelected) { // Encontraos al nuestra kompetizioa
                    if (competition.fases != null) {
                        for (RESTPhase.Pha fase : competition.fases) {
                            if (fase.id == localPhaseIdSelected) { // Encontraos al nuestra fasia
                                if (fase.grupos != null) {
                                    for (RESTGroup.Gr group : fase.grupos) {
                                        if (group.id == localGroupIdSelected) {
                                            if (group.calendar != null) {
                                                return group.calendar;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Overwrites calendar on every matching entry. Passing null matches the FRAGMENT_CALENDAR
     * branch of clearData.
     */
    public void setCalendarForCompetitionPhaseAndGroup(long localCompetitionIdSelected, long localPhaseIdSelected, long localGroupIdSelected, RESTCalendar calendar) {
        if (datos != null) {
            for (Comp competition : datos) {
                if (competition.id == localCompetitionIdSelected) { // Encontraos al nuestra kompetizioa
                    if (competition.fases != null) {
                        for (RESTPhase.Pha fase : competition.fases) {
                            if (fase.id == localPhaseIdSelected) { // Encontraos al nuestra fasia
                                if (fase.grupos != null) {
                                    for (RESTGroup.Gr group : fase.grupos) {
                                        if (group.id == localGroupIdSelected) {
                                            group.calendar = calendar;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * True once any matching entry holds non-null scorers; clearData with FRAGMENT_STATS removes
     * them again.
     */
    public boolean scorersForSelectedGroupAreAlreadyKnown(long localCompetitionIdSelected, long localPhaseIdSelected, long localGroupIdSelected) {
        if (datos != null) {
            for (Comp competition : datos) {
                if (competition.id == localCompetitionIdSelected) { // Encontraos al nuestra kompetizioa
                    if (competition.fases != null) {
                        for (RESTPhase.Pha fase : competition.fases) {
                            if (fase.id == localPhaseIdSelected) { // Encontraos al nuestra fasia
                                if (fase.grupos != null) {
                                    for (RESTGroup.Gr group : fase.grupos) {
                                        if (group.id == localGroupIdSelected) {
                                            if (group.scorers != null) {
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;

    }

    /**
     * Tests zamora. Within this class, only setZamoraForCompetitionPhaseAndGroup changes that
     * field.
     */
    public boolean zamoraForSelectedGroupAreAlreadyKnown(long localCompetitionIdSelected, long localPhaseIdSelected, long localGroupIdSelected) {
        if (datos != null) {
            for (Comp competition : datos) {
                if (competition.id == localCompetitionIdSelected) { // Encontraos al nuestra kompetizioa
                    if (competition.fases != null) {
                        for (RESTPhase.Pha fase : competition.fases) {
                            if (fase.id == localPhaseIdSelected) { // Encontraos al nuestra fasia
                                if (fase.grupos != null) {
                                    for (RESTGroup.Gr group : fase.grupos) {
                                        if (group.id == localGroupIdSelected) {
                                            if (group.zamora != null) {
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;

    }

    /**
     * Tests admonitions, which clearData with FRAGMENT_STATS_ADMONITIONS sets back to null.
     */
    public boolean admonitionsForSelectedGroupAreAlreadyKnown(long localCompetitionIdSelected, long localPhaseIdSelected, long localGroupIdSelected) {
        if (datos != null) {
            for (Comp competition : datos) {
                if (competition.id == localCompetitionIdSelected) { // Encontraos al nuestra kompetizioa
                    if (competition.fases != null) {
                        for (RESTPhase.Pha fase : competition.fases) {
                            if (fase.id == localPhaseIdSelected) { // Encontraos al nuestra fasia
                                if (fase.grupos != null) {
                                    for (RESTGroup.Gr group : fase.grupos) {
                                        if (group.id == localGroupIdSelected) {
                                            if (group.admonitions != null) {
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;

    }

    /**
     * Returns the first non-null scorers among matching entries, or null.
     */
    public RESTScorer getScorersForCompetitionPhaseAndGroup(long localCompetitionIdSelected, long localPhaseIdSelected, long localGroupIdSelected) {
        if (datos != null) {
            for (Comp competition : datos) {
                if (competition.id == localCompetitionIdSelected) { // Encontraos al nuestra kompetizioa
                    if (competition.fases != null) {
                        for (RESTPhase.Pha fase : competition.fases) {
                            if (fase.id == localPhaseIdSelected) { // Encontraos al nuestra fasia
                                if (fase.grupos != null) {
                                    for (RESTGroup.Gr group : fase.grupos) {
                                        if (group.id == localGroupIdSelected) {
                                            if (group.scorers != null) {
                                                return group.scorers;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the first non-null zamora among matching entries, or null.
     */
    public RESTZamora getZamoraForCompetitionPhaseAndGroup(long localCompetitionIdSelected, long localPhaseIdSelected, long localGroupIdSelected) {
        if (datos != null) {
            for (Comp competition : datos) {
                if (competition.id == localCompetitionIdSelected) { // Encontraos al nuestra kompetizioa
                    if (competition.fases != null) {
                        for (RESTPhase.Pha fase : competition.fases) {
                            if (fase.id == localPhaseIdSelected) { // Encontraos al nuestra fasia
                                if (fase.grupos != null) {
                                    for (RESTGroup.Gr group : fase.grupos) {
                                        if (group.id == localGroupIdSelected) {
                                            if (group.zamora != null) {
                                                return group.zamora;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the first non-null admonitions among matching entries, or null.
     */
    public RESTAdmonition getAdmonitionsForCompetitionPhaseAndGroup(long localCompetitionIdSelected, long localPhaseIdSelected, long localGroupIdSelected) {
        if (datos != null) {
            for (Comp competition : datos) {
                if (competition.id == localCompetitionIdSelected) { // Encontraos al nuestra kompetizioa
                    if (competition.fases != null) {
                        for (RESTPhase.Pha fase : competition.fases) {
                            if (fase.id == localPhaseIdSelected) { // Encontraos al nuestra fasia
                                if (fase.grupos != null) {
                                    for (RESTGroup.Gr group : fase.grupos) {
                                        if (group.id == localGroupIdSelected) {
                                            if (group.admonitions != null) {
                                                return group.admonitions;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Writes the single argument into the admonitions field of every matching entry. If any level
     * is missing, it does nothing.
     */
    public void setAdmonitionForCompetitionPhaseAndGroup(long localCompetitionIdSelected, long localPhaseIdSelected, long localGroupIdSelected, RESTAdmonition admonition) {
        if (datos != null) {
            for (Comp competition : datos) {
                if (competition.id == localCompetitionIdSelected) { // Encontraos al nuestra kompetizioa
                    if (competition.fases != null) {
                        for (RESTPhase.Pha fase : competition.fases) {
                            if (fase.id == localPhaseIdSelected) { // Encontraos al nuestra fasia
                                if (fase.grupos != null) {
                                    for (RESTGroup.Gr group : fase.grupos) {
                                        if (group.id == localGroupIdSelected) {
                                            group.admonitions = admonition;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Overwrites scorers on every matching entry. Passing null has the same effect as clearData
     * with FRAGMENT_STATS.
     */
    public void setScorersForCompetitionPhaseAndGroup(long localCompetitionIdSelected, long localPhaseIdSelected, long localGroupIdSelected, RESTScorer scorer) {
        if (datos != null) {
            for (Comp competition : datos) {
                if (competition.id == localCompetitionIdSelected) { // Encontraos al nuestra kompetizioa
                    if (competition.fases != null) {
                        for (RESTPhase.Pha fase : competition.fases) {
                            if (fase.id == localPhaseIdSelected) { // Encontraos al nuestra fasia
                                if (fase.grupos != null) {
                                    for (RESTGroup.Gr group : fase.grupos) {
                                        if (group.id == localGroupIdSelected) {
                                            group.scorers = scorer;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Overwrites zamora on every matching entry. Like the other setters, it silently does nothing
     * until phases and grupos are attached.
     */
    public void setZamoraForCompetitionPhaseAndGroup(long localCompetitionIdSelected, long localPhaseIdSelected, long localGroupIdSelected, RESTZamora zamora) {
        if (datos != null) {
            for (Comp competition : datos) {
                if (competition.id == localCompetitionIdSelected) { // Encontraos al nuestra kompetizioa
                    if (competition.fases != null) {
                        for (RESTPhase.Pha fase : competition.fases) {
                            if (fase.id == localPhaseIdSelected) { // Encontraos al nuestra fasia
                                if (fase.grupos != null) {
                                    for (RESTGroup.Gr group : fase.grupos) {
                                        if (group.id == localGroupIdSelected) {
                                            group.zamora = zamora;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
