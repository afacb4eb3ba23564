/*
 * Describes the HTTP calls that Retrofit turns into the service object of RESTModelRepository.
 * Reads are GET requests whose ids go out as query parameters. Push and iSpot writes are
 * form-encoded POSTs whose values go in the body through @Field. Most answers are mapped by Gson
 * into the REST types. The acta document and the iSpot client data arrive as raw String through
 * the scalars converter, and bajaPush, suscribir and desuscribir return a raw ResponseBody.
 */
package com.velvenex.futnavarra.model;

import com.google.gson.JsonObject;
import com.velvenex.futnavarra.model.entities.ISpotDirectAdvertisments;
import com.velvenex.futnavarra.model.entities.ISpotNonDirectAdvertisments;
import com.velvenex.futnavarra.model.entities.VideoYoutube;
import com.velvenex.futnavarra.model.entities.gson.RESTAdmonition;
import com.velvenex.futnavarra.model.entities.gson.RESTAmonestacion;
import com.velvenex.futnavarra.model.entities.gson.RESTCalendar;
import com.velvenex.futnavarra.model.entities.gson.RESTClassification;
import com.velvenex.futnavarra.model.entities.gson.RESTClinic;
import com.velvenex.futnavarra.model.entities.gson.RESTFairPlay;
import com.velvenex.futnavarra.model.entities.gson.RESTFechaJornada;
import com.velvenex.futnavarra.model.entities.gson.RESTGroup;
import com.velvenex.futnavarra.model.entities.gson.RESTLineUp;
import com.velvenex.futnavarra.model.entities.gson.RESTMatchRecord;
import com.velvenex.futnavarra.model.entities.gson.RESTMatchesPerDay;
import com.velvenex.futnavarra.model.entities.gson.RESTPhase;
import com.velvenex.futnavarra.model.entities.gson.RESTPlayer;
import com.velvenex.futnavarra.model.entities.gson.RESTPlayerFind;
import com.velvenex.futnavarra.model.entities.gson.RESTRegister;
import com.velvenex.futnavarra.model.entities.gson.RESTSancionados;
import com.velvenex.futnavarra.model.entities.gson.RESTScorer;
import com.velvenex.futnavarra.model.entities.gson.RESTTeam;
import com.velvenex.futnavarra.model.entities.gson.RESTTeamsFind;
import com.velvenex.futnavarra.model.entities.gson.RESTZamora;
import com.velvenex.futnavarra.model.entities.gson.RestDatosIniciales;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths are relative to the server base URL: the federation API under api/, iSpot under ispot/
 * and the video list under youtube/. A null @Query value is left out of the URL.
 */
public interface FutNavarraAPIEndPointInterface {

    @GET("api/datos_iniciales")
    Call<RestDatosIniciales> getDatosIniciales();

    @GET("api/fases")
    Call<RESTPhase> getFases(@Query("id_competicion") long idCompeticion);

    @GET("api/grupos")
    Call<RESTGroup> getGrupos(@Query("id_competicion") long idCompeticion, @Query("id_fase") long idFase);

    @GET("api/jornadas")
    Call<RESTFechaJornada> getJornadas(@Query("id_grupo") long idGrupo);

    /**
     * jornada is a boxed Integer so that null can drop the parameter. RESTModelRepository sends
     * null to let the server choose the current day, then reads that day back from the answer.
     */
    @GET("api/partidos")
    Call<RESTMatchesPerDay> getPartidos(@Query("id_grupo") long idGrupo, @Query("jornada") Integer jornada);

    /**
     * The per-group reads from here to juego_limpio all take only the group id; the competition
     * and phase are not sent.
     */
    @GET("api/clasificacion")
    Call<RESTClassification> getClasificacion(@Query("id_grupo") long idGrupo);

    @GET("api/calendario")
    Call<RESTCalendar> getCalendario(@Query("id_grupo") long idGrupo);

    @GET("api/goleadores")
    Call<RESTScorer> getGoleadores(@Query("id_grupo") long idGrupo);

    @GET("api/zamora")
    Call<RESTZamora> getZamora(@Query("id_grupo") long idGrupo);

    @GET("api/resoluciones")
    Call<RESTAdmonition> getResoluciones(@Query("id_grupo") long idGrupo);

    @GET("api/amonestaciones")
    Call<RESTAmonestacion> getAmonestaciones(@Query("id_grupo") long idGrupo);

    @GET("api/sancionados")
    Call<RESTSancionados> getSancionados(@Query("id_grupo") long idGrupo);

    @GET("api/juego_limpio")
    Call<RESTFairPlay> getJuegoLimpio(@Query("id_grupo") long idGrupo);

    @GET("api/acta")
    Call<RESTMatchRecord> getActa(@Query("id_partido") long idPartido);

    @GET("api/alineaciones")
    Call<RESTLineUp> getAlineaciones(@Query("id_partido") long idPartido);

    /**
     * Declared as String, so the scalars converter hands the body over as text instead of Gson
     * parsing it.
     */
    @GET("api/acta_documento")
    Call<String> getActaDocumento(@Query("id_partido") long idPartido);

    /**
     * The group is sent with the team, and RESTModelRepository stamps the answer with it to tell
     * cached teams of different groups apart.
     */
    @GET("api/equipo")
    Call<RESTTeam> getEquipo(@Query("id_equipo") long idEquipo, @Query("id_grupo") long idGrupo);

    @GET("api/jugador")
    Call<RESTPlayer> getJugador(@Query("id_jugador") long idJugador);

    @GET("api/buscar_jugadores")
    Call<RESTPlayerFind> buscarJugadores(@Query("nombre") String nombre);

    @GET("api/buscar_equipos")
    Call<RESTTeamsFind> buscarEquipos(@Query("nombre") String nombre);

    /**
     * The answer carries the push id that later subscribe and unsubscribe calls send.
     */
    @FormUrlEncoded
    @POST("api/push/registrar")
    Call<RESTRegister> registrarPush(@Field("token") String token);

    @FormUrlEncoded
    @POST("api/push/baja")
    Call<ResponseBody> bajaPush(@Field("push_id") String pushId);

    /**
     * tipo is a primitive int, so it is always sent.
     */
    @FormUrlEncoded
    @POST("api/push/suscribir")
    Call<ResponseBody> suscribir(@Field("push_id") String pushId, @Field("id") String id, @Field("tipo") int tipo);

    @FormUrlEncoded
    @POST("api/push/desuscribir")
    Call<ResponseBody> desuscribir(@Field("push_id") String pushId, @Field("id") String id, @Field("tipo") int tipo);

    @GET("api/clinicas")
    Call<RESTClinic> getClinicas();

    /**
     * RESTModelRepository parses this text itself with org.json.
     */
    @GET("ispot/cliente")
    Call<String> getClientData();

    @GET("ispot/anuncios_directos")
    Call<ISpotDirectAdvertisments> getDirectAdvertisments();

    @GET("ispot/anuncios")
    Call<ISpotNonDirectAdvertisments> getNonDirectAdvertisments();

    /**
     * Answers as a Gson JsonObject; the caller reads status and device_id from it.
     */
    @FormUrlEncoded
    @POST("ispot/usuarios")
    Call<JsonObject> addUser(@Field("token") String token, @Field("plataforma") String plataforma);

    /**
     * The answer is a top-level JSON array mapped straight to a list.
     */
    @GET("youtube/videos")
    Call<List<VideoYoutube>> getVideos();
}
