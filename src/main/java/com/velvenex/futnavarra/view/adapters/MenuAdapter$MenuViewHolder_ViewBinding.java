/*
 * Binds the one TextView with id menuTextView in a menu row to MenuViewHolder.menuTextView and
 * fails at construction if the row lacks it. unbind nulls the field and the stored holder, so a
 * repeat unbind throws.
 */
package com.velvenex.futnavarra.view.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.futnavarra.R;

public class MenuAdapter$MenuViewHolder_ViewBinding implements Unbinder {
  private MenuAdapter.MenuViewHolder target;

  public MenuAdapter$MenuViewHolder_ViewBinding(MenuAdapter.MenuViewHolder target, View source) {
    this.target = target;

    target.menuTextView = Utils.findRequiredViewAsType(source, R.id.menuTextView, "field 'menuTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MenuAdapter.MenuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuTextView = null;
  }
}
