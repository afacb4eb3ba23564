/*
 * Holds static helpers and process-wide state shared by the screens. The push subscription lists
 * of competitions, teams and players each live as a single JSON array string in SharedPreferences.
 * Every add or remove reads the whole list through readList, edits it in memory and writes it all
 * back through writeList. ICONS and ICON_FRAGMENTS are parallel arrays read by the same index, and
 * the two inicializar methods build the default position and visibility maps from ICONS. The
 * remaining static fields keep cached native ads, flags, a match id and day, and the match day
 * chosen per group, all in memory for the life of the process.
 */
package com.velvenex.futnavarra.model;

import android.content.SharedPreferences;
import android.os.Build;
import android.text.Html;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;
import com.velvenex.futnavarra.model.entities.FavouriteEntity;
import com.velvenex.futnavarra.model.entities.gson.RESTPlayerFind;
import com.velvenex.futnavarra.model.entities.gson.RESTTeamsFind;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * App-wide constants, the preference helpers of the push subscriptions, the cached native ads and
 * the one-shot flags a push notification leaves for the results screen.
 */
public class ConstantHelper {

    public static String IS_PUBLIC = "isPublic";
    /**
     * Raised by RESTModelRepository.setCurrentSeason when the season sent by the server differs
     * from the one stored.
     */
    public static boolean isShowMsgTemporada = false;

    /**
     * The home icons in their default order. Classic mode shows the first six.
     */
    public static final String[] ICONS = {"noticias", "competicion", "favoritos", "notificaciones", "clinicas", "circulares",
            "twitter", "youtube", "tienda", "estado", "ajustes", "contacto", "publicidad"};
    /**
     * Screen id handed to loadNewFragmentButtonPressed for each icon, in the order of ICONS.
     */
    private static final int[] ICON_FRAGMENTS = {HomeActivity.FRAGMENT_NEWS, -1, HomeActivity.FRAGMENT_SETTINGS,
            HomeActivity.FRAGMENT_NOTIFICATION, HomeActivity.FRAGMENT_CLINICS, HomeActivity.FRAGMENT_CIRCULARS,
            HomeActivity.FRAGMENT_TWITTER, HomeActivity.FRAGMENT_YOUTUBE, HomeActivity.FRAGMENT_STORE,
            HomeActivity.FRAGMENT_STATUS, HomeActivity.FRAGMENT_SETTINGS_GENERAL, -2, -3};

    /**
     * Preference keys; each holds a whole list serialised by Gson as one JSON array.
     */
    private static final String NOTIF_JUGADORES = "notifJugadores";
    private static final String NOTIF_COMPETICIONES = "notifCompeticiones";
    private static final String NOTIF_EQUIPOS = "notifEquipos";

    public static NativeAd nativeAdGoleadores;
    public static NativeAd nativeAdResultado;
    private static NativeAd nativeAdNew;

    private static boolean isMatchNoti, isPrevioNoti, isClasification, isCalendar;
    /**
     * Both stay at -1 until their setters are called.
     */
    private static long matchID = -1;
    private static int matchDay = -1;
    /**
     * Match day chosen on the results screen, keyed by group id.
     */
    private static Map<Long, Integer> jornadaGrupo = new HashMap<>();

    public static String stripHtml(String html) {
        // Null input gives an empty string rather than an exception.
        if (html == null) {
            return "";
        }
        // From Android N the legacy mode flag is passed; older versions use the one-argument call.
        // The text is trimmed, so whitespace the markup leaves at either end is dropped.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim() : Html.fromHtml(html).toString().trim();
    }

    /**
     * Whole years from first to last, e.g. a birth date and today give the age.
     */
    public static int getDiffYears(Date first, Date last) {
        Calendar a = Calendar.getInstance();
        a.setTime(first);
        Calendar b = Calendar.getInstance();
        b.setTime(last);
        int diff = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);
        // Calendar months count from 0, which does not matter for this comparison. The year
        // difference drops by one when last falls before the anniversary of first: 15 June 2000
        // and 14 June 2024 give 24, then 23 because in the same month day 15 comes after day 14.
        // If first is after last the result is zero or negative.
        if (a.get(Calendar.MONTH) > b.get(Calendar.MONTH) ||
                (a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a.get(Calendar.DAY_OF_MONTH) > b.get(Calendar.DAY_OF_MONTH))) {
            diff--;
        }
        return diff;
    }

    public static NativeAd getNativeAdNew() {
        return nativeAdNew;
    }

    /**
     * Ties the loaded ad to its row view.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setTag(nativeAd);
    }

    public static void setNativeAdGoleadores(NativeAd nativeAd) {
        nativeAdGoleadores = nativeAd;
    }

    public static void setNativeAdResultado(NativeAd nativeAd) {
        nativeAdResultado = nativeAd;
    }

    /**
     * The flags keep their value until set again; reading them does not clear them.
     */
    public static boolean isMatchNoti() {
        return isMatchNoti;
    }

    public static void setIsMatchNoti(boolean matchNoti) {
        isMatchNoti = matchNoti;
    }

    public static boolean isPrevioNoti() {
        return isPrevioNoti;
    }

    public static void setIsPrevioNoti(boolean previoNoti) {
        isPrevioNoti = previoNoti;
    }

    public static boolean isClasification() {
        return isClasification;
    }

    public static void setIsClasification(boolean clasification) {
        isClasification = clasification;
    }

    public static boolean isCalendar() {
        return isCalendar;
    }

    public static void setIsCalendar(boolean calendar) {
        isCalendar = calendar;
    }

    public static long getMatchID() {
        return matchID;
    }

    public static void setMatchID(long id) {
        matchID = id;
    }

    public static void setMatchDay(int day) {
        matchDay = day;
    }

    /**
     * Returns -1 when no day was chosen for the group.
     */
    public static int getJornadaGrupo(long groupId) {
        // The null check avoids unboxing a missing entry, which would throw a
        // NullPointerException.
        Integer day = jornadaGrupo.get(groupId);
        return day == null ? -1 : day;
    }

    public static void setJornadaGrupo(long groupId, int day) {
        // Overwrites any day stored earlier for the same group.
        jornadaGrupo.put(groupId, day);
    }

    public static void deleteJornadaGrupo(long groupId) {
        jornadaGrupo.remove(groupId);
    }

    public static List<FavouriteEntity> readCompeticionPreferences(SharedPreferences preferences) {
        return readList(preferences, NOTIF_COMPETICIONES, FavouriteEntity[].class);
    }

    public static List<RESTTeamsFind.Equipo> readEquipoPreferences(SharedPreferences preferences) {
        return readList(preferences, NOTIF_EQUIPOS, RESTTeamsFind.Equipo[].class);
    }

    public static List<RESTPlayerFind.TeamPlayer> readPlayerPreferences(SharedPreferences preferences) {
        return readList(preferences, NOTIF_JUGADORES, RESTPlayerFind.TeamPlayer[].class);
    }

    /**
     * A player already stored under the same id is not added twice.
     */
    public static void addPlayerToPreferences(RESTPlayerFind.TeamPlayer player, SharedPreferences preferences) {
        // Reads the stored list and returns without writing when an entry has the same player_id.
        // Only otherwise does it append and rewrite the whole array, so adding twice stores one
        // entry.
        List<RESTPlayerFind.TeamPlayer> players = readPlayerPreferences(preferences);
        for (RESTPlayerFind.TeamPlayer p : players) {
            if (p.player_id == player.player_id) {
                return;
            }
        }
        players.add(player);
        writeList(preferences, NOTIF_JUGADORES, players);
    }

    public static void removePlayerToPreferences(RESTPlayerFind.TeamPlayer player, SharedPreferences preferences) {
        List<RESTPlayerFind.TeamPlayer> players = readPlayerPreferences(preferences);
        // Walks backwards so that removing an element does not shift the indexes still to be
        // visited. Every entry with the id goes, duplicates included, and the list is written back
        // even when nothing matched.
        for (int i = players.size() - 1; i >= 0; i--) {
            if (players.get(i).player_id == player.player_id) {
                players.remove(i);
            }
        }
        writeList(preferences, NOTIF_JUGADORES, players);
    }

    /**
     * Competitions are told apart by their group id.
     */
    public static void addCompeticionToPreferences(FavouriteEntity competicion, SharedPreferences preferences) {
        List<FavouriteEntity> competiciones = readCompeticionPreferences(preferences);
        // Same read, check and rewrite as for players, keyed on the group id.
        for (FavouriteEntity c : competiciones) {
            if (c.getGroupID() == competicion.getGroupID()) {
                return;
            }
        }
        competiciones.add(competicion);
        writeList(preferences, NOTIF_COMPETICIONES, competiciones);
    }

    public static void removeCompeticionToPreferences(FavouriteEntity competicion, SharedPreferences preferences) {
        List<FavouriteEntity> competiciones = readCompeticionPreferences(preferences);
        for (int i = competiciones.size() - 1; i >= 0; i--) {
            if (competiciones.get(i).getGroupID() == competicion.getGroupID()) {
                competiciones.remove(i);
            }
        }
        writeList(preferences, NOTIF_COMPETICIONES, competiciones);
    }

    public static void addEquipoToPreferences(RESTTeamsFind.Equipo equipo, SharedPreferences preferences) {
        List<RESTTeamsFind.Equipo> equipos = readEquipoPreferences(preferences);
        for (RESTTeamsFind.Equipo e : equipos) {
            // Teams are told apart by their id.
            if (e.id == equipo.id) {
                return;
            }
        }
        equipos.add(equipo);
        writeList(preferences, NOTIF_EQUIPOS, equipos);
    }

    public static void removeEquipoToPreferences(RESTTeamsFind.Equipo equipo, SharedPreferences preferences) {
        List<RESTTeamsFind.Equipo> equipos = readEquipoPreferences(preferences);
        for (int i = equipos.size() - 1; i >= 0; i--) {
            if (equipos.get(i).id == equipo.id) {
                equipos.remove(i);
            }
        }
        writeList(preferences, NOTIF_EQUIPOS, equipos);
    }

    /**
     * Position (0 to 12) to icon name, in the default order.
     */
    public static Map<Integer, String> inicializarIconsPosition() {
        // A TreeMap keeps keys in ascending order, so iterating the map walks positions 0, 1, 2
        // and onward in icon order.
        Map<Integer, String> positions = new TreeMap<>();
        for (int i = 0; i < ICONS.length; i++) {
            positions.put(i, ICONS[i]);
        }
        return positions;
    }

    /**
     * Icon name to visibility: the first six icons are visible.
     */
    public static Map<String, Boolean> inicializarIconsVisibility() {
        // A LinkedHashMap keeps insertion order, so the map iterates in the order of ICONS.
        Map<String, Boolean> visibility = new LinkedHashMap<>();
        for (int i = 0; i < ICONS.length; i++) {
            // The first six icons, noticias to circulares, get true; twitter, at index 6, is the
            // first to get false.
            visibility.put(ICONS[i], i < 6);
        }
        return visibility;
    }

    /**
     * Returns 0 (home) for an unknown name.
     */
    public static int getFragmentForIcon(String icon) {
        // indexOf compares with equals, so names match case-sensitively. The index found is reused
        // on ICON_FRAGMENTS, so both arrays must keep the same length and order. For example,
        // competicion at index 1 gives -1, and contacto at index 11 gives -2.
        int idx = Arrays.asList(ICONS).indexOf(icon);
        return idx == -1 ? HomeActivity.FRAGMENT_HOME : ICON_FRAGMENTS[idx];
    }

    private static <T> List<T> readList(SharedPreferences preferences, String key, Class<T[]> arrayClass) {
        // A new ArrayList is returned each time, so callers may add to it or remove from it before
        // writing it back.
        List<T> list = new ArrayList<>();
        // A missing key makes getString return null, which Gson turns into a null array, so the
        // method returns an empty list. Stored text that is not a JSON array of the type makes
        // Gson throw.
        T[] array = new Gson().fromJson(preferences.getString(key, null), arrayClass);
        if (array != null) {
            list.addAll(Arrays.asList(array));
        }
        return list;
    }

    private static void writeList(SharedPreferences preferences, String key, List<?> list) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a readList right after sees the new list.
        preferences.edit().putString(key, new Gson().toJson(list)).apply();
    }
}
