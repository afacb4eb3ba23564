/*
 * Connects a HomeFragment to its layout. The constructor fills each bound field by id from the
 * given root, and each lookup fails if the view is missing or of the wrong type. It also attaches
 * the overlay click that calls onClickContentSelGrupo. unbind nulls every field and removes that
 * listener, which is what lets HomeFragment's null checks drop results arriving after its view is
 * gone.
 */
package com.velvenex.futnavarra.view.fragments.home;

import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvenex.futnavarra.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept separately from target.contentSelGrupo so unbind can still reach the view to remove its
   * listener after target has been cleared.
   */
  private View contentSelGrupoClick;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.contentSlider = Utils.findRequiredView(source, R.id.contentSlider, "field 'contentSlider'");
    target.sliderContainer = Utils.findRequiredViewAsType(source, R.id.sliderContainer, "field 'sliderContainer'", LinearLayout.class);
    target.iconsContainer = Utils.findRequiredViewAsType(source, R.id.iconsContainer, "field 'iconsContainer'", GridLayout.class);
    target.favCompeticionesContainer = Utils.findRequiredViewAsType(source, R.id.favCompeticionesContainer, "field 'favCompeticionesContainer'", LinearLayout.class);
    target.favEquiposContainer = Utils.findRequiredViewAsType(source, R.id.favEquiposContainer, "field 'favEquiposContainer'", LinearLayout.class);
    target.favJugadoresContainer = Utils.findRequiredViewAsType(source, R.id.favJugadoresContainer, "field 'favJugadoresContainer'", LinearLayout.class);
    target.videosContainer = Utils.findRequiredViewAsType(source, R.id.videosContainer, "field 'videosContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.contentSelGrupo, "field 'contentSelGrupo' and method 'onClickContentSelGrupo'");
    target.contentSelGrupo = view;
    contentSelGrupoClick = view;
    // A debouncing listener ignores a click that follows another too quickly, so a double tap
    // hides the overlay only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContentSelGrupo();
      }
    });
    target.competicionesModalContainer = Utils.findRequiredViewAsType(source, R.id.competicionesModalContainer, "field 'competicionesModalContainer'", LinearLayout.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentSlider = null;
    target.sliderContainer = null;
    target.iconsContainer = null;
    target.favCompeticionesContainer = null;
    target.favEquiposContainer = null;
    target.favJugadoresContainer = null;
    target.videosContainer = null;
    target.contentSelGrupo = null;
    target.competicionesModalContainer = null;
    target.loadingView = null;

    // Removing the listener keeps the overlay from calling back into the fragment once the binding
    // is released.
    contentSelGrupoClick.setOnClickListener(null);
    contentSelGrupoClick = null;
  }
}
