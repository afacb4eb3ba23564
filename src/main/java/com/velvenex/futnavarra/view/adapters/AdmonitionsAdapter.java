/*
 * Feeds a RecyclerView with one card per amonestación and a single header for the whole list. The
 * adapter keeps its own copy of the entries, replaced wholesale by setList; each bind loads the
 * player photo through Glide, writes the name, team and four counts, and wires the row so a tap
 * passes the player's id to the stats facade.
 */
package com.velvenex.futnavarra.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import com.bumptech.glide.Glide;
import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.ConstantHelper;
import com.velvenex.futnavarra.model.entities.Amonestacion;
import com.velvenex.futnavarra.view.fragments.stats.StatsFragmentPresenterFacade;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Cards (amonestaciones) of the stats screen under one sticky header. A row opens the player.
 */
public class AdmonitionsAdapter extends RecyclerView.Adapter<AdmonitionsAdapter.AmonestacionViewHolder>
        implements StickyHeaderAdapter<AdmonitionsAdapter.HeaderHolder> {

    private Context ctx;
    private StatsFragmentPresenterFacade statsFragmentListener;
    /**
     * A private copy: changing the caller's list shows nothing here until setList is called with
     * it.
     */
    private ArrayList<Amonestacion> amonestaciones = new ArrayList<>();

    public AdmonitionsAdapter(Activity activity, StatsFragmentPresenterFacade listener, List<Amonestacion> amonestaciones) {
        // The list passed in must not be null, since addAll reads it straight away.
        this.amonestaciones.addAll(amonestaciones);
        this.ctx = activity;
        this.statsFragmentListener = listener;
    }

    public void setList(List<Amonestacion> amonestaciones) {
        this.amonestaciones.clear();
        this.amonestaciones.addAll(amonestaciones);
        // Redraws every row, as there is no diff between the old and new contents.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return amonestaciones.size();
    }

    @NonNull
    @Override
    public AmonestacionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_amonestacion, parent, false);
        return new AmonestacionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AmonestacionViewHolder holder, int position) {
        final Amonestacion amonestacion = amonestaciones.get(position);

        // The round default image shows while loading and replaces a failed or null photo;
        // circleCrop draws the result as a circle.
        Glide.with(ctx)
                .load(amonestacion.getImagenJugador())
                .placeholder(R.drawable.default_player_round)
                .error(R.drawable.default_player_round)
                .circleCrop()
                .into(holder.playerImg);
        holder.nombrePlayer.setText(ConstantHelper.stripHtml(amonestacion.getNombreJugador()));
        holder.nombreTeam.setText(ConstantHelper.stripHtml(amonestacion.getNombreEquipo()));
        // Each count is formatted with %d under the device locale, so its digits follow that
        // locale.
        holder.txtAmarillas.setText(String.format(Locale.getDefault(), "%d", amonestacion.getTotalAmarillas()));
        holder.txtDobles.setText(String.format(Locale.getDefault(), "%d", amonestacion.getDoblesAmonestaciones()));
        holder.txtRojas.setText(String.format(Locale.getDefault(), "%d", amonestacion.getTotalRojas()));
        holder.txtTotal.setText(String.format(Locale.getDefault(), "%d", amonestacion.getTotalAmonestaciones()));

        // Set on every bind because holders are recycled; the captured final amonestacion makes a
        // tap report the player now shown in this row, not one bound earlier.
        holder.contentPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statsFragmentListener.selectPlayerData(amonestacion.getIdJugador());
            }
        });
    }

    @Override
    public long getHeaderId(int position) {
        // Every position returns the same id, 0, so the decoration treats all rows as one group
        // and draws a single header.
        return 0;
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_sticky_header, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder holder, int position) {
        holder.headerTextView.setText(R.string.header_amonestaciones);
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView headerTextView;

        public HeaderHolder(View itemView) {
            super(itemView);
            // Looked up by hand with findViewById; unlike the row holder, this one is not bound by
            // Butter Knife.
            headerTextView = (TextView) itemView.findViewById(R.id.headerTextView);
        }
    }

    public static class AmonestacionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.playerImg) ImageView playerImg;
        @BindView(R.id.nombrePlayer) TextView nombrePlayer;
        @BindView(R.id.nombreTeam) TextView nombreTeam;
        @BindView(R.id.txtAmarillas) TextView txtAmarillas;
        @BindView(R.id.txtDobles) TextView txtDobles;
        @BindView(R.id.txtRojas) TextView txtRojas;
        @BindView(R.id.txtTotal) TextView txtTotal;
        @BindView(R.id.contentPlayer) RelativeLayout contentPlayer;

        public AmonestacionViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class; the returned
            // Unbinder is not kept, so the fields stay set for the holder's life.
            ButterKnife.bind(this, itemView);
        }
    }
}
