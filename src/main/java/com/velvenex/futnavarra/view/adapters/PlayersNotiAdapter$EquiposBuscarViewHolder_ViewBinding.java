/*
 * Wires the views and colors of a PlayersNotiAdapter.EquiposBuscarViewHolder to the views inside
 * one inflated list row, and later releases them. The constructor looks up each child view by id
 * inside the row, stores it in the holder's fields, and then resolves two color resources through
 * the row's context. unbind later nulls the view fields so the holder no longer points at the
 * row's views.
 */
package com.velvenex.futnavarra.view.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.velvenex.futnavarra.R;

public class PlayersNotiAdapter$EquiposBuscarViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected
   * and rejected.
   */
  private PlayersNotiAdapter.EquiposBuscarViewHolder target;

  public PlayersNotiAdapter$EquiposBuscarViewHolder_ViewBinding(
      PlayersNotiAdapter.EquiposBuscarViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, when the id is absent from
    // the row or the view has another type.
    target.imgEquipo = Utils.findRequiredViewAsType(source, R.id.imgEscudoEquipoSearch, "field 'imgEquipo'", ImageView.class);
    target.textEquipo = Utils.findRequiredViewAsType(source, R.id.textEquipo, "field 'textEquipo'", TextView.class);
    target.textCategoria = Utils.findRequiredViewAsType(source, R.id.textCategoria, "field 'textCategoria'", TextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.iconAddFavorite, "field 'btnAdd'", IconTextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.contentEquipoFav, "field 'content'", RelativeLayout.class);
    // The colors come from the row's own context and are kept in the holder as plain ints.
    Context context = source.getContext();
    target.blackColor = ContextCompat.getColor(context, R.color.colorBlack);
    target.yellowColor = ContextCompat.getColor(context, R.color.colorYellow);
  }

  @Override
  public void unbind() {
    PlayersNotiAdapter.EquiposBuscarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; blackColor and yellowColor are ints and keep their values.
    target.imgEquipo = null;
    target.textEquipo = null;
    target.textCategoria = null;
    target.btnAdd = null;
    target.content = null;
  }
}
