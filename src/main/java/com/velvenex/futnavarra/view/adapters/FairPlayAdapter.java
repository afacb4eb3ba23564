/*
 * Binds a private copy of the fair-play rows to ranking cards in a RecyclerView. Each bind writes
 * the text columns straight from the entry, formats points and coefficient as decimals, and picks
 * the crest source: a bundled image or the entry's URL loaded through Glide.
 */
package com.velvenex.futnavarra.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.entities.gson.RESTFairPlay;
import com.velvenex.futnavarra.view.fragments.fair_play.FairPlayFragmentPresenterFecade;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Fair-play ranking rows: position, crest, team, points, matches and coefficient.
 */
public class FairPlayAdapter extends RecyclerView.Adapter<FairPlayAdapter.FairPlayViewHolder> {

    private List<RESTFairPlay.FairPlay> fairPlayList = new ArrayList<>();
    private FairPlayFragmentPresenterFecade presenterFacade;
    private Context ctx;

    public FairPlayAdapter(Activity activity, FairPlayFragmentPresenterFecade presenterFacade, List<RESTFairPlay.FairPlay> fairPlayList) {
        // The list must not be null, since addAll reads it at once; later changes to the caller's
        // list are not seen.
        this.fairPlayList.addAll(fairPlayList);
        this.presenterFacade = presenterFacade;
        this.ctx = activity;
    }

    @NonNull
    @Override
    public FairPlayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_fair_play, parent, false);
        return new FairPlayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FairPlayViewHolder holder, int position) {
        RESTFairPlay.FairPlay fairPlay = fairPlayList.get(position);

        holder.txtPos.setText(fairPlay.getPosicion());
        holder.nombreTeam.setText(fairPlay.getNombre_equipo());
        holder.txtPartidos.setText(fairPlay.getPartidos());
        // puntos and coeficiente may be null.
        holder.txtPuntos.setText(fairPlay.getPuntos() != null ? String.format(Locale.getDefault(), "%.1f", fairPlay.getPuntos()) : "");
        holder.txtCoeficiente.setText(fairPlay.getCoeficiente() != null ? String.format(Locale.getDefault(), "%.4f", fairPlay.getCoeficiente()) : "");

        String url = fairPlay.getUrl_foto_escudo();
        // A null URL, or one containing "sinescudo", loads the bundled crest with no network
        // request; any other URL falls back to the same bundled image if loading fails.
        if (url == null || url.contains("sinescudo")) {
            Glide.with(ctx)
                    .load(R.drawable.sinescudo)
                    .circleCrop()
                    .into(holder.equipoImg);
        } else {
            Glide.with(ctx)
                    .load(url)
                    .error(R.drawable.sinescudo)
                    .circleCrop()
                    .into(holder.equipoImg);
        }
    }

    @Override
    public int getItemCount() {
        return fairPlayList.size();
    }

    public static class FairPlayViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtPos) TextView txtPos;
        @BindView(R.id.equipoImg) ImageView equipoImg;
        @BindView(R.id.nombreTeam) TextView nombreTeam;
        @BindView(R.id.txtPuntos) TextView txtPuntos;
        @BindView(R.id.txtPartidos) TextView txtPartidos;
        @BindView(R.id.txtCoeficiente) TextView txtCoeficiente;

        public FairPlayViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
