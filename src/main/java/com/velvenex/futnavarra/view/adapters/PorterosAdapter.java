/*
 * Lists Zamora entries in a RecyclerView under a sticky header and forwards a tap on a row to a
 * StatsFragmentPresenterFacade with that entry's player id. The adapter holds its own copy of the
 * entries, replaced by setList or emptied by clear, and each change is followed by a full redraw.
 * onBindViewHolder loads the player and team images with Glide and formats the numeric fields with
 * the device locale. The StickyHeaderAdapter methods inflate item_header_zamora for the header and
 * give every position the same header id, so all rows sit under one header.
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
import com.velvenex.futnavarra.model.entities.Zamora;
import com.velvenex.futnavarra.view.fragments.stats.StatsFragmentPresenterFacade;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PorterosAdapter extends RecyclerView.Adapter<PorterosAdapter.PorterosViewHolder>
        implements StickyHeaderAdapter<PorterosAdapter.HeaderHolder> {


    private Context ctx;
    private StatsFragmentPresenterFacade statsFragmentListener;
    /**
     * Own copy of the entries, indexed by adapter position in onBindViewHolder and counted by
     * getItemCount.
     */
    private ArrayList<Zamora> porteros;

    public PorterosAdapter(Activity activity,  StatsFragmentPresenterFacade listener,List<Zamora> porteros) {
        this.porteros = new ArrayList<>();
        this.porteros.addAll(porteros);
        this.ctx = activity;
        this.statsFragmentListener = listener;
    }

    @Override
    public int getItemCount() {
        return porteros.size();
    }

    /**
     * The existing contents are dropped before the new entries are appended, so nothing from the
     * old list survives and the new entries keep the order they were given in.
     */
    public void setList(List<Zamora> porteros){
        if (this.porteros != null){
            this.porteros.clear();
        }else{
            this.porteros = new ArrayList<>();
        }
        this.porteros.addAll(porteros);

        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull PorterosViewHolder holder, int position) {

        final Zamora zamora = porteros.get(position);

        // A null or empty image URL skips the network load and shows default_player_round
        // directly. A failed load of a non-empty URL ends on the same drawable.
        if (zamora.getPlayerImageURL() != null && !zamora.getPlayerImageURL().equals("")){
            Glide
                    .with(this.ctx)
                    .load(zamora.getPlayerImageURL())
                    .placeholder(R.drawable.default_player_round)
                    .error(R.drawable.default_player_round)
                    .circleCrop()
                    .into(holder.playerImg);
        } else {
            Glide
                    .with(this.ctx)
                    .load(R.drawable.default_player_round)
                    .placeholder(R.drawable.default_player_round)
                    .circleCrop()
                    .into(holder.playerImg);
        }


        // A team URL that contains sinescudo loads the bundled sinescudo drawable; any other URL
        // is fetched, with that drawable shown if the load fails.
        if (zamora.getTeamImageURL().contains("sinescudo")){
            Glide
                    .with(this.ctx)
                    .load(R.drawable.sinescudo)
                    .circleCrop()
                    .into(holder.equipoImg);
        }else{
            Glide
                    .with(this.ctx)
                    .load(zamora.getTeamImageURL())
                    .error(R.drawable.sinescudo)
                    .circleCrop()
                    .into(holder.equipoImg);
        }


        // Formatting uses the device locale, which decides the decimal separator. For example, a
        // coefficient of 0.5 prints as 0.5000 in an English locale and 0,5000 in a Spanish one,
        // always with four decimals.
        holder.txtGoles.setText(String.format(Locale.getDefault(),"%d",zamora.getGoles_encajados()));
        holder.txtPos.setText(String.format(Locale.getDefault(),"%d",zamora.getPosicion()));
        holder.txtCoeficiente.setText(String.format(Locale.getDefault(),"%.4f",zamora.getCoeficiente()));
        holder.txtPartidos.setText(String.format(Locale.getDefault(),"%d",zamora.getMinutos_jugados()));
        holder.nombrePlayer.setText(ConstantHelper.stripHtml(zamora.getNombre()));
        holder.nombreTeam.setText(ConstantHelper.stripHtml(zamora.getTeamName()));


        // The listener is replaced on every bind and captures this row's Zamora, so a recycled
        // holder reports the player it currently shows.
        holder.contentPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statsFragmentListener.selectPlayerData(zamora.getPlayerId());
            }
        });

    }

    @NonNull
    @Override
    public PorterosViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_zamora, parent, false);
        return new PorterosViewHolder(view);
    }

    /**
     * Empties the list and redraws, which leaves zero rows until setList is called again.
     */
    public void clear(){
        if (this.porteros != null) this.porteros.clear();
        this.notifyDataSetChanged();
    }

    public class PorterosViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.playerImg) ImageView playerImg;
        @BindView(R.id.equipoImg) ImageView equipoImg;
        @BindView(R.id.txtGoles) TextView txtGoles;
        @BindView(R.id.txtPartidos) TextView txtPartidos;
        @BindView(R.id.txtCoeficiente) TextView txtCoeficiente;
        @BindView(R.id.txtPos) TextView txtPos;
        @BindView(R.id.nombrePlayer) TextView nombrePlayer;
        @BindView(R.id.nombreTeam) TextView nombreTeam;
        @BindView(R.id.contentPlayer) RelativeLayout contentPlayer;

        public PorterosViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_header_zamora, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public long getHeaderId(int position) {
        // Returning the same id for every position puts all rows under a single header.
        return 0;
    }

    /**
     * Nothing is bound here, so the header shows only what its layout contains.
     */
    @Override
    public void onBindHeaderViewHolder(HeaderHolder viewholder, int position) {

    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
