/*
 * Binds the eight views of one amonestación card row into its view holder and clears them again on
 * unbind. The constructor takes the holder and the row's root, looks each id up under that root
 * and stores it in the matching field; unbind drops the holder first and then nulls the same eight
 * fields.
 */
package com.velvenex.futnavarra.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.futnavarra.R;

public class AdmonitionsAdapter$AmonestacionViewHolder_ViewBinding implements Unbinder {
  private AdmonitionsAdapter.AmonestacionViewHolder target;

  public AdmonitionsAdapter$AmonestacionViewHolder_ViewBinding(AdmonitionsAdapter.AmonestacionViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the row layout lacks the id or
    // holds another view class under it.
    target.playerImg = Utils.findRequiredViewAsType(source, R.id.playerImg, "field 'playerImg'", ImageView.class);
    target.nombrePlayer = Utils.findRequiredViewAsType(source, R.id.nombrePlayer, "field 'nombrePlayer'", TextView.class);
    target.nombreTeam = Utils.findRequiredViewAsType(source, R.id.nombreTeam, "field 'nombreTeam'", TextView.class);
    target.txtAmarillas = Utils.findRequiredViewAsType(source, R.id.txtAmarillas, "field 'txtAmarillas'", TextView.class);
    target.txtDobles = Utils.findRequiredViewAsType(source, R.id.txtDobles, "field 'txtDobles'", TextView.class);
    target.txtRojas = Utils.findRequiredViewAsType(source, R.id.txtRojas, "field 'txtRojas'", TextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txtTotal, "field 'txtTotal'", TextView.class);
    target.contentPlayer = Utils.findRequiredViewAsType(source, R.id.contentPlayer, "field 'contentPlayer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdmonitionsAdapter.AmonestacionViewHolder target = this.target;
    // target is nulled by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerImg = null;
    target.nombrePlayer = null;
    target.nombreTeam = null;
    target.txtAmarillas = null;
    target.txtDobles = null;
    target.txtRojas = null;
    target.txtTotal = null;
    target.contentPlayer = null;
  }
}
