/*
 * Lists circulars mixed with native ads in one RecyclerView, and picks each row's type from the
 * runtime class of its list entry. NativeAd entries become ad rows; every other entry is treated
 * as a Circular. The constructor and setList load entries into the adapter's own list, addList
 * appends more, and clear empties it. A circular row shows its title, date and preview image. Its
 * download button first stops further paging through the listener, then hands the file URL to the
 * presenter facade.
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
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.joanzapata.iconify.widget.IconTextView;
import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.ConstantHelper;
import com.velvenex.futnavarra.model.entities.Circular;
import com.velvenex.futnavarra.view.fragments.circulars.CircularsFragmentPresenterFacade;
import com.velvenex.futnavarra.view.fragments.news.ListenerCancelLoadMore;
import com.velvenex.futnavarra.view.holderAd.AdUnifiedViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CircularesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids; getItemViewType returns only this one or TYPE_ADMOB.
     */
    private static final int TYPE_CIRCULAR = 0;
    private static final int TYPE_ADMOB = 3;

    private CircularsFragmentPresenterFacade presenter;
    /**
     * Mixed Circular and NativeAd entries in display order.
     */
    private List<Object> circularesList;
    /**
     * Must be an Activity, because onCreateViewHolder casts it to get its inflater.
     */
    private Context act;
    private ListenerCancelLoadMore listener;

    public CircularesAdapter(Activity ctx, CircularsFragmentPresenterFacade presenterFacade, List<Object> mCirculares, ListenerCancelLoadMore listener) {
        this.listener = listener;
        this.act = ctx;
        // Copied into a new list, so later changes to the caller's list do not reach the adapter.
        circularesList = new ArrayList<>(mCirculares);
        this.presenter = presenterFacade;

    }

    /**
     * A null list swaps in a new empty list. Otherwise the existing list is cleared and refilled
     * in place.
     */
    public void setList(List<Object> list) {
        if (list != null) {
            circularesList.clear();
            circularesList.addAll(list);
        } else {
            circularesList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a further batch. A null batch adds nothing but still triggers a redraw.
     */
    public void addList(List<Object> mList) {
        if (mList != null) {
            circularesList.addAll(mList);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int type = getItemViewType(position);
        switch (type) {
            case TYPE_CIRCULAR:
                CircularsViewHolder circularsViewHolder = (CircularsViewHolder) holder;
                // Any entry that is not a NativeAd is cast to Circular here.
                final Circular circular = (Circular) circularesList.get(position);
                circularsViewHolder.textCircular.setText(circular.getTitulo());
                circularsViewHolder.textFecha.setText(circular.getFecha());

                circularsViewHolder.downloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (presenter != null) {
                            // Paging is stopped before the presenter opens the file URL.
                            listener.cancelLoadMore();
                            presenter.circularPressed(circular.getUrlArchivo());
                        }
                    }
                });
                // Loads the preview image, with the launcher icon shown on failure.
                Glide.with(act)
                        .load(circular.getUrlImgen())
                        .error(R.mipmap.ic_launcher)
                        .into(circularsViewHolder.imgPdf);
                break;
            case TYPE_ADMOB:
                // The holder's root view is cast to NativeAdView, so the ad layout's root must be
                // one.
                ConstantHelper.populateNativeAdView((NativeAd) circularesList.get(position), (NativeAdView) holder.itemView);
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        LayoutInflater inflater = ((Activity) act).getLayoutInflater();

        switch (viewType) {
            case TYPE_CIRCULAR:
                View viewCircular = inflater.inflate(R.layout.listitem_circulars, parent, false);
                viewHolder = new CircularsViewHolder(viewCircular);
                break;
            case TYPE_ADMOB:
                // Ad rows are inflated through the parent's context rather than the activity's
                // inflater.
                View adView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified, parent, false);
                viewHolder = new AdUnifiedViewHolder(adView);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return circularesList.size();
    }


    public void clear() {
        if (circularesList != null) {
            circularesList.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when items are inserted or removed.
        return position;
    }

    static class CircularsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.circularTitleTextView)
        TextView textCircular;

        @BindView(R.id.circularFechaTextView)
        TextView textFecha;

        @BindView(R.id.downloadButton)
        IconTextView downloadButton;

        @BindView(R.id.imgPdf)
        ImageView imgPdf;

        CircularsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Decided by instanceof alone, so [Circular, NativeAd, Circular] yields types 0, 3, 0.
        int type = TYPE_CIRCULAR;

        if (circularesList.get(position) instanceof NativeAd) {
            type = TYPE_ADMOB;
        }

        return type;
    }
}
