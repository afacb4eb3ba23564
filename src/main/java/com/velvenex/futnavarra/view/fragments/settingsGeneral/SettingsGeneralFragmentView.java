package com.velvenex.futnavarra.view.fragments.settingsGeneral;

import com.velvenex.futnavarra.view.fragments.FragmentView;

/** {@link SettingsGeneralFragmentView} es la vista de los ajustes generales. */
public interface SettingsGeneralFragmentView extends FragmentView {
    void setTipoHome(int tipoHome);
}
