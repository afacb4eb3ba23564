/*
 * Keeps an in-memory cache of REST data: a competition tree (competitions, then phases, then
 * groups, each group holding match days, classification, calendar, scorers, zamora and admonition
 * data) plus side maps keyed by group, match or team ID. The current selection of competition,
 * phase and group IDs is shared state that every "ForSelectedGroup" method reads, so it must be
 * set first, by selectCompetitionEntityFromIndexes or setCompetitionsFaseGrupo. Most cached items
 * have a known-check, a getter and a setter, and the setters catch and print exceptions instead of
 * throwing them. The class also stores favourites, a push ID and a public flag in the app's
 * private SharedPreferences, and opens slider ad links.
 */
package com.velvenex.futnavarra.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.velvenex.futnavarra.Application;
import com.velvenex.futnavarra.model.entities.Attribute;
import com.velvenex.futnavarra.model.entities.FavouriteEntity;
import com.velvenex.futnavarra.model.entities.ISpotAdvertisment;
import com.velvenex.futnavarra.model.entities.ISpotClientData;
import com.velvenex.futnavarra.model.entities.ISpotDirectAdvertisments;
import com.velvenex.futnavarra.model.entities.ISpotNonDirectAdvertisments;
import com.velvenex.futnavarra.model.entities.Team;
import com.velvenex.futnavarra.model.entities.TeamClassification;
import com.velvenex.futnavarra.model.entities.VideoYoutube;
import com.velvenex.futnavarra.model.entities.gson.RESTAdmonition;
import com.velvenex.futnavarra.model.entities.gson.RESTAmonestacion;
import com.velvenex.futnavarra.model.entities.gson.RESTCalendar;
import com.velvenex.futnavarra.model.entities.gson.RESTClassification;
import com.velvenex.futnavarra.model.entities.gson.RESTCompetition;
import com.velvenex.futnavarra.model.entities.gson.RESTFechaJornada;
import com.velvenex.futnavarra.model.entities.gson.RESTGroup;
import com.velvenex.futnavarra.model.entities.gson.RESTLineUp;
import com.velvenex.futnavarra.model.entities.gson.RESTMatchRecord;
import com.velvenex.futnavarra.model.entities.gson.RESTMatchesPerDay;
import com.velvenex.futnavarra.model.entities.gson.RESTPhase;
import com.velvenex.futnavarra.model.entities.gson.RESTSancionados;
import com.velvenex.futnavarra.model.entities.gson.RESTScorer;
import com.velvenex.futnavarra.model.entities.gson.RESTTeam;
import com.velvenex.futnavarra.model.entities.gson.RESTZamora;
import com.velvenex.futnavarra.model.entities.gson.RestDatosIniciales;
import com.velvenex.futnavarra.view.activity.HomePresenterFacade;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;
import com.velvenex.futnavarra.view.activity.home.HomePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class RESTBaseHelper {

    public ISpotClientData clientData;
    public Team equipo;
    public List<TeamClassification> estadisticasTeam;
    public RestDatosIniciales datosIniciales;
    public int numEquipos;
    ISpotDirectAdvertisments directAdvertisments;
    ISpotNonDirectAdvertisments nonDirectAdvertisments;
    /**
     * Root of the competition tree that the per-group lookups delegate to; it is created here, so
     * the reference itself is never null.
     */
    public RESTCompetition competitions = new RESTCompetition();
    public ArrayList<VideoYoutube> listVideos = new ArrayList<>();
    /**
     * Team data keyed by team ID; it is not created here, so clearDataForSelectedGroup checks it
     * for null before use.
     */
    Map<Long, RESTTeam> teams;

    public ArrayList<Attribute> listAttributes = new ArrayList<>();
    /**
     * Amonestacion data keyed by group ID; a missing key makes getAmonestacion return null.
     */
    private Map<Long, RESTAmonestacion> amonestacionMap = new HashMap<>();
    /**
     * Match-day date lists keyed by group ID; it is not created here, and
     * fechasJornadaForSelectedGroupIsAlreadyKnown treats a null map as not known.
     */
    Map<Long, List<RESTFechaJornada.FechaJornada>> fechasJornada;
    /**
     * Sanction resolutions keyed by group ID, read through the selected group ID.
     */
    private Map<Long, List<RESTSancionados.Resolucion>> sancionadosGrupo = new HashMap<>();

    String currentSeason;

    //SelectedCompetition
    long selectedCompetitionID = -1;
    /**
     * All selected IDs start at -1, and getCompeticionSelec, getPhaseSelected and getGroupSelected
     * compare against them like any other ID, so with no selection they return null unless an
     * entity really has ID -1.
     */
    long selectedPhaseID = -1;
    long selectedGroupID = -1;
    int selectedMatchDay = -1;
    /**
     * Team whose data, trajectory or statistics clearDataForSelectedGroup drops for the team call
     * ids.
     */
    long selectedTeamID = -1;
    /**
     * Key into matchRecords and lineUps when clearDataForSelectedGroup handles the match record
     * and line-up call ids.
     */
    long selectedMatchID = -1;


    /**
     * Match records and line-ups are both keyed by match ID and live outside the competition tree.
     */
    Map<Long, RESTMatchRecord> matchRecords;
    Map<Long, RESTLineUp> lineUps;
    void setNumberOfTeamsForSelectedTeam(int numEquipos) {
    }


    /**
     * Valid indexes run from 0 to size - 1; with 3 competitions, index 3 gives false.
     */
    boolean checkIfCompetitionIndexIsValid(int index) {
        return index >= 0 && index < competitions.datos.size();
    }

    /**
     * True only if some competition has this ID and at least one phase, so a competition listed
     * without phases counts as not known. The loop does not stop at the first match; the result is
     * true if any entry qualifies.
     */
    boolean checkIfCompetitionWithIDIsAlreadyKnown(long id) {
        boolean competitionIsAlreadyKnown = false;
        for (RESTCompetition.Comp c : this.competitions.datos) {
            if ((c.id == id) && (c.fases != null && c.fases.size() > 0)) {
                competitionIsAlreadyKnown = true;
            }

        }
        return competitionIsAlreadyKnown;
    }

    /**
     * True only when the competition with cid has phases and its phase with pid has at least one
     * group; a missing competition or phase gives false.
     */
    boolean alreadyHasGroupsForCompetitionAndPhaseIDs(long cid, long pid) {
        boolean alreadyHasGroups = false;

        for (RESTCompetition.Comp c : this.competitions.datos) {
            if (c.id == cid && c.fases != null && c.fases.size() > 0) {
                for (RESTPhase.Pha p : c.fases) {
                    if (p.id == pid && p.grupos != null && p.grupos.size() > 0) {
                        alreadyHasGroups = true;
                    }
                }
            }
        }

        return alreadyHasGroups;
    }


    long getCompetitionIDFromIndex(int index) {
        return competitions.getCIDFromIndex(index);
    }


    boolean alreadyHasPhasesForCompetition(int actualCompetitionIndex) {
        return competitions.hasPhasesForIndex(actualCompetitionIndex);
    }

    /**
     * The competition bounds test comes first, and && short-circuits, so
     * get(actualCompetitionIndex) is reached only with a valid index. For example, with 2
     * competitions, index 2 returns false without touching the list.
     */
    boolean checkIfPhasesIndexIsValid(int actualCompetitionIndex, int indexPhase) {
        return (actualCompetitionIndex >= 0 &&
                actualCompetitionIndex < competitions.datos.size()) &&
                (indexPhase >= 0 &&
                        indexPhase < competitions.datos.get(actualCompetitionIndex).fases.size());
    }


    /**
     * Does no bounds checking, so the indexes must already be valid (for example, checked with
     * checkIfPhasesIndexIsValid); otherwise get throws IndexOutOfBoundsException.
     */
    long getPhaseIDFromIndex(int actualCompetitionIndex, int index) {
        return competitions.datos.get(actualCompetitionIndex).fases.get(index).id;
    }


    /**
     * This method and the three that follow look up the group named by the current selected
     * competition, phase and group IDs.
     */
    boolean lastMastDayForSelectedGroupIsAlreadyKnown() {
        return competitions.lastMatchDayForCompetitionPhaseAndGroupIsKnown(selectedCompetitionID, selectedPhaseID, selectedGroupID);
    }

    int getLastDayForSelectedGroup() {
        return competitions.getLastMatchDayForCompetitionPhaseAndGroup(selectedCompetitionID, selectedPhaseID, selectedGroupID);
    }

    boolean totalDaysForSelectedGroupIsAlreadyKnown() {
        return competitions.totalDaysForCompetitionPhaseAndGroupIsKnown(selectedCompetitionID, selectedPhaseID, selectedGroupID);
    }

    int getTotalDaysForSelectedGroup() {
        return competitions.getTotalMatchDaysForCompetitionPhaseAndGroup(selectedCompetitionID, selectedPhaseID, selectedGroupID);
    }

    /**
     * Stores under explicit IDs rather than the selection, so data can be cached for a group other
     * than the selected one.
     */
    void setTotalDaysForCompetitionPhaseAndGroup(long cID, long pID, long gID, int totalDays) {
        try {
            competitions.setTotalDaysForCompetitonPhaseAndGroup(cID, pID, gID, totalDays);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    boolean fechasJornadaForSelectedGroupIsAlreadyKnown() {
        // Known only when the map exists, is not empty and holds a non-null list for the selected
        // group; a null list stored for that group also counts as not known.
        return this.fechasJornada != null && !this.fechasJornada.isEmpty() && this.fechasJornada.get(selectedGroupID) != null;
    }

    /**
     * Returns null when nothing is stored for the selected group.
     */
    List<RESTFechaJornada.FechaJornada> getFechasJornadaForSelectedGroup() {
        return this.fechasJornada.get(this.selectedGroupID);
    }

    void setFechasJornadaForGroup(long gID, List<RESTFechaJornada.FechaJornada> fechasJornada) {
        try {
            this.fechasJornada.put(gID, fechasJornada);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    boolean sancionadosForSelectedGroupIsAlreadyKnown() {
        // Same three-part test as for the match-day dates: a non-null map, not empty, and a
        // non-null entry for the selected group.
        return this.sancionadosGrupo != null && !this.sancionadosGrupo.isEmpty() && this.sancionadosGrupo.get(selectedGroupID) != null;
    }

    List<RESTSancionados.Resolucion> getSancionadosForSelectedGroup() {
        return this.sancionadosGrupo.get(this.selectedGroupID);
    }

    void setSancionadosForGroup(long gID, List<RESTSancionados.Resolucion> sancionados) {
        try {
            this.sancionadosGrupo.put(gID, sancionados);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the cached resolutions for one group, so the next known-check for it returns false.
     */
    public void removeSancionados(long gID) {
        if (this.sancionadosGrupo.containsKey(gID)) this.sancionadosGrupo.remove(gID);
    }

    void setLastMatchDayForCompetitionPhaseAndGroup(long cID, long pID, long gID, int totalDays) {
        try {
            competitions.setLastMatchDayForCompetitonPhaseAndGroup(cID, pID, gID, totalDays);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * updateUrlsTeams runs before the store, so urlsTeam already reflects this jornada even if the
     * store then throws. A null jornada fails inside the try before anything is stored.
     */
    void setMatchesPerDayForCompetitionPhaseAndGroup(long cID, long pID, long gID, int day, RESTMatchesPerDay jornada) {
        try {
            updateUrlsTeams(jornada);
            competitions.setMatchesPerDayForCompetitonPhaseAndGroup(cID, pID, gID, day, jornada);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    boolean listOfMatchesForSelectedGroupAndDayIsAlreadyKnown(int matchDay) {
        return competitions.listOfMatchesForCompetitionPhaseGroupAndDayAreAlreadyKnown(selectedCompetitionID, selectedPhaseID, selectedGroupID, matchDay);
    }

    RESTMatchesPerDay getListOfMatchesForSelectedGroupAndDay(int matchDay) {
        // These two Crashlytics log lines record the selection, the day and whether the day is
        // cached, before the read that might fail.
        FirebaseCrashlytics.getInstance().log("getListOfMatchesForSelectedGroupAndDay1 -- CID: " + selectedCompetitionID + " FASE: " + selectedPhaseID + " GROUP: " + selectedGroupID + " DAY: " + matchDay);
        FirebaseCrashlytics.getInstance().log("getListOfMatchesForSelectedGroupAndDay2" + (competitions.listOfMatchesForCompetitionPhaseGroupAndDayAreAlreadyKnown(selectedCompetitionID, selectedPhaseID, selectedGroupID, matchDay) ? "HAS" : "NOT HAS"));
        RESTMatchesPerDay jornada = competitions.getListOfMatchesForCompetitionPhaseGroupAndDay(selectedCompetitionID, selectedPhaseID, selectedGroupID, matchDay);
        // Each read rebuilds urlsTeam from the returned day, so the crest map always matches the
        // most recently read or stored day.
        updateUrlsTeams(jornada);
        return jornada;
    }

    /**
     * Crest URL per team ID, covering only the teams of the last day passed to updateUrlsTeams.
     */
    Map<Long, String> urlsTeam;

    /**
     * Builds a fresh map each time, so teams from earlier days are dropped. A team that appears
     * twice keeps the URL seen last: for matches (1 vs 2) and (3 vs 1), the map holds 1, 2 and 3,
     * and team 1 gets the visiting crest from the second match.
     */
    private void updateUrlsTeams(RESTMatchesPerDay jornada) {
        Log.e("entra en update", jornada.datos.size() + "");
        urlsTeam = new HashMap<>();
        for (RESTMatchesPerDay.Match p : jornada.datos) {
            urlsTeam.put(p.id_local, p.url_escudo_local);
            urlsTeam.put(p.id_visitante, p.url_escudo_visitante);
        }
        Log.e("urlsTeam", urlsTeam.size() + " num");
    }

    boolean classificationForSelectedGroupIsAlreadyKnown() {
        // Classification, calendar, scorer, zamora and admonition data all follow the same
        // pattern: check and get by the selected IDs, set by explicit IDs.
        return competitions.classificationForSelectedGroupIsAlreadyKnown(selectedCompetitionID, selectedPhaseID, selectedGroupID);
    }

    RESTClassification getClassificationForSelectedGroup() {
        return competitions.getClassificationForCompetitionPhaseAndGroup(selectedCompetitionID, selectedPhaseID, selectedGroupID);
    }

    void setClassificationForCompetitionPhaseAndGroup(long cID, long pID, long gID, RESTClassification clasificacion) {
        try {
            competitions.setClassificationForCompetitionPhaseAndGroup(cID, pID, gID, clasificacion);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    boolean calendarForSelectedGroupIsAlreadyKnown() {
        return competitions.calendarForSelectedGroupIsAlreadyKnown(selectedCompetitionID, selectedPhaseID, selectedGroupID);
    }

    RESTCalendar getCalendarForSelectedGroup() {
        return competitions.getCalendarForCompetitionPhaseAndGroup(selectedCompetitionID, selectedPhaseID, selectedGroupID);
    }

    void setCalendarForCompetitionPhaseAndGroup(long cID, long pID, long gID, RESTCalendar calendar) {
        try {
            competitions.setCalendarForCompetitionPhaseAndGroup(cID, pID, gID, calendar);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    boolean scorersForSelectedGroupAreAlreadyKnown() {
        return competitions.scorersForSelectedGroupAreAlreadyKnown(selectedCompetitionID, selectedPhaseID, selectedGroupID);
    }

    boolean zamoraForSelectedGroupAreAlreadyKnown() {
        return competitions.zamoraForSelectedGroupAreAlreadyKnown(selectedCompetitionID, selectedPhaseID, selectedGroupID);
    }

    boolean admonitionsForSelectedGroupAreAlreadyKnown() {
        return competitions.admonitionsForSelectedGroupAreAlreadyKnown(selectedCompetitionID, selectedPhaseID, selectedGroupID);
    }

    RESTScorer getScorersForSelectedGroup() {
        return competitions.getScorersForCompetitionPhaseAndGroup(selectedCompetitionID, selectedPhaseID, selectedGroupID);
    }

    RESTZamora getZamoraForSelectedGroup() {
        return competitions.getZamoraForCompetitionPhaseAndGroup(selectedCompetitionID, selectedPhaseID, selectedGroupID);
    }

    RESTAdmonition getAdmonitionsForSelectedGroup() {
        return competitions.getAdmonitionsForCompetitionPhaseAndGroup(selectedCompetitionID, selectedPhaseID, selectedGroupID);
    }

    /**
     * Like the other tree setters, any exception from the tree is printed and the call returns
     * normally.
     */
    void setAdmonitionsForCompetitionPhaseAndGroup(long cID, long pID, long gID, RESTAdmonition admonitions) {
        try {
            competitions.setAdmonitionForCompetitionPhaseAndGroup(cID, pID, gID, admonitions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void setScorersForCompetitionPhaseAndGroup(long cID, long pID, long gID, RESTScorer scorers) {
        try {
            competitions.setScorersForCompetitionPhaseAndGroup(cID, pID, gID, scorers);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void setZamoraForCompetitionPhaseAndGroup(long cID, long pID, long gID, RESTZamora zamora) {
        try {
            competitions.setZamoraForCompetitionPhaseAndGroup(cID, pID, gID, zamora);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearDataForSelectedGroup(int callId) {
        // These call ids keep their data outside the competition tree
        if (callId == HomeActivity.FRAGMENT_MATCHRECORD || callId == HomeActivity.FRAGMENT_MATCHRECORD_LINEUP || callId == HomeActivity.FRAGMENT_TEAM_CALENDAR || callId == HomeActivity.FRAGMENT_TEAM_STATS || callId == HomeActivity.FRAGMENT_TEAM_TEAMDATA) {
            // Match records and line-ups are removed whole by selected match ID, and team data is
            // removed whole by selected team ID. The calendar and statistics ids only strip that
            // part from the cached team.
            if (callId == HomeActivity.FRAGMENT_MATCHRECORD) {
                if (matchRecords != null && matchRecords.containsKey(selectedMatchID))
                    matchRecords.remove(selectedMatchID);
            } else if (callId == HomeActivity.FRAGMENT_MATCHRECORD_LINEUP) {
                if (lineUps != null && lineUps.containsKey(selectedMatchID))
                    lineUps.remove(selectedMatchID);
            } else if (callId == HomeActivity.FRAGMENT_TEAM_TEAMDATA) {
                if (teams != null && teams.containsKey(selectedTeamID))
                    teams.remove(selectedTeamID);
            } else if (callId == HomeActivity.FRAGMENT_TEAM_CALENDAR) {
                if (teams != null && teams.containsKey(selectedTeamID)) {
                    teams.get(selectedTeamID).removeTrajectory();
                }
            } else {
                // Given the outer test, only FRAGMENT_TEAM_STATS reaches this branch.
                if (teams != null && teams.containsKey(selectedTeamID)) {
                    teams.get(selectedTeamID).removeStatistics();
                }
            }
        } else {
            // Every other call id clears its data from the selected group's node in the
            // competition tree.
            competitions.clearData(selectedCompetitionID, selectedPhaseID, selectedGroupID, callId);
        }
    }

    public String getTextForCompetitionWithIndex(int indexComp) {
        return competitions.getNameFromIndex(indexComp);
    }

    public long getIDForCompetitionWithIndex(int indexComp) {
        return competitions.getIDFromIndex(indexComp);
    }

    /**
     * The argument order is phase index first, then competition index, unlike the group methods
     * below, which take the competition index first.
     */
    public String getTextForPhaseFromCompetition(int indexPhase, int indexComp) {
        return competitions.getNameForPhase(indexPhase, indexComp);
    }

    public long getIDForPhaseFromCompetition(int indexPhase, int indexComp) {
        return competitions.getIDForPhase(indexPhase, indexComp);
    }

    public String getTextForGroupFromCometitionAndPhase(int indexComp, int indexPhase, int indexGroup) {
        return competitions.getNameForGroup(indexComp, indexPhase, indexGroup);
    }

    public long getIDForGroupFromIndexes(int indexComp, int indexPhase, int indexGroup) {
        return competitions.getIDForGroupFromIndexes(indexComp, indexPhase, indexGroup);
    }

    /**
     * The IDs are assigned one after another, so if a later index is out of range, the earlier IDs
     * keep their new values and the selection ends up partly changed.
     */
    public void selectCompetitionEntityFromIndexes(int indexComp, int indexPhase, int indexGroup, HomePresenterFacade facade) {
        try {

            selectedCompetitionID = competitions.getCIDFromIndex(indexComp);
            selectedPhaseID = competitions.datos.get(indexComp).fases.get(indexPhase).id;
            selectedGroupID = competitions.datos.get(indexComp).fases.get(indexPhase).grupos.get(indexGroup).id;
        } catch (Exception e) {
            e.printStackTrace();
            if (facade != null) {
                // The toast is shown only when the facade's runtime class is exactly
                // HomePresenter; comparing canonical names does not match subclasses.
                if (facade.getClass().getCanonicalName().equals(HomePresenter.class.getCanonicalName())) {
                    ((HomePresenter) facade).toastMessage("Disculpe las molestias, ha habido un error de concordancia de datos. Por favor vuelva a intentarlo y si el error persiste, cierre la aplicación y vuelva a abrirla. Gracias");
                }
            }
        }

    }

    public int getSizeOfPhasesForCompetition(int indexComp) {
        // Returns 0 when the competition has no phases, so callers can loop over the result
        // without a separate check.
        if (this.competitions.hasPhasesForIndex(indexComp)) {
            return this.competitions.datos.get(indexComp).fases.size();
        }
        return 0;
    }

    /**
     * Returns 0 when the phase has no groups.
     */
    public int getSizeOfGroupsForCompetitionAndPhase(int indexComp, int indexPhase) {
        if (this.competitions.hasGroupsForCompetitionAndPhase(indexComp, indexPhase)) {
            return this.competitions.datos.get(indexComp).fases.get(indexPhase).grupos.size();
        }
        return 0;
    }

    /**
     * Returns an empty list when the key is missing or the stored JSON parses to null. Otherwise
     * it returns a new list holding the deserialized array in stored order.
     */
    public List<FavouriteEntity> readFavouriteEntities() {
        List<FavouriteEntity> favouriteEntities = new ArrayList<>();
        SharedPreferences pPrefs = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), Context.MODE_PRIVATE);
        if (pPrefs.contains("gruposFavoritos")) {
            String json = pPrefs.getString("gruposFavoritos", null);
            FavouriteEntity[] arrayFavourites = new Gson().fromJson(json, FavouriteEntity[].class);
            favouriteEntities = new ArrayList<>();
            if (arrayFavourites != null) favouriteEntities.addAll(Arrays.asList(arrayFavourites));
        }
        return favouriteEntities;
    }

    /**
     * Serializes the whole list and replaces the stored value, so removing a favourite means
     * passing the list without it.
     */
    public void updateFavourites(List<FavouriteEntity> listFavourites) {
        SharedPreferences.Editor prefsEditor = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), Context.MODE_PRIVATE).edit();
        String json = new Gson().toJson(listFavourites);
        prefsEditor.putString("gruposFavoritos", json);
        prefsEditor.apply();
        prefsEditor.commit();
    }

    /**
     * Notifications count as enabled purely from the presence of the push_id key, whatever its
     * value.
     */
    public boolean isNotification() {
        SharedPreferences pPrefs = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), Context.MODE_PRIVATE);
        return pPrefs.contains("push_id");
    }

    public void setPushId(String id) {
        SharedPreferences.Editor prefsEditor = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), Context.MODE_PRIVATE).edit();
        prefsEditor.putString("push_id", id);
        prefsEditor.apply();
        prefsEditor.commit();
    }

    public String getPushId() {
        SharedPreferences pPrefs = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), Context.MODE_PRIVATE);
        // Returns "" when the key is absent, instead of the null default.
        return pPrefs.contains("push_id") ? pPrefs.getString("push_id", null) : "";
    }

    /**
     * Also removes notificationGroup, so turning off push clears both keys together.
     */
    public void deletePushId() {
        SharedPreferences.Editor prefsEditor = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), Context.MODE_PRIVATE).edit();
        prefsEditor.remove("push_id");
        prefsEditor.remove("notificationGroup");
        prefsEditor.apply();
        prefsEditor.commit();
    }

    /**
     * Defaults to true. On the first call it writes true, so later calls take the contains branch
     * and read the stored value.
     */
    public boolean isPublic() {
        SharedPreferences preferences = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), Context.MODE_PRIVATE);
        if (preferences.contains(ConstantHelper.IS_PUBLIC)) {
            return preferences.getBoolean(ConstantHelper.IS_PUBLIC, true);
        } else {
            SharedPreferences.Editor preferencesEditor = preferences.edit();
            preferencesEditor.putBoolean(ConstantHelper.IS_PUBLIC, true);
            preferencesEditor.apply();
            return true;
        }
    }

    public void setPublic(boolean isPublic) {
        SharedPreferences.Editor preferencesEditor = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), Context.MODE_PRIVATE).edit();
        preferencesEditor.putBoolean(ConstantHelper.IS_PUBLIC, isPublic);
        preferencesEditor.apply();
    }

    // The ads shown from the day's cache, so that a tap finds them as it finds fetched ones.
    public void setDirectAdvertisments(ISpotDirectAdvertisments directAdvertisments) {
        this.directAdvertisments = directAdvertisments;
    }

    /**
     * Looks for the first slider ad whose name equals the given string and opens its URL with
     * ACTION_VIEW. A null string or no match does nothing, and exceptions, such as having no app
     * to handle the intent, are printed.
     */
    public void sliderAdvertismentPressed(String url, Activity actividad) {
        try {
            if (directAdvertisments != null) {
                if (directAdvertisments.hasSliderImage()) {

                    for (ISpotAdvertisment ad : directAdvertisments.sliderImages) {
                        if (url != null) {
                            if (ad.getAdName().equals(url)) {
                                Intent intentWeb = new Intent(Intent.ACTION_VIEW);
                                intentWeb.setData(Uri.parse(ad.getAdURL()));
                                actividad.startActivity(intentWeb);
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public String getNameForSelectedGroup() {
        return competitions.getNameForCompetitionPhaseAndGroup(selectedCompetitionID, selectedPhaseID, selectedGroupID);
    }


    /**
     * Returns null for a group with nothing stored.
     */
    public RESTAmonestacion getAmonestacion(long groupID) {
        return amonestacionMap.get(groupID);
    }

    public void setAmonestacion(long idGroupCat, RESTAmonestacion amonestacion) {
        amonestacionMap.put(idGroupCat, amonestacion);
    }

    public void removeAmonestacion(long idGroupCat) {
        if (amonestacionMap.containsKey(idGroupCat)) amonestacionMap.remove(idGroupCat);
    }

    /**
     * Sets the selection straight from IDs without checking that they exist in the competition
     * tree.
     */
    public void setCompetitionsFaseGrupo(long nComp, long nFase, long nGrupo) {
        this.selectedCompetitionID = nComp;
        this.selectedPhaseID = nFase;
        this.selectedGroupID = nGrupo;
    }

    /**
     * Linear scan over the competition list that returns the first entry whose ID equals
     * selectedCompetitionID, or null once the iterator runs out; an empty list returns null
     * straight away.
     */
    public RESTCompetition.Comp getCompeticionSelec() {
        Iterator<RESTCompetition.Comp> iterator = this.competitions.datos.iterator();

        RESTCompetition.Comp competition;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            competition = iterator.next();
        } while (competition.id != this.selectedCompetitionID);

        return competition;
    }

    /**
     * Same scan over the given competition's phases using selectedPhaseID; the fases list must not
     * be null.
     */
    public RESTPhase.Pha getPhaseSelected(RESTCompetition.Comp competicion) {
        Iterator<RESTPhase.Pha> iterator = competicion.fases.iterator();

        RESTPhase.Pha phase;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            phase = iterator.next();
        } while (phase.id != this.selectedPhaseID);

        return phase;
    }

    /**
     * Same scan over the given phase's groups using selectedGroupID; the result is null when no
     * group matches.
     */
    public RESTGroup.Gr getGroupSelected(RESTPhase.Pha fase) {
        Iterator<RESTGroup.Gr> iterator = fase.grupos.iterator();

        RESTGroup.Gr group;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            group = iterator.next();
        } while (group.id != this.selectedGroupID);

        return group;
    }

}
