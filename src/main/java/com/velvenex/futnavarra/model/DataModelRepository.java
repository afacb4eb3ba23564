/*
 * Declares every data call the presenters make, grouped by screen. Most calls take no ids and work
 * on the current selection. The select and set methods must therefore run before the data that
 * depends on them is asked for, and a later selection changes what the same call returns.
 * Index-based methods address the competition tree by position within the lists that
 * getDatosIniciales, getPhasesForCompetition and getGroupsForCompetition have loaded.
 */
package com.velvenex.futnavarra.model;

import android.app.Activity;

import com.velvenex.futnavarra.model.entities.FavouriteEntity;
import com.velvenex.futnavarra.model.entities.New;
import com.velvenex.futnavarra.model.entities.ResultsMatch;
import com.velvenex.futnavarra.model.entities.ISpotDirectAdvertisments;
import com.velvenex.futnavarra.model.interfaces.ISpotAddUserListener;
import com.velvenex.futnavarra.model.interfaces.ISpotClientDataListener;
import com.velvenex.futnavarra.model.interfaces.ISpotDirectAdvertismentsListener;
import com.velvenex.futnavarra.model.interfaces.ISpotNonDirectAdvertismentsListener;
import com.velvenex.futnavarra.model.interfaces.RESTActaListener;
import com.velvenex.futnavarra.model.interfaces.RESTAdmonitionsListener;
import com.velvenex.futnavarra.model.interfaces.RESTAmonestacionesListener;
import com.velvenex.futnavarra.model.interfaces.RESTCalendarListener;
import com.velvenex.futnavarra.model.interfaces.RESTClassificationListener;
import com.velvenex.futnavarra.model.interfaces.RESTClinicsListener;
import com.velvenex.futnavarra.model.interfaces.RESTDatosInicialesListener;
import com.velvenex.futnavarra.model.interfaces.RESTFairPlayListener;
import com.velvenex.futnavarra.model.interfaces.RESTFechaJornadaListener;
import com.velvenex.futnavarra.model.interfaces.RESTGroupsListener;
import com.velvenex.futnavarra.model.interfaces.RESTLineUpListener;
import com.velvenex.futnavarra.model.interfaces.RESTMatchRecordListener;
import com.velvenex.futnavarra.model.interfaces.RESTMatchesListener;
import com.velvenex.futnavarra.model.interfaces.RESTPhasesListener;
import com.velvenex.futnavarra.model.interfaces.RESTPlayerFindListener;
import com.velvenex.futnavarra.model.interfaces.RESTPlayerListener;
import com.velvenex.futnavarra.model.interfaces.RESTRegisterForPush;
import com.velvenex.futnavarra.model.interfaces.RESTRetrieveFavouriteGroupsListener;
import com.velvenex.futnavarra.model.interfaces.RESTSancionadosListener;
import com.velvenex.futnavarra.model.interfaces.RESTScorersListener;
import com.velvenex.futnavarra.model.interfaces.RESTTeamListener;
import com.velvenex.futnavarra.model.interfaces.RESTTeamsFindListener;
import com.velvenex.futnavarra.model.interfaces.RESTVideosYoutubeListener;
import com.velvenex.futnavarra.model.interfaces.RESTZamoraListener;
import com.velvenex.futnavarra.view.activity.HomePresenterFacade;

import java.util.List;

/**
 * The data-access contract of the presenters. Requests are asynchronous and answer through the
 * listener on the main thread. "Selected" means the competition, phase, group, match or team set
 * by the select methods.
 */
public interface DataModelRepository {

    // Competition tree and selection
    void getDatosIniciales(RESTDatosInicialesListener listener);
    /**
     * RESTModelRepository answers at once through phasesRetrieved, with the tree unchanged, when
     * the phases are already loaded or the index is out of range.
     */
    void getPhasesForCompetition(int compIndex, RESTPhasesListener listener);
    /**
     * The competition's phases must already be loaded; otherwise RESTModelRepository answers at
     * once without asking for groups.
     */
    void getGroupsForCompetition(int compIndex, int phaseIndex, RESTGroupsListener listener);
    /**
     * Ends in exactly one of favouriteContentsAreOK, favouriteContentsAreKO or
     * favouriteContentsRetrieveFailed. KO means an id is not in the tree; failed means a request
     * did not succeed.
     */
    void retrieveContentsFromFavouriteGroup(long idCompetition, long idPhase, long idGroup, RESTRetrieveFavouriteGroupsListener listener);
    void selectCompetitionEntityFromIndexes(int indexComp, int indexPhase, int indexGroup, HomePresenterFacade facade);
    void setCompetitionsFaseGrupo(long nComp, long nFase, long nGrupo);
    long getSelectedCompetitionID();
    long getSelectedPhaseID();
    long getSelectedGroupID();
    String getNameForSelectedGroup();
    String getTextForCompetitionWithIndex(int indexComp);
    String getTextForPhaseFromCompetition(int indexPhase, int indexComp);
    String getTextForGroupFromCometitionAndPhase(int indexComp, int indexPhase, int indexGroup);
    long getIDForCompetitionWithIndex(int indexComp);
    long getIDForPhaseFromCompetition(int indexPhase, int indexComp);
    long getIDForGroupFromIndexes(int indexComp, int indexPhase, int indexGroup);
    int getSizeOfPhasesForCompetition(int indexComp);
    int getSizeOfGroupsForCompetitionAndPhase(int indexComp, int indexPhase);
    List<FavouriteEntity> readFavouriteEntities();
    void updateFavourites(List<FavouriteEntity> listFavourites);
    boolean isPublic();
    void setPublic(boolean isPublic);
    void clearDataForSelectedGroup(int callId);

    // Results and match
    void getFechasJornada(RESTFechaJornadaListener listener);
    void getMatches(RESTMatchesListener listener, int matchDay);
    /**
     * RESTModelRepository returns -1 while the current day of the selected group is unknown.
     */
    int getCurrentMatchDayForSelectedGroup();
    void selectMatchFromID(long matchID);
    /**
     * Only stores the day; no request is made.
     */
    void selectMatchDay(int matchDay);
    long getSelectedMatchID();
    int getSelectedMatchDay();
    /**
     * Null when the selected match is not among the match days already loaded for the selected
     * group.
     */
    ResultsMatch getSelectedMatch();
    /**
     * Empty string, never null, when no URL is stored for the team.
     */
    String getURLForTeam(long teamID);
    /**
     * Uses the selected match id. Records and line-ups are cached per match, while getActa asks
     * the server on every call.
     */
    void getMatchRecord(RESTMatchRecordListener listener);
    void getLineUp(RESTLineUpListener listener);
    void getActa(RESTActaListener listener);

    // Group data
    void getClassification(RESTClassificationListener listener);
    void getCalendar(RESTCalendarListener listener);
    void getScorers(RESTScorersListener listener);
    void getZamora(RESTZamoraListener listener);
    void getAdmonitions(RESTAdmonitionsListener listener);
    String getURLForAdmonitionAtIndex(int index);
    void getAmonestaciones(RESTAmonestacionesListener listener);
    void removeAmonestacion(long idGroupCat);
    void getSancionados(RESTSancionadosListener listener);
    void removeSancionados(long gID);
    void getFairPlay(RESTFairPlayListener listener);

    // Teams and players
    void selectTeamFromID(long teamID);
    long getSelectedTeamID();
    /**
     * Sends the selected team and the selected group; a cached team is reused only for the same
     * group.
     */
    void getTeam(RESTTeamListener listener);
    void getDetallesPlayer(long playerID, RESTPlayerListener listener);
    /**
     * For both searches, a null list in the answer reaches the listener as an empty one.
     */
    void findPlayers(String name, RESTPlayerFindListener listener);
    void findTeams(String name, RESTTeamsFindListener listener);

    // Push
    void registerForPush(String token, RESTRegisterForPush listener);
    /**
     * Sends the stored push id and deletes it locally only after the server accepts.
     */
    void unregisterForPush(RESTRegisterForPush listener);
    /**
     * If the device has no push id yet, RESTModelRepository registers it with its Firebase token
     * before subscribing.
     */
    void registerEntityForPush(String id, int type, RESTRegisterForPush listener);
    void unregisterEntityForPush(String id, int type, RESTRegisterForPush listener);
    /**
     * RESTModelRepository checks this to decide whether a push id must be obtained before a
     * subscription.
     */
    boolean isNotification();
    String getPushId();

    // Other screens
    void getClinicasNavarra(RESTClinicsListener listener);
    void getVideosYoutube(RESTVideosYoutubeListener listener);
    void selectNew(New item);
    New getSelectedNew();
    /**
     * Good client data is also posted on the EventBus as ClientDataReceived.
     */
    void getISpotDataClient(ISpotClientDataListener listener);
    void getISpotDirectAdvertisments(ISpotDirectAdvertismentsListener listener);
    void getISpotNonDirectAdvertisments(ISpotNonDirectAdvertismentsListener listener);
    /**
     * The Firebase token is sent together with the platform name android.
     */
    void addUserToIspot(String firebaseToken, ISpotAddUserListener listener);
    void sliderAdvertismentPressed(String url, Activity actividad);
    void setDirectAdvertisments(ISpotDirectAdvertisments directAdvertisments);
}
