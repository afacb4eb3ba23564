/*
 * Builds the home screen from several independently filled containers: an advert slider, a grid of
 * menu icons, favourite competitions, teams and players, a video list, and an overlay for choosing
 * one of a team's competitions. Once the views are bound, onViewCreated asks the presenter to
 * initialise the icons and to load the three favourites lists. The presenter answers through the
 * HomeFragmentView methods, and each of them clears its container and refills it. Every tap is
 * handed back to the presenter, or opens a video, so the fragment keeps no data of its own. The
 * unbinder taken in onViewCreated is released in onDestroyView.
 */
package com.velvenex.futnavarra.view.fragments.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.ConstantHelper;
import com.velvenex.futnavarra.model.entities.CompeticionTeam;
import com.velvenex.futnavarra.model.entities.FavouriteEntity;
import com.velvenex.futnavarra.model.entities.ISpotAdvertisment;
import com.velvenex.futnavarra.model.entities.VideoYoutube;
import com.velvenex.futnavarra.model.entities.gson.RESTPlayerFind;
import com.velvenex.futnavarra.model.entities.gson.RESTTeamsFind;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Portada: anuncios del slider, botonera de iconos, favoritos y videos de Youtube. */
public class HomeFragment extends Fragment implements HomeFragmentView {

    /**
     * Wraps the slider; it is shown when adverts arrive and hidden when they fail to load.
     */
    @BindView(R.id.contentSlider)
    View contentSlider;
    @BindView(R.id.sliderContainer)
    LinearLayout sliderContainer;
    @BindView(R.id.iconsContainer)
    GridLayout iconsContainer;
    @BindView(R.id.favCompeticionesContainer)
    LinearLayout favCompeticionesContainer;
    @BindView(R.id.favEquiposContainer)
    LinearLayout favEquiposContainer;
    @BindView(R.id.favJugadoresContainer)
    LinearLayout favJugadoresContainer;
    @BindView(R.id.videosContainer)
    LinearLayout videosContainer;
    /**
     * Overlay that holds the competition choice; mostrarModalCompeticiones shows it and a tap on
     * it hides it.
     */
    @BindView(R.id.contentSelGrupo)
    View contentSelGrupo;
    @BindView(R.id.competicionesModalContainer)
    LinearLayout competicionesModalContainer;
    @BindView(R.id.loadingView)
    View loadingView;

    /**
     * Set before the view is created; every click handler calls it without a null check.
     */
    private HomeFragmentPresenterFacade presenterFacade;
    /**
     * Obtained in onViewCreated; onDestroyView requires it, so the view must have been created
     * first.
     */
    private Unbinder unbinder;

    public void setPresenter(HomeFragmentPresenterFacade presenterFacade) {
        this.presenterFacade = presenterFacade;
    }

    // Texto de cada icono de la botonera (nombres de ConstantHelper.ICONS).
    public static int getTextForIcon(String icon) {
        // Example: "tienda" gives R.string.tienda, while any name not listed, such as "xyz", falls
        // to the default R.string.menu_quitar_publicidad.
        switch (icon) {
            case "noticias": return R.string.menu_noticias;
            case "competicion": return R.string.menu_competicion;
            case "favoritos": return R.string.favoritos;
            case "notificaciones": return R.string.menu_notificaciones;
            case "clinicas": return R.string.menu_clinicas;
            case "circulares": return R.string.menu_circulares;
            case "twitter": return R.string.menu_twitter;
            case "youtube": return R.string.menu_youtube;
            case "tienda": return R.string.tienda;
            case "estado": return R.string.menu_estado;
            case "ajustes": return R.string.menu_ajustes;
            case "contacto": return R.string.menu_contacto;
            default: return R.string.menu_quitar_publicidad;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // The order matters only in that initialized comes first; the icon and the three
        // favourites loads then each fill their own container.
        if (presenterFacade != null) {
            presenterFacade.initialized();
            presenterFacade.inicializarBotoneraIcon();
            presenterFacade.cargarDatosCompeticion();
            presenterFacade.cargarDatosTeam();
            presenterFacade.cargarDatosPlayer();
        }
    }

    @Override
    public void onDestroyView() {
        // Late answers find the views gone (the null checks below) once Home has no view.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenterFacade != null) {
            presenterFacade.resumed();
        }
    }

    @Override
    public void onPause() {
        if (presenterFacade != null) {
            presenterFacade.paused();
        }
        super.onPause();
    }

    /**
     * Returns the row so the caller can attach its own click listener. Competition rows pass null
     * as image, which skips the "sinescudo" check and goes to the Glide load that has sinescudo as
     * its error image.
     */
    private View addRow(LinearLayout container, String text, String image) {
        View row = getLayoutInflater().inflate(R.layout.listitem_home, container, false);
        ((TextView) row.findViewById(R.id.txtHomeItem)).setText(text);
        ImageView img = row.findViewById(R.id.imgHomeItem);
        // An image value containing "sinescudo" loads the local placeholder directly instead of
        // requesting that URL.
        if (image != null && image.contains("sinescudo")) {
            Glide.with(this).load(R.drawable.sinescudo).circleCrop().into(img);
        } else {
            Glide.with(this).load(image).error(R.drawable.sinescudo).circleCrop().into(img);
        }
        container.addView(row);
        return row;
    }

    private void addIcons(List<String> iconos) {
        // Cleared first so that a repeated call replaces the grid instead of appending to it.
        iconsContainer.removeAllViews();
        for (final String icon : iconos) {
            TextView txtIcon = (TextView) getLayoutInflater().inflate(R.layout.listitem_home_icon, iconsContainer, false);
            txtIcon.setText(getTextForIcon(icon));
            txtIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The icon name is turned into a fragment constant by
                    // ConstantHelper.getFragmentForIcon, and the presenter opens that section.
                    presenterFacade.cellAtIndexPreseed(ConstantHelper.getFragmentForIcon(icon));
                }
            });
            iconsContainer.addView(txtIcon);
        }
    }

    @Override
    public void showLoading(boolean show) {
        if (loadingView != null) {
            loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void sliderAdvertismentsLoaded(List<ISpotAdvertisment> sliderImages) {
        // A null container means the views were unbound, so an answer arriving after onDestroyView
        // is ignored.
        if (sliderContainer == null) {
            return;
        }
        cleanAdvertismentsSlider();
        contentSlider.setVisibility(View.VISIBLE);
        // One ImageView per advert, in list order; a tap passes the advert's name, not its image,
        // to the presenter.
        for (final ISpotAdvertisment ad : sliderImages) {
            ImageView img = (ImageView) getLayoutInflater().inflate(R.layout.listitem_home_slider, sliderContainer, false);
            Glide.with(this).load(ad.getAdImage()).into(img);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenterFacade.pressedAdvertismentBannerWithTitle(ad.getAdName());
                }
            });
            sliderContainer.addView(img);
        }
    }

    @Override
    public void sliderAdvertismentsLoadFailed(String msg) {
        if (contentSlider != null) {
            contentSlider.setVisibility(View.GONE);
        }
    }

    @Override
    public void cleanAdvertismentsSlider() {
        sliderContainer.removeAllViews();
    }

    @OnClick(R.id.contentSelGrupo)
    @Override
    public void onClickContentSelGrupo() {
        contentSelGrupo.setVisibility(View.GONE);
    }

    @Override
    public void setListNoticias(List<VideoYoutube> videos) {
        // Returns early after unbind, like the slider callback.
        if (videosContainer == null) {
            return;
        }
        videosContainer.removeAllViews();
        for (final VideoYoutube video : videos) {
            addRow(videosContainer, video.getTitulo(), video.getImagen()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null or unparsable URL, or no app able to open it, ends up in this catch,
                    // so the tap just does nothing.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(video.getUrl())));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void cargarDatosCompeticion(List<FavouriteEntity> listaCompeticion) {
        favCompeticionesContainer.removeAllViews();
        for (final FavouriteEntity competicion : listaCompeticion) {
            // Joins competition, phase and group names with single spaces; for example,
            // "Regional", "Primera" and "Grupo 2" give "Regional Primera Grupo 2", and a null part
            // prints as "null".
            addRow(favCompeticionesContainer, String.format("%s %s %s", competicion.getCompetitionName(),
                    competicion.getPhaseName(), competicion.getGroupName()), null).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenterFacade.selectedCompetition(competicion);
                }
            });
        }
    }

    @Override
    public void cargarDatosTeam(List<RESTTeamsFind.Equipo> listaCompeticionTeam) {
        favEquiposContainer.removeAllViews();
        for (final RESTTeamsFind.Equipo team : listaCompeticionTeam) {
            addRow(favEquiposContainer, team.nombre, team.url_escudo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Un equipo en varias competiciones elige primero la competicion.
                    if (team.competiciones.size() > 1) {
                        presenterFacade.teamSelectedMoreCompetition(team);
                    } else if (team.competiciones.size() == 1) {
                        CompeticionTeam comp = team.competiciones.get(0);
                        presenterFacade.teamSelected(team.id, comp.getIdGrupo(), comp.getIdFase(), comp.getIdCompeticion());
                    }
                }
            });
        }
    }

    @Override
    public void cargarDatosPlayer(List<RESTPlayerFind.TeamPlayer> listaCompeticionPlayer) {
        favJugadoresContainer.removeAllViews();
        for (final RESTPlayerFind.TeamPlayer player : listaCompeticionPlayer) {
            // The player name goes through stripHtml before display, and the player's photo URL is
            // used as the row image.
            addRow(favJugadoresContainer, ConstantHelper.stripHtml(player.player_name), player.photo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenterFacade.selectedPlayer(player);
                }
            });
        }
    }

    @Override
    public void mostrarModalCompeticiones(final RESTTeamsFind.Equipo team) {
        // Rebuilt on each call so that the choice lists only the competitions of the team just
        // tapped.
        competicionesModalContainer.removeAllViews();
        for (final CompeticionTeam comp : team.competiciones) {
            TextView txtCompeticion = (TextView) getLayoutInflater().inflate(R.layout.listitem_home_competicion, competicionesModalContainer, false);
            txtCompeticion.setText(comp.getNombreCompeticion());
            txtCompeticion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The same call the single-competition case makes, with the ids of the entry
                    // tapped.
                    presenterFacade.teamSelected(team.id, comp.getIdGrupo(), comp.getIdFase(), comp.getIdCompeticion());
                }
            });
            competicionesModalContainer.addView(txtCompeticion);
        }
        // The overlay becomes visible only after the list is filled; tapping it hides it again
        // through onClickContentSelGrupo.
        contentSelGrupo.setVisibility(View.VISIBLE);
    }

    @Override
    public void inicializarIconosBotonera(List<String> iconos, int contIcons) {
        // The grid gets one cell per entry of iconos, in list order.
        addIcons(iconos);
    }

    @Override
    public void inicializarIconosSix() {
        // Takes the first six names of ConstantHelper.ICONS in their order, which needs ICONS to
        // have at least six entries; the copy into an ArrayList keeps ICONS itself out of
        // addIcons.
        addIcons(new ArrayList<>(Arrays.asList(ConstantHelper.ICONS).subList(0, 6)));
    }
}
