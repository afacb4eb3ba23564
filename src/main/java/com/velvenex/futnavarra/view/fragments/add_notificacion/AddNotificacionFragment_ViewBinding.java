/*
 * Wires AddNotificacionFragment to its layout. It fills the four bound fields by id and routes
 * btnBuscar clicks to onClickBuscar. unbind clears the fields and the click listener, and it may
 * be called only once.
 */
package com.velvenex.futnavarra.view.fragments.add_notificacion;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvenex.futnavarra.R;

public class AddNotificacionFragment_ViewBinding implements Unbinder {
  private AddNotificacionFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View btnBuscarClick;

  public AddNotificacionFragment_ViewBinding(final AddNotificacionFragment target, View source) {
    this.target = target;

    View view;
    target.editBuscar = Utils.findRequiredViewAsType(source, R.id.editBuscar, "field 'editBuscar'", EditText.class);
    target.jugadoresContainer = Utils.findRequiredViewAsType(source, R.id.jugadoresContainer, "field 'jugadoresContainer'", LinearLayout.class);
    target.equiposContainer = Utils.findRequiredViewAsType(source, R.id.equiposContainer, "field 'equiposContainer'", LinearLayout.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    // The text names the method, and ButterKnife puts it in the error if btnBuscar is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.btnBuscar, "method 'onClickBuscar'");
    btnBuscarClick = view;
    // ButterKnife's debouncing listener drops clicks that arrive right after one it has just
    // handled, so a double tap gives one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBuscar();
      }
    });
  }

  @Override
  public void unbind() {
    AddNotificacionFragment target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editBuscar = null;
    target.jugadoresContainer = null;
    target.equiposContainer = null;
    target.loadingView = null;

    // The listener is removed so the button no longer holds the fragment once bindings are
    // cleared.
    btnBuscarClick.setOnClickListener(null);
    btnBuscarClick = null;
  }
}
