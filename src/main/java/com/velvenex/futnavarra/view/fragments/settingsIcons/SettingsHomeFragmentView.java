package com.velvenex.futnavarra.view.fragments.settingsIcons;

import com.velvenex.futnavarra.view.fragments.FragmentView;

import java.util.List;
import java.util.Map;

/** {@link SettingsHomeFragmentView} es la vista del orden y visibilidad de los iconos de la portada. */
public interface SettingsHomeFragmentView extends FragmentView {
    void setIcons(List<String> iconos, Map<String, Boolean> iconsVisibility);
}
