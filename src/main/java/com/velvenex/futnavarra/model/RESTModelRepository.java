/*
 * Implements DataModelRepository on top of Retrofit, with one service built in the private
 * constructor and one lazily created instance. Most reads follow the same pattern: check a cache
 * inherited from RESTBaseHelper and post a hit to the main thread. On a miss they send the request
 * through enqueue, store the answer and then call the listener. Ids of the current selection are
 * copied into locals before a request, so an answer is filed under the group or match it was asked
 * for even if the selection changes while it is in flight. Subscriptions go through withPushId,
 * which registers the device for push first when needed. The favourite-group check walks the
 * competition tree, loading each missing level before going deeper.
 */
package com.velvenex.futnavarra.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessaging;
import com.velvenex.futnavarra.Application;
import com.velvenex.futnavarra.model.entities.ISpotClientData;
import com.velvenex.futnavarra.model.entities.New;
import com.velvenex.futnavarra.model.entities.ResultsMatch;
import com.velvenex.futnavarra.model.entities.Sancionado;
import com.velvenex.futnavarra.model.entities.Scorer;
import com.velvenex.futnavarra.model.entities.bus.ClientDataReceived;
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
import com.velvenex.futnavarra.model.entities.gson.RESTTeamsFind;
import com.velvenex.futnavarra.model.entities.gson.RESTZamora;
import com.velvenex.futnavarra.model.entities.gson.RestDatosIniciales;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The single REST repository and cache behind every presenter. Answers, cached ones included, reach
 * the listeners on the main thread: Retrofit hands its callbacks to the main looper, and cached
 * answers are posted there.
 */
public class RESTModelRepository extends RESTBaseHelper implements DataModelRepository {

    /**
     * Built lazily by getInstance, which takes no lock.
     */
    private static RESTModelRepository mInstance = null;
    /**
     * Serves both as Retrofit's callback executor and as the target of post, so network and cached
     * answers run on the same thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FutNavarraAPIEndPointInterface service;
    /**
     * The teams of the last search, to hand back the team a registration is for.
     */
    private List<RESTTeamsFind.Equipo> lastTeamsFound = new ArrayList<>();
    /**
     * The news item opened from the news list.
     */
    private New selectedNew;

    /**
     * OnOk and OnKo let each request pass listener methods to enqueue as lambdas or method
     * references.
     */
    private interface OnOk<T> {
        void ok(T body);
    }

    private interface OnKo {
        void ko(String message);
    }

    public static RESTModelRepository getInstance() {
        if (mInstance == null) {
            mInstance = new RESTModelRepository();
        }
        return mInstance;
    }

    private RESTModelRepository() {
        // Maps for the day, team, match record, line-up and team URL caches; they start empty, so
        // the first lookups miss.
        fechasJornada = new HashMap<>();
        teams = new HashMap<>();
        matchRecords = new HashMap<>();
        lineUps = new HashMap<>();
        urlsTeam = new HashMap<>();

        // Connect, read and write each time out after 15 seconds. A request that stalls longer
        // ends in onFailure and so in the listener's failure method.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(15L, TimeUnit.SECONDS)
                .writeTimeout(15L, TimeUnit.SECONDS)
                .connectTimeout(15L, TimeUnit.SECONDS)
                .build();

        // The scalars converter goes first so that String answers are not read as JSON.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ConstantPrivadas.URL_BASE)
                .client(client)
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Retrofit builds the implementation of every annotated method of the interface here, once
        // for the life of the instance.
        service = retrofit.create(FutNavarraAPIEndPointInterface.class);
    }

    /**
     * A non-2xx answer or an empty body counts as a failure, like a network error.
     */
    private <T> void enqueue(Call<T> call, final OnOk<T> onOk, final OnKo onKo) {
        // The request runs on OkHttp's threads; both callbacks then run on the main thread through
        // the callback executor set in the constructor.
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // isSuccessful covers codes 200 to 299; a 404, for example, reaches onKo as the
                // message HTTP 404.
                if (response.isSuccessful() && response.body() != null) {
                    onOk.ok(response.body());
                } else {
                    onKo.ko("HTTP " + response.code());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // The message can be null when the throwable carries none.
                onKo.ko(t.getLocalizedMessage());
            }
        });
    }

    /**
     * Used for cached answers so that the listener still runs after the request method has
     * returned, as it would for a network answer.
     */
    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /*---- Competition tree ----*/

    @Override
    public void getDatosIniciales(final RESTDatosInicialesListener listener) {
        // Once loaded, the initial data is never asked for again by this method.
        if (datosIniciales != null) {
            post(() -> listener.datosInicialesRetrieved(datosIniciales));
            return;
        }
        enqueue(service.getDatosIniciales(), body -> {
            datosIniciales = body;
            // A null competition list becomes empty, so the loop in findCompetition can run
            // without a null check.
            competitions.datos = body.competiciones != null ? body.competiciones : new ArrayList<>();
            setCurrentSeason(body.temporada);
            listener.datosInicialesRetrieved(body);
        }, listener::datosInicialesRetrieveFailed);
    }

    /**
     * A season other than the stored one raises the one-shot season-change notice.
     */
    private void setCurrentSeason(String temporada) {
        currentSeason = temporada;
        // The season lives under the key temporada in the private preferences file named after the
        // package.
        SharedPreferences preferences = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), Context.MODE_PRIVATE);
        String stored = preferences.getString("temporada", null);
        // On the first run nothing is stored, so no notice is raised. With stored season A and a
        // new season B, the flag turns true. The new value is written either way.
        if (stored != null && !stored.equals(temporada)) {
            ConstantHelper.isShowMsgTemporada = true;
        }
        preferences.edit().putString("temporada", temporada).apply();
    }

    @Override
    public void getPhasesForCompetition(int compIndex, final RESTPhasesListener listener) {
        // An out-of-range index also answers through phasesRetrieved with the tree unchanged.
        if (alreadyHasPhasesForCompetition(compIndex) || !checkIfCompetitionIndexIsValid(compIndex)) {
            post(() -> listener.phasesRetrieved(competitions));
            return;
        }
        // The id is read before the request, so the phases are stored under the competition they
        // were asked for.
        final long cID = getCompetitionIDFromIndex(compIndex);
        enqueue(service.getFases(cID), body -> {
            // A null list is stored as empty.
            competitions.setPhasesForCID(body.datos != null ? body.datos : new ArrayList<>(), cID);
            listener.phasesRetrieved(competitions);
        }, listener::phasesRetrieveFailed);
    }

    @Override
    public void getGroupsForCompetition(int compIndex, int phaseIndex, final RESTGroupsListener listener) {
        // Groups need the competition's phases. Without them, or with a bad phase index, the
        // listener gets the tree unchanged and no request is sent.
        if (!alreadyHasPhasesForCompetition(compIndex) || !checkIfPhasesIndexIsValid(compIndex, phaseIndex)) {
            post(() -> listener.groupsRetrieved(competitions));
            return;
        }
        final long cID = getCompetitionIDFromIndex(compIndex);
        final long pID = getPhaseIDFromIndex(compIndex, phaseIndex);
        // The indexes are turned into ids first because the group check takes competition and
        // phase ids.
        if (alreadyHasGroupsForCompetitionAndPhaseIDs(cID, pID)) {
            post(() -> listener.groupsRetrieved(competitions));
            return;
        }
        enqueue(service.getGrupos(cID, pID), body -> {
            competitions.setGroupsForCompetitionAndPhaseIDs(body.datos, cID, pID);
            listener.groupsRetrieved(competitions);
        }, listener::groupsRetrieveFailed);
    }

    /**
     * Loads whatever of competition, phase and group the tree lacks, then says whether the group
     * exists. The initial data is loaded first when it is missing.
     */
    @Override
    public void retrieveContentsFromFavouriteGroup(final long idCompetition, final long idPhase, final long idGroup, final RESTRetrieveFavouriteGroupsListener listener) {
        // Without initial data, the method loads it and calls itself again; by then datosIniciales
        // is set, so the second pass goes to the other branches. A failed load ends in
        // favouriteContentsRetrieveFailed, not KO.
        if (datosIniciales == null) {
            getDatosIniciales(new RESTDatosInicialesListener() {
                @Override
                public void datosInicialesRetrieved(RestDatosIniciales datos) {
                    retrieveContentsFromFavouriteGroup(idCompetition, idPhase, idGroup, listener);
                }

                @Override
                public void datosInicialesRetrieveFailed(String message) {
                    listener.favouriteContentsRetrieveFailed();
                }
            });
        } else if (findCompetition(idCompetition) == null) {
            // An id not among the competitions is KO at once, with no request.
            post(listener::favouriteContentsAreKO);
        } else if (checkIfCompetitionWithIDIsAlreadyKnown(idCompetition)) {
            retrieveGroupsFromFavouriteGroup(idCompetition, idPhase, idGroup, listener);
        } else {
            // The phases are fetched first; the error message is dropped, since the listener's
            // failure method takes none.
            enqueue(service.getFases(idCompetition), body -> {
                competitions.setPhasesForCID(body.datos, idCompetition);
                retrieveGroupsFromFavouriteGroup(idCompetition, idPhase, idGroup, listener);
            }, message -> listener.favouriteContentsRetrieveFailed());
        }
    }

    private void retrieveGroupsFromFavouriteGroup(final long idCompetition, final long idPhase, final long idGroup, final RESTRetrieveFavouriteGroupsListener listener) {
        if (alreadyHasGroupsForCompetitionAndPhaseIDs(idCompetition, idPhase)) {
            // Posted even from the cache, so the result always arrives after this call returns.
            post(() -> checkFavouriteGroup(idCompetition, idPhase, idGroup, listener));
        } else if (findPhase(idCompetition, idPhase) == null) {
            // A phase id missing from the competition is KO without a request.
            post(listener::favouriteContentsAreKO);
        } else {
            enqueue(service.getGrupos(idCompetition, idPhase), body -> {
                competitions.setGroupsForCompetitionAndPhaseIDs(body.datos, idCompetition, idPhase);
                checkFavouriteGroup(idCompetition, idPhase, idGroup, listener);
            }, message -> listener.favouriteContentsRetrieveFailed());
        }
    }

    /**
     * Runs once the tree holds the groups of the phase; the group id decides OK or KO.
     */
    private void checkFavouriteGroup(long idCompetition, long idPhase, long idGroup, RESTRetrieveFavouriteGroupsListener listener) {
        if (findGroup(idCompetition, idPhase, idGroup) != null) {
            listener.favouriteContentsAreOK();
        } else {
            listener.favouriteContentsAreKO();
        }
    }

    /**
     * Linear searches over the loaded tree; each returns null when an id or a level is missing,
     * such as phases not yet loaded.
     */
    private RESTCompetition.Comp findCompetition(long idCompetition) {
        for (RESTCompetition.Comp c : competitions.datos) {
            if (c.id == idCompetition) {
                return c;
            }
        }
        return null;
    }

    private RESTPhase.Pha findPhase(long idCompetition, long idPhase) {
        RESTCompetition.Comp c = findCompetition(idCompetition);
        if (c != null && c.fases != null) {
            for (RESTPhase.Pha p : c.fases) {
                if (p.id == idPhase) {
                    return p;
                }
            }
        }
        return null;
    }

    private RESTGroup.Gr findGroup(long idCompetition, long idPhase, long idGroup) {
        RESTPhase.Pha p = findPhase(idCompetition, idPhase);
        if (p != null && p.grupos != null) {
            for (RESTGroup.Gr g : p.grupos) {
                if (g.id == idGroup) {
                    return g;
                }
            }
        }
        return null;
    }

    @Override
    public long getSelectedCompetitionID() {
        return selectedCompetitionID;
    }

    @Override
    public long getSelectedPhaseID() {
        return selectedPhaseID;
    }

    @Override
    public long getSelectedGroupID() {
        return selectedGroupID;
    }

    /*---- Results and match ----*/

    @Override
    public void getFechasJornada(final RESTFechaJornadaListener listener) {
        // Day dates are cached per selected group.
        if (fechasJornadaForSelectedGroupIsAlreadyKnown()) {
            final List<RESTFechaJornada.FechaJornada> fechas = getFechasJornadaForSelectedGroup();
            post(() -> listener.fechasJornadaRetrieved(fechas));
            return;
        }
        // The group id is copied so the answer is filed under the group it was asked for.
        final long gID = selectedGroupID;
        enqueue(service.getJornadas(gID), body -> {
            List<RESTFechaJornada.FechaJornada> fechas = body.datos != null ? body.datos : new ArrayList<>();
            setFechasJornadaForGroup(gID, fechas);
            listener.fechasJornadaRetrieved(fechas);
        }, listener::fechasJornadaRetrieveFailed);
    }

    /**
     * A matchDay below 1 asks for the current day: the known one, else the one the server chooses.
     */
    @Override
    public void getMatches(final RESTMatchesListener listener, int matchDay) {
        // Example: with matchDay 0 and day 7 known as current, day becomes 7 and a cached day 7 is
        // posted. With no current day known, the request goes out without jornada. If the server
        // then answers day 12, 12 is stored as the current day and as the cache key.
        int day = matchDay;
        if (day < 1 && lastMastDayForSelectedGroupIsAlreadyKnown()) {
            day = getLastDayForSelectedGroup();
        }
        if (day > 0 && listOfMatchesForSelectedGroupAndDayIsAlreadyKnown(day)) {
            final int knownDay = day;
            final RESTMatchesPerDay jornada = getListOfMatchesForSelectedGroupAndDay(day);
            post(() -> listener.matchesRetrieved(jornada, knownDay));
            return;
        }
        final long cID = selectedCompetitionID, pID = selectedPhaseID, gID = selectedGroupID;
        final int askedDay = day;
        // A positive day is boxed and sent; otherwise null leaves the parameter out.
        enqueue(service.getPartidos(gID, askedDay > 0 ? Integer.valueOf(askedDay) : null), body -> {
            int answeredDay = askedDay > 0 ? askedDay : body.jornada;
            // datos is made non-null before caching, so later scans over cached days, such as
            // getSelectedMatch, can loop without a check.
            if (body.datos == null) {
                body.datos = new ArrayList<>();
            }
            if (askedDay < 1) {
                // Only a day chosen by the server becomes the group's current day.
                setLastMatchDayForCompetitionPhaseAndGroup(cID, pID, gID, answeredDay);
            }
            // A non-positive total leaves any stored total in place.
            if (body.total_jornadas > 0) {
                setTotalDaysForCompetitionPhaseAndGroup(cID, pID, gID, body.total_jornadas);
            }
            setMatchesPerDayForCompetitionPhaseAndGroup(cID, pID, gID, answeredDay, body);
            listener.matchesRetrieved(body, answeredDay);
        }, listener::matchesRetrieveFailed);
    }

    @Override
    public int getCurrentMatchDayForSelectedGroup() {
        // Falls back to -1 when getMatches has not yet learnt the current day of the selected
        // group.
        return lastMastDayForSelectedGroupIsAlreadyKnown() ? getLastDayForSelectedGroup() : -1;
    }

    @Override
    public void selectMatchFromID(long matchID) {
        selectedMatchID = matchID;
    }

    @Override
    public void selectMatchDay(int matchDay) {
        selectedMatchDay = matchDay;
    }

    @Override
    public long getSelectedMatchID() {
        return selectedMatchID;
    }

    @Override
    public int getSelectedMatchDay() {
        return selectedMatchDay;
    }

    /**
     * Looks for the selected match among the days already loaded for the selected group.
     */
    @Override
    public ResultsMatch getSelectedMatch() {
        // Every cached day of the group is scanned until the first match whose id equals the
        // selected one.
        RESTGroup.Gr group = findGroup(selectedCompetitionID, selectedPhaseID, selectedGroupID);
        if (group != null && group.matchesPerGroup != null) {
            for (RESTMatchesPerDay jornada : group.matchesPerGroup.values()) {
                for (RESTMatchesPerDay.Match match : jornada.datos) {
                    if (match.id == selectedMatchID) {
                        return match.getResultsMatch();
                    }
                }
            }
        }
        return null;
    }

    @Override
    public String getURLForTeam(long teamID) {
        // urlsTeam is read twice; a missing entry and a null URL both give the empty string.
        return urlsTeam != null && urlsTeam.get(teamID) != null ? urlsTeam.get(teamID) : "";
    }

    @Override
    public void getMatchRecord(final RESTMatchRecordListener listener) {
        final long mID = selectedMatchID;
        // Records are cached per match id for the life of the instance.
        if (matchRecords.containsKey(mID)) {
            final RESTMatchRecord record = matchRecords.get(mID);
            post(() -> listener.matchRecordRetrieved(record.datos));
            return;
        }
        enqueue(service.getActa(mID), body -> {
            // The whole answer is cached, and only its datos reaches the listener.
            matchRecords.put(mID, body);
            listener.matchRecordRetrieved(body.datos);
        }, listener::matchRecordRetrieveFailed);
    }

    @Override
    public void getLineUp(final RESTLineUpListener listener) {
        final long mID = selectedMatchID;
        if (lineUps.containsKey(mID)) {
            final RESTLineUp lineUp = lineUps.get(mID);
            post(() -> listener.lineUpRetrieved(lineUp.datos));
            return;
        }
        enqueue(service.getAlineaciones(mID), body -> {
            // Line-ups follow the same per-match cache as match records.
            lineUps.put(mID, body);
            listener.lineUpRetrieved(body.datos);
        }, listener::lineUpRetrieveFailed);
    }

    @Override
    public void getActa(RESTActaListener listener) {
        // The document is not cached: every call asks the server again.
        enqueue(service.getActaDocumento(selectedMatchID), listener::actaRetrieved, listener::actaRetrieveFailed);
    }

    /*---- Group data ----*/

    @Override
    public void getClassification(final RESTClassificationListener listener) {
        // Classification, calendar, scorers, zamora and admonitions share this shape. The cache
        // key is the selected competition, phase and group, and the ids are copied before the
        // request.
        if (classificationForSelectedGroupIsAlreadyKnown()) {
            final RESTClassification classification = getClassificationForSelectedGroup();
            post(() -> listener.classificationRetrieved(classification.getClassifications()));
            return;
        }
        final long cID = selectedCompetitionID, pID = selectedPhaseID, gID = selectedGroupID;
        enqueue(service.getClasificacion(gID), body -> {
            setClassificationForCompetitionPhaseAndGroup(cID, pID, gID, body);
            listener.classificationRetrieved(body.getClassifications());
        }, listener::classificationRetrieveFailed);
    }

    @Override
    public void getCalendar(final RESTCalendarListener listener) {
        if (calendarForSelectedGroupIsAlreadyKnown()) {
            final RESTCalendar calendar = getCalendarForSelectedGroup();
            post(() -> listener.calendarRetrieved(calendar.getCalendars()));
            return;
        }
        final long cID = selectedCompetitionID, pID = selectedPhaseID, gID = selectedGroupID;
        enqueue(service.getCalendario(gID), body -> {
            setCalendarForCompetitionPhaseAndGroup(cID, pID, gID, body);
            listener.calendarRetrieved(body.getCalendars());
        }, listener::calendarRetrieveFailed);
    }

    @Override
    public void getScorers(final RESTScorersListener listener) {
        if (scorersForSelectedGroupAreAlreadyKnown()) {
            final RESTScorer scorers = getScorersForSelectedGroup();
            // Scorers are converted afresh on every answer, cached or not.
            post(() -> listener.scorersRetrieved(toScorers(scorers)));
            return;
        }
        final long cID = selectedCompetitionID, pID = selectedPhaseID, gID = selectedGroupID;
        enqueue(service.getGoleadores(gID), body -> {
            setScorersForCompetitionPhaseAndGroup(cID, pID, gID, body);
            listener.scorersRetrieved(toScorers(body));
        }, listener::scorersRetrieveFailed);
    }

    /**
     * Maps each scorer of the answer to the view entity, keeping the server's order.
     */
    private List<Scorer> toScorers(RESTScorer scorers) {
        List<Scorer> list = new ArrayList<>();
        for (RESTScorer.Scorer s : scorers.datos) {
            list.add(s.getScorer());
        }
        return list;
    }

    @Override
    public void getZamora(final RESTZamoraListener listener) {
        if (zamoraForSelectedGroupAreAlreadyKnown()) {
            final RESTZamora zamora = getZamoraForSelectedGroup();
            post(() -> listener.zamoraRetrieved(zamora.datos));
            return;
        }
        final long cID = selectedCompetitionID, pID = selectedPhaseID, gID = selectedGroupID;
        enqueue(service.getZamora(gID), body -> {
            setZamoraForCompetitionPhaseAndGroup(cID, pID, gID, body);
            listener.zamoraRetrieved(body.datos);
        }, listener::zamoraRetrieveFailed);
    }

    @Override
    public void getAdmonitions(final RESTAdmonitionsListener listener) {
        if (admonitionsForSelectedGroupAreAlreadyKnown()) {
            final RESTAdmonition admonitions = getAdmonitionsForSelectedGroup();
            post(() -> listener.admonitionsRetrieved(admonitions.datos));
            return;
        }
        final long cID = selectedCompetitionID, pID = selectedPhaseID, gID = selectedGroupID;
        enqueue(service.getResoluciones(gID), body -> {
            setAdmonitionsForCompetitionPhaseAndGroup(cID, pID, gID, body);
            listener.admonitionsRetrieved(body.datos);
        }, listener::admonitionsRetrieveFailed);
    }

    /**
     * Throws when the admonitions of the selected group are not loaded or the index is out of range.
     */
    @Override
    public String getURLForAdmonitionAtIndex(int index) {
        return getAdmonitionsForSelectedGroup().datos.get(index).getURL();
    }

    @Override
    public void getAmonestaciones(final RESTAmonestacionesListener listener) {
        // Amonestaciones are cached by group id alone, not by competition and phase.
        final long gID = selectedGroupID;
        final RESTAmonestacion known = getAmonestacion(gID);
        if (known != null) {
            post(() -> listener.amonestacionesRetrieved(known.getAmonestaciones()));
            return;
        }
        // The group id copied above keys both the request and the cache entry.
        enqueue(service.getAmonestaciones(gID), body -> {
            setAmonestacion(gID, body);
            listener.amonestacionesRetrieved(body.getAmonestaciones());
        }, listener::amonestacionesRetrieveFailed);
    }

    @Override
    public void getSancionados(final RESTSancionadosListener listener) {
        if (sancionadosForSelectedGroupIsAlreadyKnown()) {
            final List<RESTSancionados.Resolucion> resoluciones = getSancionadosForSelectedGroup();
            post(() -> listener.sancionadosRetrieved(toSancionados(resoluciones)));
            return;
        }
        final long gID = selectedGroupID;
        enqueue(service.getSancionados(gID), body -> {
            // A null list is cached as empty so toSancionados can loop over it.
            List<RESTSancionados.Resolucion> resoluciones = body.datos != null ? body.datos : new ArrayList<>();
            setSancionadosForGroup(gID, resoluciones);
            listener.sancionadosRetrieved(toSancionados(resoluciones));
        }, listener::sancionadosRetrieveFailed);
    }

    /**
     * Flattens resolutions, their teams and each team's sanctioned players into one list, each
     * entry carrying its team's name, crest URL and id. Two resolutions with one team of three
     * players each give six entries.
     */
    private List<Sancionado> toSancionados(List<RESTSancionados.Resolucion> resoluciones) {
        List<Sancionado> list = new ArrayList<>();
        for (RESTSancionados.Resolucion resolucion : resoluciones) {
            for (RESTSancionados.Equipos equipo : resolucion.getEquipos()) {
                for (RESTSancionados.Sancionado sancionado : equipo.getSancionados()) {
                    list.add(sancionado.getSancionado(equipo.getNombre(), equipo.getUrl_foto_escudo(), equipo.getId_equipo()));
                }
            }
        }
        return list;
    }

    @Override
    public void getFairPlay(final RESTFairPlayListener listener) {
        // Fair play is not cached.
        enqueue(service.getJuegoLimpio(selectedGroupID), body -> listener.fairPlayOk(body.getDatos()), listener::fairPlayKO);
    }

    /*---- Teams and players ----*/

    @Override
    public void selectTeamFromID(long teamID) {
        selectedTeamID = teamID;
    }

    @Override
    public long getSelectedTeamID() {
        return selectedTeamID;
    }

    /**
     * A cached team that lost its trajectory or statistics, or whose trajectory is of another
     * group, is asked for again.
     */
    @Override
    public void getTeam(final RESTTeamListener listener) {
        // Both ids are read once, so the request, the cache key and the group stamp all agree even
        // if the selection changes meanwhile.
        final long tID = selectedTeamID, gID = selectedGroupID;
        final RESTTeam known = teams.get(tID);
        if (known != null && known.grupo == gID && known.trayectoria != null && known.estadisticas != null) {
            // setSelectedTeam runs inside the posted task, so the selected team's data changes at
            // the moment the listener hears of it, as on the network path.
            post(() -> {
                setSelectedTeam(known);
                listener.teamRetrieved(known);
            });
            return;
        }
        enqueue(service.getEquipo(tID, gID), body -> {
            // The answer is stamped with the group it was asked for, which the cache check above
            // compares on the next call.
            body.grupo = gID;
            teams.put(tID, body);
            setSelectedTeam(body);
            listener.teamRetrieved(body);
        }, listener::teamRetrieveFailed);
    }

    private void setSelectedTeam(RESTTeam team) {
        equipo = team.getTeam();
        estadisticasTeam = team.getStatistics();
    }

    @Override
    public void getDetallesPlayer(long playerID, final RESTPlayerListener listener) {
        enqueue(service.getJugador(playerID), body -> {
            // An answer without player data reaches the failure method with an empty message.
            if (body.getDatos() != null) {
                listener.getPlayerDataOK(body.getDatos());
            } else {
                listener.getPlayerDataKO("");
            }
        }, listener::getPlayerDataKO);
    }

    @Override
    public void findPlayers(String name, final RESTPlayerFindListener listener) {
        // A null player list becomes empty.
        enqueue(service.buscarJugadores(name),
                body -> listener.playersFindRetrieved(body.players != null ? body.players : new ArrayList<>()),
                listener::playersFindRetrieveFailed);
    }

    @Override
    public void findTeams(String name, final RESTTeamsFindListener listener) {
        enqueue(service.buscarEquipos(name), body -> {
            // Each search replaces the remembered teams, so registerEntityForPush can only return
            // a team from the latest search.
            lastTeamsFound = body.datos != null ? body.datos : new ArrayList<>();
            listener.teamsFindRetrieved(lastTeamsFound);
        }, listener::teamsFindRetrieveFailed);
    }

    /*---- Push ----*/

    @Override
    public void registerForPush(String token, final RESTRegisterForPush listener) {
        enqueue(service.registrarPush(token), body -> {
            // The push id is stored before the listener runs.
            setPushId(body.getPushId());
            listener.registerOK(body.getPushId());
        }, listener::registerKO);
    }

    @Override
    public void unregisterForPush(final RESTRegisterForPush listener) {
        enqueue(service.bajaPush(getPushId()), body -> {
            // The local push id is dropped only after the server accepts the removal; on failure
            // it is kept.
            deletePushId();
            listener.unregisterOK(false);
        }, listener::unregisterKO);
    }

    /**
     * type is 2 for a team, 3 for a player and 4 for a group.
     */
    @Override
    public void registerEntityForPush(final String id, final int type, final RESTRegisterForPush listener) {
        // For a team (type 2), the listener gets the matching team of the last search, or null
        // when the id is not among them; any other type gives null. Failures of the registration
        // or of the subscription both reach registerEntityKO.
        withPushId(() -> enqueue(service.suscribir(getPushId(), id, type),
                body -> listener.registerEntityOK(type == 2 ? findTeamFound(id) : null),
                listener::registerEntityKO), listener::registerEntityKO);
    }

    @Override
    public void unregisterEntityForPush(final String id, final int type, final RESTRegisterForPush listener) {
        // Uses the same push-id step as registration; the listener gets false on success.
        withPushId(() -> enqueue(service.desuscribir(getPushId(), id, type),
                body -> listener.unregisterEntityOK(false),
                listener::unregisterEntityKO), listener::unregisterEntityKO);
    }

    /**
     * Subscriptions are kept under the device's push id. Without one, the device is registered
     * first with its Firebase token.
     */
    private void withPushId(final Runnable then, final OnKo onKo) {
        // When isNotification is true, the request goes out at once under the stored push id.
        if (isNotification()) {
            then.run();
            return;
        }
        // The Firebase token is fetched asynchronously. On success the device is registered and
        // its push id stored, and only then does the subscription run. A failure at either step
        // goes to onKo and the subscription is not sent.
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(token -> enqueue(service.registrarPush(token), body -> {
                    setPushId(body.getPushId());
                    then.run();
                }, onKo))
                .addOnFailureListener(e -> onKo.ko(e.getLocalizedMessage()));
    }

    private RESTTeamsFind.Equipo findTeamFound(String id) {
        for (RESTTeamsFind.Equipo team : lastTeamsFound) {
            // Ids are compared as text, since the subscription id arrives as a String.
            if (String.valueOf(team.id).equals(id)) {
                return team;
            }
        }
        return null;
    }

    /*---- Other screens ----*/

    @Override
    public void getClinicasNavarra(final RESTClinicsListener listener) {
        // Clinics are not cached.
        enqueue(service.getClinicas(), listener::clinicsRetrieved, listener::clinicsRetrieveFailed);
    }

    @Override
    public void getVideosYoutube(final RESTVideosYoutubeListener listener) {
        enqueue(service.getVideos(), body -> {
            // The same list object is cleared and refilled, so holders of listVideos see the new
            // videos.
            listVideos.clear();
            listVideos.addAll(body);
            listener.videoRetrieved(listVideos);
        }, listener::videoRetrievedFailed);
    }

    @Override
    public void selectNew(New item) {
        selectedNew = item;
    }

    @Override
    public New getSelectedNew() {
        return selectedNew;
    }

    /**
     * listener may be null. Client data whose status is not "ok" counts as a failure.
     */
    @Override
    public void getISpotDataClient(final ISpotClientDataListener listener) {
        enqueue(service.getClientData(), body -> {
            ISpotClientData data = new ISpotClientData();
            try {
                // A parse error is only printed; data then stays as built, and isOK decides the
                // outcome.
                data.generateFromJSON(new JSONObject(body));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Only good data replaces clientData and is announced on the EventBus, even with no
            // listener.
            if (data.isOK()) {
                clientData = data;
                if (listener != null) {
                    listener.clientDataRetrieved(data);
                }
                EventBus.getDefault().post(new ClientDataReceived(data));
            } else if (listener != null) {
                // A bad status reaches the listener with the status text as its message.
                listener.clientDataRetrieveFailed(data.status);
            }
        }, message -> {
            if (listener != null) {
                listener.clientDataRetrieveFailed(message);
            }
        });
    }

    @Override
    public void getISpotDirectAdvertisments(final ISpotDirectAdvertismentsListener listener) {
        enqueue(service.getDirectAdvertisments(), body -> {
            // Both advertisement answers are kept in fields before the listener runs.
            directAdvertisments = body;
            listener.iSpotDirectAdvertismentsRetrieved(body);
        }, listener::iSpotDirectAdvertismentsRetrieveFailed);
    }

    @Override
    public void getISpotNonDirectAdvertisments(final ISpotNonDirectAdvertismentsListener listener) {
        enqueue(service.getNonDirectAdvertisments(), body -> {
            nonDirectAdvertisments = body;
            listener.iSpotNonDirectAdvertismentsRetrieved(body);
        }, listener::iSpotNonDirectAdvertismentsRetrieveFailed);
    }

    @Override
    public void addUserToIspot(String firebaseToken, final ISpotAddUserListener listener) {
        enqueue(service.addUser(firebaseToken, "android"), body -> {
            // The status matches ok in any letter case, and a missing device_id gives an empty
            // string. Any other answer reaches the failure method as its JSON text.
            if (body.has("status") && "ok".equalsIgnoreCase(body.get("status").getAsString())) {
                listener.iSpotAddUserRetrieved(body.has("device_id") ? body.get("device_id").getAsString() : "");
            } else {
                listener.iSpotAddUserRetrieveFailed(body.toString());
            }
        }, listener::iSpotAddUserRetrieveFailed);
    }
}
