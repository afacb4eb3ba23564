/*
 * Shows a list of RESTPlayer.Sancion entries as rows of three texts and supplies the
 * StickyHeaderAdapter callbacks that group them under date headers. The sticky header decoration
 * asks getHeaderId for each position, creates a header with onCreateHeaderViewHolder and fills it
 * through onBindHeaderViewHolder with that position's fecha. setList swaps the contents and
 * redraws. Both it and the constructor accept a null list and leave the adapter empty.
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

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.ConstantHelper;
import com.velvenex.futnavarra.model.entities.gson.RESTPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's sanctions; adjacent sanctions of the same date share one sticky date header.
 */
public class SancionesAdapter extends RecyclerView.Adapter<SancionesAdapter.SancionViewHolder>
        implements StickyHeaderAdapter<SancionesAdapter.HeaderHolder> {

    private List<RESTPlayer.Sancion> sanciones = new ArrayList<>();
    private Context ctx;

    public SancionesAdapter(Context ctx, List<RESTPlayer.Sancion> sanciones) {
        this.ctx = ctx;
        if (sanciones != null) {
            this.sanciones.addAll(sanciones);
        }
    }

    public void setList(List<RESTPlayer.Sancion> sanciones) {
        this.sanciones.clear();
        if (sanciones != null) {
            this.sanciones.addAll(sanciones);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SancionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_sancion, parent, false);
        return new SancionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SancionViewHolder holder, int position) {
        RESTPlayer.Sancion sancion = sanciones.get(position);

        holder.txtArticulo.setText(ConstantHelper.stripHtml(sancion.getArticulo()));
        holder.txtCastigo.setText(ConstantHelper.stripHtml(sancion.getCastigo()));
        holder.txtMotivo.setText(ConstantHelper.stripHtml(sancion.getMotivo()));
    }

    @Override
    public int getItemCount() {
        return sanciones.size();
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the date string's hashCode, so entries with equal fecha strings get
        // equal ids; two adjacent sanctions carrying the same date text therefore share one
        // header. A null date maps to id 0 and shows as an empty header text.
        String fecha = sanciones.get(position).getFecha();
        return fecha != null ? fecha.hashCode() : 0;
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_sticky_header, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder holder, int position) {
        // Binding by position means the header text and the header id come from the same entry.
        holder.headerTextView.setText(sanciones.get(position).getFecha());
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView headerTextView;

        public HeaderHolder(View itemView) {
            super(itemView);
            // The header view is looked up with findViewById rather than bound. A layout without
            // headerTextView leaves the field null, and setText in onBindHeaderViewHolder then
            // throws.
            headerTextView = (TextView) itemView.findViewById(R.id.headerTextView);
        }
    }

    public static class SancionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtArticulo) TextView txtArticulo;
        @BindView(R.id.txtCastigo) TextView txtCastigo;
        @BindView(R.id.txtMotivo) TextView txtMotivo;

        public SancionViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
