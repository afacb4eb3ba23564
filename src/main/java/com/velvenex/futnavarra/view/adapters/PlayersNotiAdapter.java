/*
 * Shows TeamPlayer entries in a RecyclerView, one listitem_player_search row per entry, and passes
 * taps back to a NotificacionFragmentPresenterFecade. The adapter keeps its own copy of the
 * entries; setList and clearList replace or empty that copy and then ask the RecyclerView to
 * redraw every row. onCreateViewHolder inflates a row, and the nested holder binds its views and
 * colors with ButterKnife. onBindViewHolder then fills the row for one position and attaches two
 * listeners: one unregisters the player from push notifications, the other reports the player as
 * selected.
 */
package com.velvenex.futnavarra.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.joanzapata.iconify.widget.IconTextView;
import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.ConstantHelper;
import com.velvenex.futnavarra.model.entities.gson.RESTPlayerFind.TeamPlayer;
import com.velvenex.futnavarra.view.fragments.notificaciones.NotificacionFragmentPresenterFecade;

import java.util.ArrayList;
import java.util.List;

public class PlayersNotiAdapter extends RecyclerView.Adapter<PlayersNotiAdapter.EquiposBuscarViewHolder>{

    /**
     * Private copy of the entries; the positions passed to onBindViewHolder index into it.
     */
    private List<TeamPlayer> playerList;
    private Context ctx;
    private NotificacionFragmentPresenterFecade presenterFacade;

    public PlayersNotiAdapter(Context ctx, List<TeamPlayer> playerList, NotificacionFragmentPresenterFecade presenterFacade) {
        // Because the entries are copied, later changes to the caller's list do not reach the
        // adapter unless setList is called.
        this.playerList = new ArrayList<>();
        this.playerList.addAll(playerList);
        this.ctx = ctx;
        this.presenterFacade = presenterFacade;
    }

    /**
     * A null argument leaves an empty list, so getItemCount returns 0 rather than failing.
     */
    public void setList(List<TeamPlayer> results){
        if (results != null) {
            playerList.clear();
        } else {
            playerList = new ArrayList<>();
        }
        if (results != null) playerList.addAll(results);
        // A full refresh is requested because the adapter does not work out which rows changed.
        this.notifyDataSetChanged();

    }

    public void clearList(){
        if (this.playerList != null){
            this.playerList.clear();
        }
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull EquiposBuscarViewHolder holder, int position) {

        TeamPlayer entity = playerList.get(position);

        holder.textEquipo.setText(ConstantHelper.stripHtml(entity.player_name));
        // The category line is blanked on every bind, since holders are reused and may still hold
        // text from another row.
        holder.textCategoria.setText("");
        // A photo path that contains sinescudo, for example one ending in sinescudo.png, is shown
        // from the bundled drawable with no network load. Any other value, null included, goes to
        // Glide with that drawable as the error image.
        if (entity.photo != null && entity.photo.contains("sinescudo")){
            Glide
                    .with(ctx)
                    .load(R.drawable.sinescudo)
                    .circleCrop()
                    .into(holder.imgEquipo);
        } else{
            Glide
                    .with(ctx)
                    .load(entity.photo)
                    .error(R.drawable.sinescudo)
                    .circleCrop()
                    .into(holder.imgEquipo);
        }

        // Reset to yellow on each bind so that a recycled row does not keep the black color set by
        // an earlier tap.
        holder.btnAdd.setTextColor(holder.yellowColor);

        holder.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The color change affects only this row; the entry stays in the list until the
                // caller passes a new list.
                holder.btnAdd.setTextColor(holder.blackColor);
                presenterFacade.unRegisterForPushPlayer(entity);
            }
        });

        // Both listeners are replaced on every bind and capture this row's entity, so a recycled
        // holder reports the player it currently shows.
        holder.content.setOnClickListener(view -> presenterFacade.selectedPlayer(entity));

    }

    @NonNull
    @Override
    public EquiposBuscarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_player_search, parent, false);
        return new EquiposBuscarViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return playerList.size();
    }

    public static class EquiposBuscarViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgEscudoEquipoSearch) ImageView imgEquipo;
        @BindView(R.id.textEquipo) TextView textEquipo;
        @BindView(R.id.textCategoria) TextView textCategoria;
        @BindView(R.id.iconAddFavorite) IconTextView btnAdd;
        @BindView(R.id.contentEquipoFav) RelativeLayout content;

        @BindColor(R.color.colorBlack) int blackColor;
        @BindColor(R.color.colorYellow) int yellowColor;

        public EquiposBuscarViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
