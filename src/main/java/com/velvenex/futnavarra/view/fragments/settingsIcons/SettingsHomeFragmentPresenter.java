/*
 * Holds the working order and visibility of the home icons. It loads them from SharedPreferences
 * on resume and writes both back as JSON after every change. resumed rebuilds the two collections
 * from the stored strings, or from ConstantHelper defaults when the stored data are missing or the
 * wrong size. visibilityChanged and moveIcon edit the collections and call saveIcons, which saves
 * them and redraws the view. The view receives these same list and map objects.
 */
package com.velvenex.futnavarra.view.fragments.settingsIcons;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenex.futnavarra.Application;
import com.velvenex.futnavarra.model.ConstantHelper;
import com.velvenex.futnavarra.view.activity.ParentPresenter;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;
import com.velvenex.futnavarra.view.fragments.ChildPresenter;
import com.velvenex.futnavarra.view.fragments.FragmentPresenterFacade;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Orden y visibilidad de los 13 iconos de la portada configurable. Se guardan en las preferencias
 * "iconosOrden" (posicion -> icono) e "iconos" (icono -> visible), que lee HomeFragmentPresenter.
 */
public class SettingsHomeFragmentPresenter implements FragmentPresenterFacade, ChildPresenter {

    private SettingsHomeFragmentView settingsHomeFragmentView;
    private ParentPresenter parentPresenter;
    private SharedPreferences preferences;
    private Gson gson = new Gson();

    /**
     * This is the working copy of the icon order, with index 0 first; the row indices in the view
     * refer to positions in this list.
     */
    private List<String> iconos = new ArrayList<>();
    private Map<String, Boolean> iconsVisibility = new HashMap<>();

    public SettingsHomeFragmentPresenter(SettingsHomeFragmentView settingsHomeFragmentView) {
        this.settingsHomeFragmentView = settingsHomeFragmentView;
        this.preferences = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), Context.MODE_PRIVATE);
    }

    public void setParentPresenter(ParentPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    private void saveIcons() {
        // Each list index becomes a key, so [a, b, c] becomes {0: a, 1: b, 2: c}, which Gson
        // writes as an object with string keys.
        Map<Integer, String> iconsPosition = new TreeMap<>();
        for (int i = 0; i < iconos.size(); i++) {
            iconsPosition.put(i, iconos.get(i));
        }
        preferences.edit()
                .putString("iconos", gson.toJson(iconsVisibility))
                .putString("iconosOrden", gson.toJson(iconsPosition))
                .apply();
        settingsHomeFragmentView.setIcons(iconos, iconsVisibility);
    }

    public void visibilityChanged(String icon, boolean visible) {
        iconsVisibility.put(icon, visible);
        saveIcons();
    }

    // direction -1 sube el icono una posicion, 1 lo baja.
    public void moveIcon(int index, int direction) {
        int newIndex = index + direction;
        // Moves past either end are ignored: index 0 with -1 gives -1, and the last index with 1
        // gives size, so nothing is swapped or saved.
        if (newIndex >= 0 && newIndex < iconos.size()) {
            Collections.swap(iconos, index, newIndex);
            saveIcons();
        }
    }

    @Override
    public void initialized() {
        if (parentPresenter != null) {
            parentPresenter.setCurFrag(HomeActivity.FRAGMENT_ICONS, this);
        }
    }

    @Override
    public void resumed() {
        String jsonIconsVisibility = preferences.getString("iconos", null);
        String jsonIconsPosition = preferences.getString("iconosOrden", null);

        // Both collections are emptied first, so an absent stored value leaves them empty and
        // falls through to the size check below.
        iconos.clear();
        iconsVisibility.clear();
        if (jsonIconsVisibility != null && jsonIconsPosition != null) {
            Map<String, Boolean> storedVisibility = gson.fromJson(jsonIconsVisibility, new TypeToken<HashMap<String, Boolean>>() { }.getType());
            // Reading back into a TreeMap with Integer keys restores numeric order, so key 10
            // follows 9 rather than 1.
            Map<Integer, String> storedPosition = gson.fromJson(jsonIconsPosition, new TypeToken<TreeMap<Integer, String>>() { }.getType());
            iconsVisibility.putAll(storedVisibility);
            iconos.addAll(storedPosition.values());
        }
        // Datos guardados incompletos: valores por defecto.
        if (iconos.size() != ConstantHelper.ICONS.length || iconsVisibility.size() != ConstantHelper.ICONS.length) {
            iconos.clear();
            // Copying into a TreeMap orders the default entries by key, so the values come out in
            // position order whatever map type the helper returns.
            iconos.addAll(new TreeMap<>(ConstantHelper.inicializarIconsPosition()).values());
            iconsVisibility.clear();
            iconsVisibility.putAll(ConstantHelper.inicializarIconsVisibility());
        }
        settingsHomeFragmentView.setIcons(iconos, iconsVisibility);
    }

    @Override
    public void paused() {
    }

    @Override
    public void showParentLoading(boolean show) {
    }

    @Override
    public void reCheckContents() {
    }

    @Override
    public void hideLowBarAnimationFinished() {
    }

    @Override
    public void helpPressed() {
    }

    @Override
    public void closeHelpPressed() {
    }
}
