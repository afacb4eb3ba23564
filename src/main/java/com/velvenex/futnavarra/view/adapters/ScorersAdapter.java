/*
 * Displays a scorer list that may contain NativeAd entries. getItemViewType tests each entry's
 * class, onCreateViewHolder inflates the ad or scorer layout for it, and onBindViewHolder fills
 * it, casting every non-ad to Scorer. As a StickyHeaderAdapter it returns one header id for every
 * row, so a single header with the header_goleadores string sits over the whole list. setList
 * replaces the contents and redraws, and tapping a scorer row passes the player id to the stats
 * presenter facade.
 */
package com.velvenex.futnavarra.view.adapters;

import android.app.Activity;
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
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.ConstantHelper;
import com.velvenex.futnavarra.model.entities.Scorer;
import com.velvenex.futnavarra.view.fragments.stats.StatsFragmentPresenterFacade;
import com.velvenex.futnavarra.view.holderAd.AdUnifiedViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Top scorers under one sticky header, with NativeAd rows where the fragment inserted them. A
 * scorer opens the player.
 */
public class ScorersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements StickyHeaderAdapter<ScorersAdapter.HeaderHolder> {

    private static final int TYPE_SCORER = 0;
    /**
     * Uses the same ad type value as ResultsAdapter; getItemViewType produces only 0 and 3.
     */
    private static final int TYPE_ADMOB = 3;

    private Activity act;
    private StatsFragmentPresenterFacade statsFragmentListener;
    /**
     * Shown in list order with no sorting here, so the ranking comes from the caller and from each
     * scorer's own posicion.
     */
    private List<Object> scorers = new ArrayList<>();

    public ScorersAdapter(Activity act, StatsFragmentPresenterFacade listener, List<Object> scorers) {
        this.act = act;
        this.statsFragmentListener = listener;
        this.scorers.addAll(scorers);
    }

    /**
     * A null argument throws in addAll after the old contents have already been cleared.
     */
    public void setList(List<Object> scorers) {
        this.scorers.clear();
        this.scorers.addAll(scorers);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_ADMOB) {
            return new AdUnifiedViewHolder(inflater.inflate(R.layout.ad_unified, parent, false));
        }
        return new ScorerViewHolder(inflater.inflate(R.layout.listitem_scorer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADMOB) {
            // The row's root view is cast to NativeAdView, so R.layout.ad_unified must have one as
            // its root.
            ConstantHelper.populateNativeAdView((NativeAd) scorers.get(position), (NativeAdView) holder.itemView);
            return;
        }
        ScorerViewHolder scorerHolder = (ScorerViewHolder) holder;
        final Scorer scorer = (Scorer) scorers.get(position);

        // Position and goals use %d with the default locale; for example, posicion 3 and goles 12
        // show as 3 and 12.
        scorerHolder.txtPos.setText(String.format(Locale.getDefault(), "%d", scorer.getPosicion()));
        scorerHolder.nombrePlayer.setText(ConstantHelper.stripHtml(scorer.getNombreJugador()));
        scorerHolder.nombreTeam.setText(ConstantHelper.stripHtml(scorer.getNombreEquipo()));
        scorerHolder.txtGoles.setText(String.format(Locale.getDefault(), "%d", scorer.getGoles()));
        // The photo URL goes straight to Glide. default_player_round is shown while it loads and
        // when it fails, cropped to a circle like the photo.
        Glide.with(act)
                .load(scorer.getUrlFoto())
                .placeholder(R.drawable.default_player_round)
                .error(R.drawable.default_player_round)
                .circleCrop()
                .into(scorerHolder.playerImg);

        scorerHolder.contentPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so the adapter must be built with a non-null
                // listener.
                statsFragmentListener.selectPlayerData(scorer.getIdJugador());
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return scorers.get(position) instanceof NativeAd ? TYPE_ADMOB : TYPE_SCORER;
    }

    @Override
    public int getItemCount() {
        return scorers.size();
    }

    @Override
    public long getHeaderId(int position) {
        // A constant id puts every row, ads included, in one group, so only one header is shown.
        return 0;
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_sticky_header, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder holder, int position) {
        // Each header gets the fixed header_goleadores string rather than data from the position.
        holder.headerTextView.setText(R.string.header_goleadores);
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView headerTextView;

        public HeaderHolder(View itemView) {
            super(itemView);
            headerTextView = (TextView) itemView.findViewById(R.id.headerTextView);
        }
    }

    public static class ScorerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.contentPlayer) RelativeLayout contentPlayer;
        @BindView(R.id.playerImg) ImageView playerImg;
        @BindView(R.id.txtPos) TextView txtPos;
        @BindView(R.id.nombrePlayer) TextView nombrePlayer;
        @BindView(R.id.nombreTeam) TextView nombreTeam;
        @BindView(R.id.txtGoles) TextView txtGoles;

        public ScorerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
