/*
 * Shows one row per competition for a player: competition name, goals and card counts. It keeps a
 * private copy of the stats list, filled in the constructor and replaced by setList, and each bind
 * reads one entry and writes its values into the holder. The isTecnico flag, fixed at
 * construction, hides the goals view on every row.
 */
package com.velvenex.futnavarra.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.ConstantHelper;
import com.velvenex.futnavarra.model.entities.gson.RESTPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Per-competition statistics of the player modal. A coach (isTecnico) has no goals column.
 */
public class EstadisticasAdapter extends RecyclerView.Adapter<EstadisticasAdapter.EstadisticaViewHolder> {

    private List<RESTPlayer.Estadisticas> estadisticas = new ArrayList<>();
    private Context ctx;
    private boolean isTecnico;

    public EstadisticasAdapter(Context ctx, List<RESTPlayer.Estadisticas> estadisticas, boolean isTecnico) {
        // A null list is accepted and leaves the adapter empty, here and in setList.
        if (estadisticas != null) {
            this.estadisticas.addAll(estadisticas);
        }
        this.ctx = ctx;
        this.isTecnico = isTecnico;
    }

    public void setList(List<RESTPlayer.Estadisticas> estadisticas) {
        this.estadisticas.clear();
        if (estadisticas != null) {
            this.estadisticas.addAll(estadisticas);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EstadisticaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_estadisticas, parent, false);
        return new EstadisticaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EstadisticaViewHolder holder, int position) {
        RESTPlayer.Estadisticas estadistica = estadisticas.get(position);

        holder.txtCompeticion.setText(ConstantHelper.stripHtml(estadistica.getNombre_competicion()));
        // Visibility is set both ways on each bind because a recycled holder keeps whatever an
        // earlier bind left; the goals text is still written when hidden.
        holder.txtGoles.setVisibility(isTecnico ? View.GONE : View.VISIBLE);
        // The label comes from a string resource followed by a colon, a space and the count, so 3
        // goals gives the label, ": " and 3.
        holder.txtGoles.setText(String.format(Locale.getDefault(), "%s: %d", ctx.getString(R.string.estadisticas_goles), estadistica.getGoles()));
        // Counts use %d under the device locale, so their digits follow that locale.
        holder.txtAmarillas.setText(String.format(Locale.getDefault(), "%d", estadistica.getAmarillas()));
        holder.txtDobles.setText(String.format(Locale.getDefault(), "%d", estadistica.getDoble_amarillas()));
        holder.txtRojas.setText(String.format(Locale.getDefault(), "%d", estadistica.getRojas()));
    }

    @Override
    public int getItemCount() {
        return estadisticas.size();
    }

    public static class EstadisticaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtCompeticion) TextView txtCompeticion;
        @BindView(R.id.txtGoles) TextView txtGoles;
        @BindView(R.id.txtAmarillas) TextView txtAmarillas;
        @BindView(R.id.txtDobles) TextView txtDobles;
        @BindView(R.id.txtRojas) TextView txtRojas;

        public EstadisticaViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
