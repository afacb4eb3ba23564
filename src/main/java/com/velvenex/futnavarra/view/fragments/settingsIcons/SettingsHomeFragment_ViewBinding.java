/*
 * Finds the LinearLayout that holds the icon rows by id and stores it in SettingsHomeFragment; a
 * view that is missing or of another type throws. unbind clears the field and throws if it is
 * called a second time.
 */
package com.velvenex.futnavarra.view.fragments.settingsIcons;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.futnavarra.R;

public class SettingsHomeFragment_ViewBinding implements Unbinder {
  private SettingsHomeFragment target;

  public SettingsHomeFragment_ViewBinding(SettingsHomeFragment target, View source) {
    this.target = target;

    target.iconsSettingsContainer = Utils.findRequiredViewAsType(source, R.id.iconsSettingsContainer, "field 'iconsSettingsContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingsHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconsSettingsContainer = null;
  }
}
