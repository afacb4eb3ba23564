/*
 * Drives the home screen: it reacts to events from a HomeFragmentView, forwards navigation to an
 * optional ParentPresenter, and asks the repository for slider ads and YouTube videos, which come
 * back through the listener callbacks it implements. Slider ads are cached as JSON in the
 * package-named private SharedPreferences, next to a ddMMyyyy day stamp, so resumed() reuses them
 * only on the same calendar day and requests them again otherwise. The paused flag, set by
 * paused() and cleared by resumed(), makes the event handlers and ad callbacks that check it
 * return early. Favourite lists and the icon bar are read from the same preferences.
 */
package com.velvenex.futnavarra.view.fragments.home;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velvenex.futnavarra.Application;
import com.velvenex.futnavarra.model.ConstantHelper;
import com.velvenex.futnavarra.model.DataModelRepository;
import com.velvenex.futnavarra.model.RESTModelRepository;
import com.velvenex.futnavarra.model.entities.FavouriteEntity;
import com.velvenex.futnavarra.model.entities.ISpotDirectAdvertisments;
import com.velvenex.futnavarra.model.entities.New;
import com.velvenex.futnavarra.model.entities.VideoYoutube;
import com.velvenex.futnavarra.model.entities.gson.RESTPlayerFind;
import com.velvenex.futnavarra.model.entities.gson.RESTTeamsFind;
import com.velvenex.futnavarra.model.interfaces.ISpotDirectAdvertismentsListener;
import com.velvenex.futnavarra.model.interfaces.RESTVideosYoutubeListener;
import com.velvenex.futnavarra.model.rss.RESTNewsListener;
import com.velvenex.futnavarra.view.activity.ParentPresenter;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;
import com.velvenex.futnavarra.view.fragments.ChildPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Implements the view facade and the ad, news and YouTube listener interfaces, so the repository
 * can call results straight back into this presenter.
 */
public class HomeFragmentPresenter implements HomeFragmentPresenterFacade,
        ChildPresenter,
        ISpotDirectAdvertismentsListener,
        RESTNewsListener,
        RESTVideosYoutubeListener {

    private DataModelRepository dataModelRepository;
    /**
     * Written only by paused() and resumed(); while true, every method that tests it does nothing.
     */
    public boolean paused = false;

    private HomeFragmentView homeFragmentView;

    /**
     * Optional and set after construction; most handlers skip their parent call when it is null.
     */
    private ParentPresenter parentPresenter;
    private SharedPreferences preferences;


    public HomeFragmentPresenter(HomeFragmentView view){
        this.homeFragmentView = view;
        this.dataModelRepository = RESTModelRepository.getInstance();
    }

    public void setParentPresenter(ParentPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    @Override
    public void initialized() {
        // Parser videos youtube
        if (this.parentPresenter != null) {
            // Both the video request and the fragment registration run only if a parent is
            // attached, so setParentPresenter must come before initialized().
            this.parsearYoutube();
            // Set current fragment
            this.parentPresenter.setCurFrag(HomeActivity.FRAGMENT_HOME, this);
        }

        // Private preferences file named after the package. resumed() obtains it again, since a
        // presenter handed to Home after a pop gets no initialized().
        this.preferences = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), Context.MODE_PRIVATE);

    }

    @Override
    public void resumed() {
        // Cleared first so that ad results arriving from the request below are not dropped.
        this.paused = false;

        // Obtener Preferencias
        this.preferences = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), Context.MODE_PRIVATE);

        // A missing stamp counts as a different day and forces a fresh request.
        String adsDate = preferences.getString("ispotsAdsDate", "");
        Date date = new Date();
        // The day stamp is compared as a string, so a cache written a minute before midnight is
        // stale a minute later; the fixed locale keeps the stamp from varying with the device
        // locale.
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy", Locale.ENGLISH);
        String fechaActual = sdf.format(date);

        boolean misma_fecha = false;
        if (adsDate.equals(fechaActual)){
            misma_fecha = true;
        }

        String ispotsAds = preferences.getString("ispotsAds", null);
        // Both the JSON and a same-day stamp are needed to skip the network.
        if (ispotsAds != null && misma_fecha) {
            // An exception while parsing, or while handing the cached ads to the repository and
            // view, falls back to a service request. The cached list reaches the view without a
            // hasSliderImage() check.
            try {
                ISpotDirectAdvertisments ispotsAdvertisments = new Gson().fromJson(ispotsAds, ISpotDirectAdvertisments.class);
                this.dataModelRepository.setDirectAdvertisments(ispotsAdvertisments);
                this.homeFragmentView.sliderAdvertismentsLoaded(ispotsAdvertisments.sliderImages);
            } catch (Exception e) {
                // Solicitud del Servicio
                this.dataModelRepository.getISpotDirectAdvertisments(this);
            }
        } else {
            // Solicitud del Servicio
            this.dataModelRepository.getISpotDirectAdvertisments(this);
        }
    }

    @Override
    public void paused() {
        this.paused = true;
    }

    @Override
    public void cellAtIndexPreseed(int idx) {
        // Taps made while paused are dropped; otherwise the index goes to the parent unchanged.
        if (this.paused){
            return;
        }
        if (this.parentPresenter != null){
            this.parentPresenter.loadNewFragmentButtonPressed(idx);
        }
    }

    @Override
    public void pressedAdvertismentBannerWithTitle(String title) {

        if (this.paused){
            return;
        }
        if (this.parentPresenter != null){
            // The parent is needed only to supply its activity to the repository, together with
            // the banner title.
            this.dataModelRepository.sliderAdvertismentPressed(title, this.parentPresenter.getActivity());
        }
    }

    @Override
    public void postRunnable() {
        if (this.paused){
            return;
        }
        if (this.parentPresenter != null){
            this.parentPresenter.postRunnable();
        }
    }

    @Override
    public void iSpotDirectAdvertismentsRetrieved(ISpotDirectAdvertisments iSpotDirectAdvertisments) {
        // Obtener la fecha y hora actual del sistema
        Date date = new Date();
        // Same day stamp format as resumed(), so the two compare equal within one calendar day.
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy", Locale.ENGLISH);
        String fechaActual = sdf.format(date);

        String adsJson = new Gson().toJson(iSpotDirectAdvertisments);
        // The cache is written before the paused check, so a result that arrives while paused is
        // still saved and picked up by the next resumed() on the same day.
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("ispotsAdsDate", fechaActual);
        editor.putString("ispotsAds", adsJson);
        editor.apply();

        if (this.paused || this.homeFragmentView == null){
            return;
        }

        // Only a result that has slider images updates the view; otherwise the slider keeps what
        // it showed.
        if (iSpotDirectAdvertisments.hasSliderImage()) {
            this.homeFragmentView.sliderAdvertismentsLoaded(iSpotDirectAdvertisments.sliderImages);
        }
    }

    @Override
    public void iSpotDirectAdvertismentsRetrieveFailed(String msg) {
        if (this.paused){
            return;
        }
        if (this.homeFragmentView != null) {
            this.homeFragmentView.sliderAdvertismentsLoadFailed(msg);
        }
    }

    // Parsear datos de Youtube

    private void parsearYoutube(){
        // This presenter is passed as the listener, so the result returns through videoRetrieved
        // or videoRetrievedFailed.
        this.dataModelRepository.getVideosYoutube(this);
    }

    @Override
    public void showParentLoading(boolean show) {
        if (this.paused){
            return;
        }
        if (this.homeFragmentView != null) {
            this.homeFragmentView.showLoading(show);
        }
    }

    @Override
    public void cargarDatosCompeticion() {
        // The preferences are loaded lazily here, so this works even before initialized() or
        // resumed() has run.
        if(this.preferences == null) {
            this.preferences = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), Context.MODE_PRIVATE);
        }
        // Parsing of the stored favourites is left to ConstantHelper; the view receives its list
        // as returned.
        List<FavouriteEntity> listaCompeticion = ConstantHelper.readCompeticionPreferences(preferences);
        this.homeFragmentView.cargarDatosCompeticion(listaCompeticion);
    }

    @Override
    public void cargarDatosTeam() {
        if(this.preferences == null) {
            this.preferences = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), Context.MODE_PRIVATE);
        }
        List<RESTTeamsFind.Equipo> listaCompeticionEquipo = ConstantHelper.readEquipoPreferences(preferences);
        this.homeFragmentView.cargarDatosTeam(listaCompeticionEquipo);
    }

    @Override
    public void cargarDatosPlayer() {
        if(this.preferences == null) {
            this.preferences = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), Context.MODE_PRIVATE);
        }
        List<RESTPlayerFind.TeamPlayer> listaCompeticionPlayer = ConstantHelper.readPlayerPreferences(preferences);
        this.homeFragmentView.cargarDatosPlayer(listaCompeticionPlayer);
    }

    @Override
    public void selectedPlayer(RESTPlayerFind.TeamPlayer jugador) {
        if (this.dataModelRepository != null){
            // Opens the player modal by player_id, passing the false flag through unchanged.
            this.parentPresenter.showDatosModalPlayer(jugador.player_id, false);
        }
    }

    @Override
    public void teamSelected(long idSelectedTeam, long idSelectedGroup, long idPhaseSelected, long idCompetitionSelected) {
        // Seleccionar el grupo al que pertenece
        this.dataModelRepository.setCompetitionsFaseGrupo(
                idCompetitionSelected, idPhaseSelected, idSelectedGroup);
        // The view is told only after the repository holds the new competition, phase and group,
        // and before the team is selected in it.
        this.homeFragmentView.onClickContentSelGrupo();
        this.dataModelRepository.selectTeamFromID(idSelectedTeam);
        if (this.parentPresenter != null) {
            this.parentPresenter.selectedGrupoForTeamToLoad(idCompetitionSelected, idPhaseSelected, idSelectedGroup, idSelectedTeam);
        }
    }

    @Override
    public void teamSelectedMoreCompetition(RESTTeamsFind.Equipo team){
        this.homeFragmentView.mostrarModalCompeticiones(team);
    }

    @Override
    public void selectedCompetition(FavouriteEntity competition) {
        // A favourite competition carries competition, phase and group IDs but no team, so the
        // group is loaded without one.
        this.parentPresenter.selectedGrupoToLoad(competition.getCompetitionID(), competition.getPhaseID(), competition.getGroupID());
    }

    @Override
    public void helpPressed() {

    }

    @Override
    public void closeHelpPressed() {

    }

    @Override
    public void hideLowBarAnimationFinished() {

    }

    @Override
    public void inicializarBotoneraIcon() {
        // Comprobación de tipo de Home
        if (preferences.getInt("tipoHome", 1) == 1) {
            this.homeFragmentView.inicializarIconosSix();
        }else if(preferences.getInt("tipoHome", 1) == 2){
            List<String> iconos = new ArrayList<>();
            int contIcons = 0;
            Gson gson = new Gson();

            // "iconos" holds icon name to visible flag, and "iconosOrden" holds position to icon
            // name.
            String jsonIconsVisibility = preferences.getString("iconos", null);
            String jsonIconsPosition = preferences.getString("iconosOrden", null);

            Map<String, Boolean> iconsVisibility = new HashMap<>();
            Map iconsPosition = new TreeMap<>();

            if (jsonIconsVisibility != null && jsonIconsPosition != null) {
                // retrieve icons and positions from preferences
                iconsVisibility = gson.fromJson(jsonIconsVisibility, iconsVisibility.getClass());
                // With the raw TreeMap class, Gson returns the keys as strings and the values
                // untyped, which is why the loop below converts them.
                iconsPosition = gson.fromJson(jsonIconsPosition, iconsPosition.getClass());

                // Each map must have one entry per ConstantHelper.ICONS element; on a mismatch
                // both maps fall back to defaults, which, unlike the first-run branch, are not
                // written back.
                if (iconsPosition.size() != ConstantHelper.ICONS.length || iconsVisibility.size() != ConstantHelper.ICONS.length) {
                    // stored data incomplete: fall back to default values
                    iconsPosition = ConstantHelper.inicializarIconsPosition();
                    iconsVisibility = ConstantHelper.inicializarIconsVisibility();
                }
            } else {
                // fill icons and positions with default values (in first time when create
                // edit screen and put positions and visibility in preferences - default icons).
                iconsPosition = ConstantHelper.inicializarIconsPosition();
                iconsVisibility = ConstantHelper.inicializarIconsVisibility();

                String jsonVisib = gson.toJson(iconsVisibility);
                String jsonPosition = gson.toJson(iconsPosition);

                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("iconos", jsonVisib);
                editor.putString("iconosOrden", jsonPosition);
                editor.apply();
            }

            Map<Integer, String> orden;
            // Integer keys sort by number, so position 10 comes after 2; kept as strings, "10"
            // would sort before "2".
            orden = new TreeMap<>((i1, i2) -> i1.compareTo(i2));

            // position keys may come back from JSON as strings
            for (Object keyObj : iconsPosition.keySet()) {
                // Keys of any other type fall to position 0, a non-numeric string throws
                // NumberFormatException, and two keys that parse to the same number keep only the
                // last one put.
                Integer key = 0;
                if (keyObj instanceof Integer) {
                    key = ((Integer) keyObj).intValue();
                } else if (keyObj instanceof String) {
                    key = Integer.parseInt((String) keyObj);
                }

                orden.put(key, (String) iconsPosition.get(keyObj));
            }

            for (Map.Entry<Integer, String> entry : orden.entrySet()) {
                String key = entry.getValue();
                // The null check covers icons missing from the visibility map, which would
                // otherwise throw when the Boolean is unboxed; icons mapped to false are skipped.
                if (iconsVisibility.get(key) != null && iconsVisibility.get(key)) {
                    // Visible icons are appended in position order, so contIcons always equals
                    // iconos.size(); e.g. {1:A, 2:B, 3:C} with B hidden gives [A, C] and 2.
                    iconos.add(contIcons, key);
                    contIcons++;
                }
            }

            this.homeFragmentView.inicializarIconosBotonera(iconos, contIcons);
        }
    }

    // Videos de Youtube

    @Override
    public void videoRetrieved(List<VideoYoutube> videos) {
        // The YouTube videos fill the view's news list.
        this.homeFragmentView.setListNoticias(videos);
    }

    @Override
    public void videoRetrievedFailed(String error) {

    }

    @Override
    public void newsOK(List<New> newsList) {

    }

    @Override
    public void newsKO(String msg) {

    }

    @Override
    public void reCheckContents() {

    }
}
