/*
 * Keeps its own copy of a list of MatchRecordIncident and binds each entry to a listitem_incident
 * row. isLocal sets the row's gravity, the minute is formatted with a trailing apostrophe, and the
 * tipo string chooses an Iconify icon and its colour. clear empties the copy and tells the
 * RecyclerView to redraw, leaving an empty list, since no method adds incidents after
 * construction.
 */
package com.velvenex.futnavarra.view.adapters;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.joanzapata.iconify.widget.IconTextView;
import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.ConstantHelper;
import com.velvenex.futnavarra.model.entities.MatchRecordIncident;
import com.velvenex.futnavarra.view.fragments.matchrecord.MatchRecordFragmentPresenterFacade;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The incidents of the match record: minute, goal or card icon and player, on the left for the
 * local team and on the right for the visitor.
 */
public class MatchRecordAdapter extends RecyclerView.Adapter<MatchRecordAdapter.IncidentViewHolder> {

    private Activity act;
    /**
     * Filled once by the constructor; only clear changes it afterwards.
     */
    private List<MatchRecordIncident> incidents = new ArrayList<>();
    private MatchRecordFragmentPresenterFacade presenterFacade;

    public MatchRecordAdapter(Activity act, List<MatchRecordIncident> incidents, MatchRecordFragmentPresenterFacade presenterFacade) {
        this.act = act;
        this.incidents.addAll(incidents);
        this.presenterFacade = presenterFacade;
    }

    /**
     * Without the notify call, the RecyclerView would keep showing the rows it had already drawn.
     */
    public void clear() {
        incidents.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public IncidentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_incident, parent, false);
        return new IncidentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IncidentViewHolder holder, int position) {
        MatchRecordIncident incident = incidents.get(position);

        // CENTER_VERTICAL is OR-ed in so the content is also centred vertically. LEFT and RIGHT
        // are absolute rather than start and end, so the sides do not swap in right-to-left
        // layouts.
        holder.contentIncident.setGravity((incident.isLocal() ? Gravity.LEFT : Gravity.RIGHT) | Gravity.CENTER_VERTICAL);
        // For example, minute 45 becomes the text 45', with digits in the device locale.
        holder.txtMinuto.setText(String.format(Locale.getDefault(), "%d'", incident.getMinuto()));
        holder.txtJugador.setText(ConstantHelper.stripHtml(incident.getNombreJugador()));
        // Goals show a ball; cards a square in their colour (two for a double yellow).
        String tipo = incident.getTipo();
        if ("gol".equals(tipo)) {
            holder.iconIncident.setText("{fa-futbol-o}");
            holder.iconIncident.setTextColor(ContextCompat.getColor(act, R.color.colorBlack));
        } else if ("roja".equals(tipo)) {
            holder.iconIncident.setText("{fa-square}");
            holder.iconIncident.setTextColor(ContextCompat.getColor(act, R.color.cardRed));
        } else if ("doble_amarilla".equals(tipo)) {
            // Two tokens in one string draw two adjacent squares in the same colour.
            holder.iconIncident.setText("{fa-square}{fa-square}");
            holder.iconIncident.setTextColor(ContextCompat.getColor(act, R.color.colorYellow));
        } else {
            holder.iconIncident.setText("{fa-square}");
            holder.iconIncident.setTextColor(ContextCompat.getColor(act, R.color.colorYellow));
        }
    }

    @Override
    public int getItemCount() {
        return incidents.size();
    }

    public static class IncidentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.contentIncident) LinearLayout contentIncident;
        @BindView(R.id.txtMinuto) TextView txtMinuto;
        @BindView(R.id.iconIncident) IconTextView iconIncident;
        @BindView(R.id.txtJugador) TextView txtJugador;

        public IncidentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
