/*
 * Keeps the phases of a competition, each with its groups, and acts as an in-memory store of
 * per-group data keyed by a phase id and a group id: match lists per match day, total and last
 * match day, classification, calendar, scorers, zamora and admonitions. Callers ask an "is known"
 * check, then read with the matching getter, or fetch the data and store it with the matching
 * setter. clearMatchesData resets the kind of data picked by an operation code, so the next check
 * reports it unknown. Each keyed lookup walks datos and then each phase's grupos in order,
 * skipping phases whose grupos is null. Getters stop at the first hit, while setters write to
 * every group that matches.
 */
package com.velvenex.futnavarra.model.entities.gson;

import com.velvenex.futnavarra.model.entities.FavouriteEntity;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class RESTPhase extends RESTBaseObject {

    /**
     * One phase: its id, display name and the groups the keyed lookups search. As a non-static
     * inner class it can only be created through an enclosing RESTPhase.
     */
    public class Pha {
        public long id;
        public String nombre;
        public List<RESTGroup.Gr> grupos;

        Pha(long id, String nombre, List<RESTGroup.Gr> grupos) {
            this.id = id;
            this.nombre = nombre;
            this.grupos = grupos;
        }
    }

    /**
     * Phases in list order, which getItemsForListView and the index-based methods share. The keyed
     * lookups and hasGroupsForIndex check it for null; the other index-based methods need it
     * non-null.
     */
    public List<Pha> datos;

    /**
     * Builds a one-phase list from a saved favourite. The phase id and name come from the entity,
     * and the groups are the datos of a RESTGroup built from the same entity, so this Pha holds
     * that very list object.
     */
    RESTPhase(FavouriteEntity entity) {
        this.datos = new ArrayList<>();
        RESTGroup group = new RESTGroup(entity);
        datos.add(new Pha(entity.getPhaseID(), entity.getPhaseName(), group.datos));
    }

    /**
     * Returns the phase names in datos order, so position i in the result matches index i in
     * getNameFromIndex, getIDFromIndex and the other index-based methods; null names are added as
     * null.
     */
    public List<String> getItemsForListView() {
        List<String> items = new ArrayList<>();

        for (Pha aPha : datos) {
            items.add(aPha.nombre);
        }

        return items;
    }

    String getNameFromIndex(int index) {
        return datos.get(index).nombre;
    }

    /**
     * Like the other index getters, an index outside 0..size-1 makes List.get throw
     * IndexOutOfBoundsException.
     */
    long getIDFromIndex(int index) {
        return datos.get(index).id;
    }

    /**
     * Returns the same phase id as getIDFromIndex; it differs only in being public.
     */
    public long getCIDFromIndex(int index) {
        return datos.get(index).id;
    }

    /**
     * True only when index names an existing, non-null phase whose grupos is non-null and
     * non-empty. A null datos, index -1, an index at or past the end, or an empty list give false.
     * The size test comes before any get, so with two phases an index of 2 returns false without
     * reaching get.
     */
    boolean hasGroupsForIndex(int index) {
        if (datos == null || index == -1 || datos.size() <= index || datos.size() <= 0 || datos.get(index) == null || datos.get(index).grupos == null || datos.get(index).grupos.size() <= 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Replaces the phase's group list outright, so any per-group data the old groups held is no
     * longer reachable from here; index must be valid.
     */
    void setGroupsForPhase(List<RESTGroup.Gr> grupos, int index) {
        datos.get(index).grupos = grupos;
    }

    /**
     * A lastMatchDay of 0 counts as unknown, which is the value clearMatchesData resets it to; any
     * other value, -1 included, counts as known. Returns true at the first group with the ids that
     * has it set.
     */
    boolean lastMatchDayForPhaseAndGroupIsKnown(long idCompPhase, long idCompGroup) {
        if (datos != null) {
            for (Pha aPha : datos) {
                if (aPha.id == idCompPhase && aPha.grupos != null) {
                    for (RESTGroup.Gr aGr : aPha.grupos) {
                        if (aGr.id == idCompGroup && aGr.lastMatchDay != 0) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Same walk as the check above, but for totalDays, where 0 means unknown.
     */
    boolean totalDaysForPhaseAndGroupIsKnown(long idCompPhase, long idCompGroup) {
        if (datos != null) {
            for (Pha aPha : datos) {
                if (aPha.id == idCompPhase && aPha.grupos != null) {
                    for (RESTGroup.Gr aGr : aPha.grupos) {
                        if (aGr.id == idCompGroup && aGr.totalDays != 0) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Returns totalDays of the first matching group whose value is not -1, or -1 when there is
     * none. A group reset by clearMatchesData holds 0, so this returns 0 for it while
     * totalDaysForPhaseAndGroupIsKnown reports false; call that check first.
     */
    int getTotalDaysForPhaseAndGroup(long idCompPhase, long idCompGroup) {
        if (datos != null) {
            for (Pha aPha : datos) {
                if (aPha.id == idCompPhase && aPha.grupos != null) {
                    for (RESTGroup.Gr aGr : aPha.grupos) {
                        if (aGr.id == idCompGroup && aGr.totalDays != -1) {
                            return aGr.totalDays;
                        }
                    }
                }
            }
        }

        return -1;
    }

    /**
     * Writes totalDays into every group with the ids, with no early return, so duplicate ids
     * within or across phases all get the value. An unmatched pair changes nothing and reports
     * nothing.
     */
    void setTotalDaysForPhaseAndGroup(long idCompPhase, long idCompGroup, int totalDays) {
        if (datos != null) {
            for (Pha aPha : datos) {
                if (aPha.id == idCompPhase && aPha.grupos != null) {
                    for (RESTGroup.Gr aGr : aPha.grupos) {
                        if (aGr.id == idCompGroup) {
                            aGr.totalDays = totalDays;
                        }
                    }
                }
            }
        }
    }

    /**
     * Same write-to-every-match walk as setTotalDaysForPhaseAndGroup, for lastMatchDay.
     */
    void setLastMatchDayForPhaseAndGroup(long idCompPhase, long idCompGroup, int lastMatchDay) {
        if (datos != null) {
            for (Pha aPha : datos) {
                if (aPha.id == idCompPhase && aPha.grupos != null) {
                    for (RESTGroup.Gr aGr : aPha.grupos) {
                        if (aGr.id == idCompGroup) {
                            aGr.lastMatchDay = lastMatchDay;
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the matches for one match day in each matching group. The map is created on first use
     * as a TreeMap, so entries stay sorted by match day, and storing the same matchDay again
     * replaces the earlier entry.
     */
    void setMatchesPerDayForPhaseAndGroup(long idCompPhase, long idCompGroup, int matchDay, RESTMatchesPerDay matches) {
        if (datos != null) {
            for (Pha aPha : datos) {
                if (aPha.id == idCompPhase && aPha.grupos != null) {
                    for (RESTGroup.Gr aGr : aPha.grupos) {
                        if (aGr.id == idCompGroup) {
                            if (aGr.matchesPerGroup == null) {
                                aGr.matchesPerGroup = new TreeMap<>();
                            }

                            aGr.matchesPerGroup.put(matchDay, matches);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns lastMatchDay of the first matching group whose totalDays is not -1, else -1. The
     * gate is on totalDays, so a group whose totalDays is -1 gives no result whatever its
     * lastMatchDay holds.
     */
    int getLastDayForPhaseAndGroup(long idCompPhase, long idCompGroup) {
        if (datos != null) {
            for (Pha aPha : datos) {
                if (aPha.id == idCompPhase && aPha.grupos != null) {
                    for (RESTGroup.Gr aGr : aPha.grupos) {
                        if (aGr.id == idCompGroup && aGr.totalDays != -1) {
                            return aGr.lastMatchDay;
                        }
                    }
                }
            }
        }

        return -1;
    }

    /**
     * True when some matching group's map has an entry for matchDay, even if that entry's value is
     * null.
     */
    boolean listOfMatchesForPhaseGroupAndDayAreAlreadyKnown(long idCompPhase, long idCompGroup, int matchDay) {

        if (datos != null) {
            for (Pha aPha : datos) {
                if (aPha.id == idCompPhase && aPha.grupos != null) {
                    for (RESTGroup.Gr aGr : aPha.grupos) {
                        if (aGr.id == idCompGroup && aGr.matchesPerGroup != null) {
                            if (aGr.matchesPerGroup.containsKey(matchDay)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Returns the entry for matchDay from the first matching group that has one, else null. A null
     * result can mean either no entry or a stored null.
     */
    RESTMatchesPerDay getListOfMatchesForPhaseGroupAndDay(long idCompPhase, long idCompGroup, int matchDay) {
        if (datos != null) {
            for (Pha aPha : datos) {
                if (aPha.id == idCompPhase && aPha.grupos != null) {
                    for (RESTGroup.Gr aGr : aPha.grupos) {
                        if (aGr.id == idCompGroup && aGr.matchesPerGroup != null) {
                            if (aGr.matchesPerGroup.containsKey(matchDay)) {
                                return aGr.matchesPerGroup.get(matchDay);
                            }
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Formats the competition name with the group name in parentheses: "Liga" and group "Grupo 2"
     * give "Liga (Grupo 2)". Only the first phase with the id and non-null grupos is used, and
     * within it the last group with the id wins. If no group matches the result is "Liga ()", null
     * inputs become empty text, and with no matching phase the result is "".
     */
    String getNameForPhaseAndGroup(String nameComp, long idCompPhase, long idCompGroup) {
        if (datos != null) {
            for (Pha aPha : datos) {
                if (aPha.id == idCompPhase && aPha.grupos != null) {
                    String nameGr = null;

                    for (RESTGroup.Gr aGr : aPha.grupos) {
                        if (aGr.id == idCompGroup) {
                            nameGr = aGr.nombre;
                        }
                    }

                    return String.format("%s (%s)",
                            (nameComp == null ? "" : nameComp),
                            (nameGr == null ? "" : nameGr)
                    );
                }
            }
        }

        return "";
    }

    /**
     * Resets one kind of cached data in every group matching the ids. The kind is chosen by
     * comparing typeOperation against the HomeActivity fragment constants, and any other code
     * changes nothing. Each branch puts its field back to the value its "is known" check treats as
     * unknown.
     */
    void clearMatchesData(long idCompPhase, long idCompGroup, int typeOperation) {
        // Buscamos el id comp phase
        if (datos != null) {
            for (Pha aPha : datos) {
                if (aPha.id == idCompPhase && aPha.grupos != null) {
                    // Buscamos el id comp group
                    for (RESTGroup.Gr aGr : aPha.grupos) {
                        if (aGr.id == idCompGroup) {
                            if (typeOperation == HomeActivity.FRAGMENT_RESULTS) {
                                if (aGr.matchesPerGroup != null) {
                                    aGr.matchesPerGroup.clear();
                                }

                                // The results reset covers the match map and both day counters
                                // together, so a later load starts from no map and unknown day
                                // counts.
                                aGr.matchesPerGroup = null;
                                aGr.totalDays = 0;
                                aGr.lastMatchDay = 0;
                            } else if (typeOperation == HomeActivity.FRAGMENT_CLASSIFICATION) {
                                aGr.classification = null;
                            } else if (typeOperation == HomeActivity.FRAGMENT_CALENDAR) {
                                aGr.calendar = null;
                            } else if (typeOperation == HomeActivity.FRAGMENT_STATS) {
                                aGr.scorers = null;
                            } else if (typeOperation == HomeActivity.FRAGMENT_STATS_ADMONITIONS) {
                                aGr.admonitions = null;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * True when a matching group holds a non-null classification; null is the unknown marker that
     * clearMatchesData restores.
     */
    boolean classificationForSelectedGroupIsAlreadyKnown(long idCompPhase, long idCompGroup) {
        if (datos != null) {
            for (Pha aPha : datos) {
                if (aPha.id == idCompPhase && aPha.grupos != null) {
                    for (RESTGroup.Gr aGr : aPha.grupos) {
                        if (aGr.id == idCompGroup && aGr.classification != null) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Returns the first non-null classification among matching groups, else null.
     */
    RESTClassification getClassificationForPhaseAndGroup(long idCompPhase, long idCompGroup) {
        if (datos != null) {
            for (Pha aPha : datos) {
                if (aPha.id == idCompPhase && aPha.grupos != null) {
                    for (RESTGroup.Gr aGr : aPha.grupos) {
                        if (aGr.id == idCompGroup && aGr.classification != null) {
                            return aGr.classification;
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Assigns to every matching group; passing null marks the classification unknown again.
     */
    void setClassificationForCompetitionPhaseAndGroup(long idCompPhase, long idCompGroup, RESTClassification classification) {
        if (datos != null) {
            for (Pha aPha : datos) {
                if (aPha.id == idCompPhase && aPha.grupos != null) {
                    for (RESTGroup.Gr aGr : aPha.grupos) {
                        if (aGr.id == idCompGroup) {
                            aGr.classification = classification;
                        }
                    }
                }
            }
        }
    }

    /**
     * The calendar check, getter and setter follow the same walk and the same rule that null means
     * unknown.
     */
    boolean calendarForSelectedGroupIsAlreadyKnown(long idCompPhase, long idCompGroup) {
        if (datos != null) {
            for (Pha aPha : datos) {
                if (aPha.id == idCompPhase && aPha.grupos != null) {
                    for (RESTGroup.Gr aGr : aPha.grupos) {
                        if (aGr.id == idCompGroup && aGr.calendar != null) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    RESTCalendar getCalendarForPhaseAndGroup(long idCompPhase, long idCompGroup) {
        if (datos != null) {
            for (Pha aPha : datos) {
                if (aPha.id == idCompPhase && aPha.grupos != null) {
                    for (RESTGroup.Gr aGr : aPha.grupos) {
                        if (aGr.id == idCompGroup && aGr.calendar != null) {
                            return aGr.calendar;
                        }
                    }
                }
            }
        }

        return null;
    }

    void setCalendarForCompetitionPhaseAndGroup(long idCompPhase, long idCompGroup, RESTCalendar calendar) {
        if (datos != null) {
            for (Pha aPha : datos) {
                if (aPha.id == idCompPhase && aPha.grupos != null) {
                    for (RESTGroup.Gr aGr : aPha.grupos) {
                        if (aGr.id == idCompGroup) {
                            aGr.calendar = calendar;
                        }
                    }
                }
            }
        }
    }

    /**
     * clearMatchesData clears scorers under FRAGMENT_STATS; otherwise the same check, getter and
     * setter pattern applies.
     */
    boolean scorersForSelectedGroupAreAlreadyKnown(long idCompPhase, long idCompGroup) {
        if (datos != null) {
            for (Pha aPha : datos) {
                if (aPha.id == idCompPhase && aPha.grupos != null) {
                    for (RESTGroup.Gr aGr : aPha.grupos) {
                        if (aGr.id == idCompGroup && aGr.scorers != null) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * No branch of clearMatchesData touches zamora, so once set it stays known until
     * setZamoraForPhaseAndGroup stores null.
     */
    boolean zamoraForSelectedGroupAreAlreadyKnown(long idCompPhase, long idCompGroup) {
        if (datos != null) {
            for (Pha aPha : datos) {
                if (aPha.id == idCompPhase && aPha.grupos != null) {
                    for (RESTGroup.Gr aGr : aPha.grupos) {
                        if (aGr.id == idCompGroup && aGr.zamora != null) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Admonitions are cleared by clearMatchesData under FRAGMENT_STATS_ADMONITIONS.
     */
    boolean admonitionsForSelectedGroupAreAlreadyKnown(long idCompPhase, long idCompGroup) {
        if (datos != null) {
            for (Pha aPha : datos) {
                if (aPha.id == idCompPhase && aPha.grupos != null) {
                    for (RESTGroup.Gr aGr : aPha.grupos) {
                        if (aGr.id == idCompGroup && aGr.admonitions != null) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Returns the first non-null scorers object among matching groups, else null; the zamora and
     * admonitions getters below work the same way.
     */
    RESTScorer getScorersForPhaseAndGroup(long idCompPhase, long idCompGroup) {
        if (datos != null) {
            for (Pha aPha : datos) {
                if (aPha.id == idCompPhase && aPha.grupos != null) {
                    for (RESTGroup.Gr aGr : aPha.grupos) {
                        if (aGr.id == idCompGroup && aGr.scorers != null) {
                            return aGr.scorers;
                        }
                    }
                }
            }
        }

        return null;
    }

    RESTZamora getZamoraForPhaseAndGroup(long idCompPhase, long idCompGroup) {
        if (datos != null) {
            for (Pha aPha : datos) {
                if (aPha.id == idCompPhase && aPha.grupos != null) {
                    for (RESTGroup.Gr aGr : aPha.grupos) {
                        if (aGr.id == idCompGroup && aGr.zamora != null) {
                            return aGr.zamora;
                        }
                    }
                }
            }
        }

        return null;
    }

    RESTAdmonition getAdmonitionsForPhaseAndGroup(long idCompPhase, long idCompGroup) {
        if (datos != null) {
            for (Pha aPha : datos) {
                if (aPha.id == idCompPhase && aPha.grupos != null) {
                    for (RESTGroup.Gr aGr : aPha.grupos) {
                        if (aGr.id == idCompGroup && aGr.admonitions != null) {
                            return aGr.admonitions;
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * As with the other setters, every matching group is written and null makes the matching check
     * report false.
     */
    void setAdmonitionsForPhaseAndGroup(long idCompPhase, long idCompGroup, RESTAdmonition admonitions) {
        if (datos != null) {
            for (Pha aPha : datos) {
                if (aPha.id == idCompPhase && aPha.grupos != null) {
                    for (RESTGroup.Gr aGr : aPha.grupos) {
                        if (aGr.id == idCompGroup) {
                            aGr.admonitions = admonitions;
                        }
                    }
                }
            }
        }
    }

    void setScorersForPhaseAndGroup(long idCompPhase, long idCompGroup, RESTScorer scorers) {
        if (datos != null) {
            for (Pha aPha : datos) {
                if (aPha.id == idCompPhase && aPha.grupos != null) {
                    for (RESTGroup.Gr aGr : aPha.grupos) {
                        if (aGr.id == idCompGroup) {
                            aGr.scorers = scorers;
                        }
                    }
                }
            }
        }
    }

    void setZamoraForPhaseAndGroup(long idCompPhase, long idCompGroup, RESTZamora zamora) {
        if (datos != null) {
            for (Pha aPha : datos) {
                if (aPha.id == idCompPhase && aPha.grupos != null) {
                    for (RESTGroup.Gr aGr : aPha.grupos) {
                        if (aGr.id == idCompGroup) {
                            aGr.zamora = zamora;
                        }
                    }
                }
            }
        }
    }
}
