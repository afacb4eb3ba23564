/*
 * Renders a mixed List<Object> in which NativeAd entries become ad rows and every other entry is
 * cast to ResultsMatch. getItemViewType checks each entry's runtime class, onCreateViewHolder
 * picks the layout by that type, and onBindViewHolder repeats the check before casting, so the
 * caller's list order is the display order. Match rows show the team names, the score or kick-off
 * hour, the date and two circular crests, and they route taps to the presenter facade.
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

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.ConstantHelper;
import com.velvenex.futnavarra.model.entities.ResultsMatch;
import com.velvenex.futnavarra.view.fragments.results.ResultsFragmentPresenterFacade;
import com.velvenex.futnavarra.view.holderAd.AdUnifiedViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The matches of a match day, with a NativeAd row where the fragment inserted one. A played match
 * opens its record, an unplayed one its preview.
 */
public class ResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_MATCH = 0;
    /**
     * getItemViewType returns only these two values; any other view type would still fall through
     * to the match layout in onCreateViewHolder.
     */
    private static final int TYPE_ADMOB = 3;

    private Activity act;
    private ResultsFragmentPresenterFacade presenterFacade;
    private List<Object> matches;

    public ResultsAdapter(Activity act, ResultsFragmentPresenterFacade presenterFacade, List<Object> matches) {
        this.act = act;
        this.presenterFacade = presenterFacade;
        // Copied once and never replaced, since there is no setter, so new data needs a new
        // adapter.
        this.matches = new ArrayList<>(matches);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_ADMOB) {
            return new AdUnifiedViewHolder(inflater.inflate(R.layout.ad_unified, parent, false));
        }
        return new ResultViewHolder(inflater.inflate(R.layout.listitem_results, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Ad rows are filled by ConstantHelper.populateNativeAdView with the NativeAd and the
        // row's root view. That root must be a NativeAdView in R.layout.ad_unified, or the cast
        // fails.
        if (getItemViewType(position) == TYPE_ADMOB) {
            ConstantHelper.populateNativeAdView((NativeAd) matches.get(position), (NativeAdView) holder.itemView);
            return;
        }
        ResultViewHolder resultHolder = (ResultViewHolder) holder;
        // Every non-NativeAd entry is cast to ResultsMatch, so an entry of any other type throws
        // ClassCastException here.
        final ResultsMatch match = (ResultsMatch) matches.get(position);

        resultHolder.localNameTextView.setText(ConstantHelper.stripHtml(match.getEqLocalNombre()));
        resultHolder.visNameTextView.setText(ConstantHelper.stripHtml(match.getEqVisNombre()));
        // A played match shows the score, so 2 and 1 give "2 - 1"; an unplayed one shows its
        // kick-off hour string instead.
        if (match.isPlayed()) {
            resultHolder.resultTextView.setText(String.format(Locale.getDefault(), "%d - %d", match.getEqLocalResultado(), match.getEqVisResultado()));
        } else {
            resultHolder.resultTextView.setText(match.getMatchHour());
        }
        resultHolder.fechaTextView.setText(match.getMatchDate());
        loadCrest(match.getEqLocalEscudoURL(), resultHolder.imgLocal);
        loadCrest(match.getEqVisEscudoURL(), resultHolder.imgVis);

        resultHolder.contentResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null facade, taps are ignored. isPlayed is read from the captured match
                // at tap time to choose record or preview.
                if (presenterFacade != null) {
                    if (match.isPlayed()) {
                        presenterFacade.matchRecordPressed(match.getMatchID());
                    } else {
                        presenterFacade.matchPreviewPressed(match.getMatchID());
                    }
                }
            }
        });
    }

    private void loadCrest(String url, ImageView imageView) {
        // A null or empty URL, or any URL containing sinescudo, loads the bundled placeholder
        // directly without a network request. Other URLs show the placeholder while loading and
        // again on error.
        if (url == null || url.equals("") || url.contains("sinescudo")) {
            Glide.with(act)
                    .load(R.drawable.sinescudo)
                    .circleCrop()
                    .into(imageView);
        } else {
            Glide.with(act)
                    .load(url)
                    .error(R.drawable.sinescudo)
                    .placeholder(R.drawable.sinescudo)
                    .circleCrop()
                    .into(imageView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on runtime class alone, so a null entry counts as a match.
        return matches.get(position) instanceof NativeAd ? TYPE_ADMOB : TYPE_MATCH;
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    static class ResultViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.contentResult) RelativeLayout contentResult;
        @BindView(R.id.imgLocalResult) ImageView imgLocal;
        @BindView(R.id.imgVisResult) ImageView imgVis;
        @BindView(R.id.localNameResult) TextView localNameTextView;
        @BindView(R.id.visNameResult) TextView visNameTextView;
        @BindView(R.id.resultTextView) TextView resultTextView;
        @BindView(R.id.fechaResultTextView) TextView fechaTextView;

        ResultViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
