package com.velvenex.futnavarra.view.holderAd;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a native-ad row (R.layout.ad_unified, whose root is a NativeAdView).
 */
public class AdUnifiedViewHolder extends RecyclerView.ViewHolder {
    public AdUnifiedViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
