/*
 * Shows two home-mode radio buttons and an icons button, and forwards lifecycle events and taps to
 * a SettingsGeneralFragmentPresenter supplied through setPresenter. Lifecycle calls are skipped
 * while no presenter is set. The presenter stores the mode chosen by a tap, and on each resume it
 * pushes the stored mode back through setTipoHome, which checks the matching button.
 */
package com.velvenex.futnavarra.view.fragments.settingsGeneral;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvenex.futnavarra.R;

/** Ajustes generales, abiertos desde el menu lateral. */
public class SettingsGeneralFragment extends Fragment implements SettingsGeneralFragmentView {

    @BindView(R.id.radioModoClasico)
    RadioButton radioModoClasico;
    @BindView(R.id.radioModoConfigurable)
    RadioButton radioModoConfigurable;

    private SettingsGeneralFragmentPresenter presenterFacade;

    public void setPresenter(SettingsGeneralFragmentPresenter presenterFacade) {
        this.presenterFacade = presenterFacade;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_general, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen before onResume, because resumed calls setTipoHome, which uses the
        // radio button fields.
        ButterKnife.bind(this, view);

        if (presenterFacade != null) {
            presenterFacade.initialized();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenterFacade != null) {
            presenterFacade.resumed();
        }
    }

    @Override
    public void onPause() {
        if (presenterFacade != null) {
            presenterFacade.paused();
        }
        super.onPause();
    }

    @OnClick(R.id.radioModoClasico)
    public void onClickModoClasico() {
        // Unlike the lifecycle hooks, the click handlers do not check for a presenter, so one must
        // be set before the user can tap.
        presenterFacade.tipoHomeSelected(1);
    }

    @OnClick(R.id.radioModoConfigurable)
    public void onClickModoConfigurable() {
        presenterFacade.tipoHomeSelected(2);
    }

    @OnClick(R.id.btnIconos)
    public void onClickIconos() {
        presenterFacade.iconsPressed();
    }

    @Override
    public void showLoading(boolean show) {
    }

    @Override
    public void setTipoHome(int tipoHome) {
        // A mode other than 1 or 2 leaves both buttons unchecked; for 2, the first line unchecks
        // radioModoClasico and the second checks radioModoConfigurable.
        radioModoClasico.setChecked(tipoHome == 1);
        radioModoConfigurable.setChecked(tipoHome == 2);
    }
}
