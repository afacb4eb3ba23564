/*
 * Keeps the home mode in the app's private SharedPreferences under the key tipoHome, and asks the
 * parent presenter to switch fragments. The view reports taps to tipoHomeSelected and
 * iconsPressed, initialized registers this presenter with the parent, and resumed reads the stored
 * mode back into the view. The remaining ChildPresenter callbacks do nothing here.
 */
package com.velvenex.futnavarra.view.fragments.settingsGeneral;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvenex.futnavarra.Application;
import com.velvenex.futnavarra.view.activity.ParentPresenter;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;
import com.velvenex.futnavarra.view.fragments.ChildPresenter;
import com.velvenex.futnavarra.view.fragments.FragmentPresenterFacade;

/** Ajustes generales: el modo de la portada (1 clasico, 2 configurable) y el acceso a sus iconos. */
public class SettingsGeneralFragmentPresenter implements FragmentPresenterFacade, ChildPresenter {

    private SettingsGeneralFragmentView settingsGeneralFragmentView;
    private ParentPresenter parentPresenter;
    private SharedPreferences preferences;

    public SettingsGeneralFragmentPresenter(SettingsGeneralFragmentView settingsGeneralFragmentView) {
        this.settingsGeneralFragmentView = settingsGeneralFragmentView;
        // The preferences file is named after the package and opened in private mode;
        // SettingsHomeFragmentPresenter opens the same file the same way.
        this.preferences = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), Context.MODE_PRIVATE);
    }

    public void setParentPresenter(ParentPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    public void tipoHomeSelected(int tipoHome) {
        // apply writes in the background, and the value is stored as given without any range
        // check.
        preferences.edit().putInt("tipoHome", tipoHome).apply();
    }

    public void iconsPressed() {
        if (parentPresenter != null) {
            parentPresenter.loadNewFragmentButtonPressed(HomeActivity.FRAGMENT_ICONS);
        }
    }

    @Override
    public void initialized() {
        if (parentPresenter != null) {
            parentPresenter.setCurFrag(HomeActivity.FRAGMENT_SETTINGS_GENERAL, this);
        }
    }

    @Override
    public void resumed() {
        // With nothing stored the default 1 is used, so radioModoClasico shows as checked on first
        // run.
        settingsGeneralFragmentView.setTipoHome(preferences.getInt("tipoHome", 1));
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
