/*
 * Connects SettingsGeneralFragment to its layout: it finds the two radio buttons and the icons
 * button by id, stores the radio buttons in the fragment's fields, and routes clicks on all three
 * views to the fragment's handlers. Each clicked view is kept so that unbind can detach its
 * listener later, and unbind is valid only once.
 */
package com.velvenex.futnavarra.view.fragments.settingsGeneral;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvenex.futnavarra.R;

public class SettingsGeneralFragment_ViewBinding implements Unbinder {
  private SettingsGeneralFragment target;

  private View radioModoClasicoClick;

  private View radioModoConfigurableClick;

  private View btnIconosClick;

  public SettingsGeneralFragment_ViewBinding(final SettingsGeneralFragment target, View source) {
    this.target = target;

    View view;
    // The same view serves as both the bound field and the click source; if the id is absent,
    // findRequiredView throws an IllegalStateException that quotes this description.
    view = Utils.findRequiredView(source, R.id.radioModoClasico, "field 'radioModoClasico' and method 'onClickModoClasico'");
    target.radioModoClasico = Utils.castView(view, R.id.radioModoClasico, "field 'radioModoClasico'", RadioButton.class);
    radioModoClasicoClick = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickModoClasico();
      }
    });
    view = Utils.findRequiredView(source, R.id.radioModoConfigurable, "field 'radioModoConfigurable' and method 'onClickModoConfigurable'");
    target.radioModoConfigurable = Utils.castView(view, R.id.radioModoConfigurable, "field 'radioModoConfigurable'", RadioButton.class);
    radioModoConfigurableClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickModoConfigurable();
      }
    });
    // btnIconos has no field in the fragment, so only its click view is kept here.
    view = Utils.findRequiredView(source, R.id.btnIconos, "method 'onClickIconos'");
    btnIconosClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickIconos();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsGeneralFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioModoClasico = null;
    target.radioModoConfigurable = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, which they
    // hold through target.
    radioModoClasicoClick.setOnClickListener(null);
    radioModoClasicoClick = null;
    radioModoConfigurableClick.setOnClickListener(null);
    radioModoConfigurableClick = null;
    btnIconosClick.setOnClickListener(null);
    btnIconosClick = null;
  }
}
