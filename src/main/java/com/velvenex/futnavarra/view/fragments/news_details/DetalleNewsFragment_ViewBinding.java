/*
 * Binds the detail screen's title, date, image, body and loading views into DetalleNewsFragment by
 * layout id; each lookup throws if the id is missing or the view has another class.
 */
package com.velvenex.futnavarra.view.fragments.news_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.futnavarra.R;

public class DetalleNewsFragment_ViewBinding implements Unbinder {
  private DetalleNewsFragment target;

  public DetalleNewsFragment_ViewBinding(DetalleNewsFragment target, View source) {
    this.target = target;

    target.txtTitleDetalle = Utils.findRequiredViewAsType(source, R.id.txtTitleDetalle, "field 'txtTitleDetalle'", TextView.class);
    target.txtDateDetalle = Utils.findRequiredViewAsType(source, R.id.txtDateDetalle, "field 'txtDateDetalle'", TextView.class);
    target.imgDetalle = Utils.findRequiredViewAsType(source, R.id.imgDetalle, "field 'imgDetalle'", ImageView.class);
    target.txtDetalle = Utils.findRequiredViewAsType(source, R.id.txtDetalle, "field 'txtDetalle'", TextView.class);
    // loadingView is kept as a plain View, so no type check is made.
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
  }

  @Override
  public void unbind() {
    // Clearing the target first makes a second unbind throw; nulling the fields lets the
    // fragment's posted runnables detect a destroyed view.
    DetalleNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitleDetalle = null;
    target.txtDateDetalle = null;
    target.imgDetalle = null;
    target.txtDetalle = null;
    target.loadingView = null;
  }
}
