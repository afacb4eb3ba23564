/*
 * Shows one team's text fields and crest, then a calendar list and a statistics list built row by
 * row into two LinearLayouts. TeamFragmentPresenter drives it: view creation, resume and pause
 * call initialized, resumed and paused, and the presenter pushes data back through the three set
 * methods and showLoading. The attached activity is held in act between onAttach and onDetach, and
 * each data setter returns early without it, because both inflation and Glide use it.
 */
package com.velvenex.futnavarra.view.fragments.team;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.entities.Calendar;
import com.velvenex.futnavarra.model.entities.Team;
import com.velvenex.futnavarra.model.entities.TeamClassification;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/** Fragment del equipo: datos, calendario y estadisticas, uno bajo otro. */
public class TeamFragment extends Fragment implements TeamFragmentView
{
    /**
     * Must be set through setPresenter before the view is created, since onViewCreated and
     * onResume call it without a null check, unlike onPause.
     */
    private TeamFragmentPresenter presenter;
    /**
     * Non-null only while attached; the setters use it to decide whether they can still build
     * views.
     */
    private Activity act;
    /**
     * Written only by setTeamData and read by setTeamStatistics, so statistics rows show the crest
     * from the last team data set. If statistics arrive first, it is null and the rows get the
     * placeholder drawable.
     */
    private String urlEscudo;

    @BindView(R.id.escudoTeamImageView) ImageView escudoTeamImageView;
    @BindView(R.id.nombreTeamTextView) TextView nombreTeamTextView;
    @BindView(R.id.campoTeamTextView) TextView campoTeamTextView;
    @BindView(R.id.direccionTeamTextView) TextView direccionTeamTextView;
    @BindView(R.id.teamCalendarContainer) LinearLayout teamCalendarContainer;
    @BindView(R.id.teamStatsContainer) LinearLayout teamStatsContainer;
    @BindView(R.id.teamProgressBar) ProgressBar teamProgressBar;

    public void setPresenter(TeamFragmentPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        if (context instanceof Activity)
            this.act = (Activity) context;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        this.act = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_team, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The bound view fields stay null until this call, so no setter or showLoading may run
        // before it.
        ButterKnife.bind(this, view);
        presenter.initialized();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        presenter.resumed();
    }

    @Override
    public void onPause()
    {
        if (presenter != null)
            presenter.paused();
        super.onPause();
    }

    @Override
    public void showLoading(boolean show)
    {
        teamProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTeamData(Team team)
    {
        // When detached, the method returns and the views keep their earlier content.
        if (act == null)
            return;
        urlEscudo = team.getUrlEscudo();
        nombreTeamTextView.setText(team.getNombre());
        campoTeamTextView.setText(team.getCampo());
        direccionTeamTextView.setText(team.getDireccion());
        loadCrest(urlEscudo, escudoTeamImageView);
    }

    @Override
    public void setTeamCalendar(List<Calendar> trajectory)
    {
        if (act == null)
            return;
        // Clearing first keeps rows from piling up, since the presenter requests the team again on
        // each resume. Each match then adds two children, a header and a row, so 3 matches leave 6
        // children.
        teamCalendarContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(act);
        // One formatter per call, in the device locale; for jornada 5 the header reads Jornada 5
        // followed by the match date, as day/month/year, in parentheses.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        for (Calendar partido : trajectory) {
            // Cabecera de jornada y fila del partido, como en el calendario del grupo
            View header = inflater.inflate(R.layout.listitem_calendar_header, teamCalendarContainer, false);
            ((TextView) header.findViewById(R.id.headerTextView)).setText(String.format(Locale.getDefault(), "Jornada %d (%s)",
                    partido.getJornada(), format.format(partido.getPartidoDate())));
            teamCalendarContainer.addView(header);
            View row = inflater.inflate(R.layout.listitem_calendar, teamCalendarContainer, false);
            ((TextView) row.findViewById(R.id.localTeamNameTextView)).setText(partido.getEqLocalName());
            ((TextView) row.findViewById(R.id.visTeamNameTextView)).setText(partido.getEqVisName());
            loadCrest(partido.getUrlLocal(), (ImageView) row.findViewById(R.id.imgLocalCalendar));
            loadCrest(partido.getUrlVisitante(), (ImageView) row.findViewById(R.id.imgVisCalendar));
            teamCalendarContainer.addView(row);
        }
    }

    @Override
    public void setTeamStatistics(List<TeamClassification> statistics)
    {
        if (act == null)
            return;
        // Cleared for the same reason as the calendar, then one row is added per entry, with each
        // number shown through String.valueOf.
        teamStatsContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(act);
        for (TeamClassification stat : statistics) {
            // Una fila de clasificacion por competicion
            View row = inflater.inflate(R.layout.listitem_classification, teamStatsContainer, false);
            ((TextView) row.findViewById(R.id.posicionTextView)).setText(String.valueOf(stat.getPosicion()));
            ((TextView) row.findViewById(R.id.equipoTextView)).setText(stat.getNombreCompeticion());
            ((TextView) row.findViewById(R.id.puntosTextView)).setText(String.valueOf(stat.getPuntos()));
            ((TextView) row.findViewById(R.id.jugadosTextView)).setText(String.valueOf(stat.getJugados()));
            ((TextView) row.findViewById(R.id.ganadosTextView)).setText(String.valueOf(stat.getGanados()));
            ((TextView) row.findViewById(R.id.empatadosTextView)).setText(String.valueOf(stat.getEmpatados()));
            ((TextView) row.findViewById(R.id.perdidosTextView)).setText(String.valueOf(stat.getPerdidos()));
            ((TextView) row.findViewById(R.id.golesFavorTextView)).setText(String.valueOf(stat.getGolesFavor()));
            ((TextView) row.findViewById(R.id.golesContraTextView)).setText(String.valueOf(stat.getGolesContra()));
            // Every row gets the same team crest rather than one per competition.
            loadCrest(urlEscudo, (ImageView) row.findViewById(R.id.escudoImageView));
            teamStatsContainer.addView(row);
        }
    }

    private void loadCrest(String url, ImageView imageView)
    {
        // Null, empty, or any URL containing sinescudo goes straight to the local placeholder with
        // no network load. Any other URL is loaded with that placeholder as its error image. Both
        // paths crop to a circle and need a non-null act, which every caller checks first.
        if (url == null || url.equals("") || url.contains("sinescudo"))
            Glide.with(act).load(R.drawable.sinescudo).circleCrop().into(imageView);
        else
            Glide.with(act).load(url).error(R.drawable.sinescudo).circleCrop().into(imageView);
    }
}
