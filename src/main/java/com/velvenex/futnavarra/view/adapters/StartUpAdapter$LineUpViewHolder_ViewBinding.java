/*
 * Gives LineUpViewHolder its four row views by id, and clears them again on unbind. ButterKnife's
 * findRequiredViewAsType throws if a view is missing from the row layout or has a different type.
 */
package com.velvenex.futnavarra.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.futnavarra.R;

public class StartUpAdapter$LineUpViewHolder_ViewBinding implements Unbinder {
  private StartUpAdapter.LineUpViewHolder target;

  public StartUpAdapter$LineUpViewHolder_ViewBinding(StartUpAdapter.LineUpViewHolder target, View source) {
    this.target = target;

    target.txtDorsal = Utils.findRequiredViewAsType(source, R.id.txtDorsal, "field 'txtDorsal'", TextView.class);
    target.imgJugador = Utils.findRequiredViewAsType(source, R.id.imgJugador, "field 'imgJugador'", ImageView.class);
    target.txtNombre = Utils.findRequiredViewAsType(source, R.id.txtNombre, "field 'txtNombre'", TextView.class);
    target.txtRol = Utils.findRequiredViewAsType(source, R.id.txtRol, "field 'txtRol'", TextView.class);
  }

  @Override
  public void unbind() {
    StartUpAdapter.LineUpViewHolder target = this.target;
    // The target is cleared on the first unbind, so a second call fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDorsal = null;
    target.imgJugador = null;
    target.txtNombre = null;
    target.txtRol = null;
  }
}
