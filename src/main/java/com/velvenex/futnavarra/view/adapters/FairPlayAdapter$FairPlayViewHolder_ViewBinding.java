/*
 * Binds the six views of one fair-play ranking row into its holder and nulls them on unbind,
 * dropping the holder first so a second unbind throws.
 */
package com.velvenex.futnavarra.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.futnavarra.R;

public class FairPlayAdapter$FairPlayViewHolder_ViewBinding implements Unbinder {
  private FairPlayAdapter.FairPlayViewHolder target;

  public FairPlayAdapter$FairPlayViewHolder_ViewBinding(FairPlayAdapter.FairPlayViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the row layout lacks the id
    // or has a view of another class under it.
    target.txtPos = Utils.findRequiredViewAsType(source, R.id.txtPos, "field 'txtPos'", TextView.class);
    target.equipoImg = Utils.findRequiredViewAsType(source, R.id.equipoImg, "field 'equipoImg'", ImageView.class);
    target.nombreTeam = Utils.findRequiredViewAsType(source, R.id.nombreTeam, "field 'nombreTeam'", TextView.class);
    target.txtPuntos = Utils.findRequiredViewAsType(source, R.id.txtPuntos, "field 'txtPuntos'", TextView.class);
    target.txtPartidos = Utils.findRequiredViewAsType(source, R.id.txtPartidos, "field 'txtPartidos'", TextView.class);
    target.txtCoeficiente = Utils.findRequiredViewAsType(source, R.id.txtCoeficiente, "field 'txtCoeficiente'", TextView.class);
  }

  @Override
  public void unbind() {
    FairPlayAdapter.FairPlayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on the binding no longer references the holder.
    this.target = null;

    target.txtPos = null;
    target.equipoImg = null;
    target.nombreTeam = null;
    target.txtPuntos = null;
    target.txtPartidos = null;
    target.txtCoeficiente = null;
  }
}
