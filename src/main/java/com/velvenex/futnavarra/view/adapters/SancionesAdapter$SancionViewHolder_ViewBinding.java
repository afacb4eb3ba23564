/*
 * Resolves the txtArticulo, txtCastigo and txtMotivo TextViews of a sanction row by id into
 * SancionViewHolder's fields. On unbind, it clears them along with the stored holder.
 */
package com.velvenex.futnavarra.view.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.futnavarra.R;

public class SancionesAdapter$SancionViewHolder_ViewBinding implements Unbinder {
  private SancionesAdapter.SancionViewHolder target;

  public SancionesAdapter$SancionViewHolder_ViewBinding(SancionesAdapter.SancionViewHolder target, View source) {
    this.target = target;

    target.txtArticulo = Utils.findRequiredViewAsType(source, R.id.txtArticulo, "field 'txtArticulo'", TextView.class);
    target.txtCastigo = Utils.findRequiredViewAsType(source, R.id.txtCastigo, "field 'txtCastigo'", TextView.class);
    target.txtMotivo = Utils.findRequiredViewAsType(source, R.id.txtMotivo, "field 'txtMotivo'", TextView.class);
  }

  @Override
  public void unbind() {
    // unbind works only once: after the first call, target is null and a repeat call throws
    // IllegalStateException, with the three fields already left null.
    SancionesAdapter.SancionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtArticulo = null;
    target.txtCastigo = null;
    target.txtMotivo = null;
  }
}
