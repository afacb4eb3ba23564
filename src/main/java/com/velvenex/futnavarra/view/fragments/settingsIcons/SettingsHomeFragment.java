/*
 * Lists each home icon as a row with a visibility check box and up and down buttons, and forwards
 * every change to the SettingsHomeFragmentPresenter set through setPresenter. The presenter loads
 * the icons on resume. After each change it calls setIcons again, which rebuilds every row from
 * the list and map it passes in.
 */
package com.velvenex.futnavarra.view.fragments.settingsIcons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.view.fragments.home.HomeFragment;

import java.util.List;
import java.util.Map;

/** Ajustes de los iconos de la portada: visibilidad y orden. */
public class SettingsHomeFragment extends Fragment implements SettingsHomeFragmentView {

    @BindView(R.id.iconsSettingsContainer)
    LinearLayout iconsSettingsContainer;

    private SettingsHomeFragmentPresenter presenterFacade;

    public void setPresenter(SettingsHomeFragmentPresenter presenterFacade) {
        this.presenterFacade = presenterFacade;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_icons, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before resumed runs, because that call ends in setIcons, which fills
        // iconsSettingsContainer.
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

    @Override
    public void showLoading(boolean show) {
    }

    @Override
    public void setIcons(List<String> iconos, Map<String, Boolean> iconsVisibility) {
        // Clearing first makes each call a full rebuild, so rows never pile up when the presenter
        // refreshes after a move or a toggle.
        iconsSettingsContainer.removeAllViews();
        for (int i = 0; i < iconos.size(); i++) {
            final String icon = iconos.get(i);
            // The row index is captured when the row is built; it stays correct because every move
            // triggers a rebuild with fresh indices.
            final int index = i;
            // Inflating with attachToRoot false lets the row take layout params from the container
            // before addView attaches it.
            View row = getLayoutInflater().inflate(R.layout.listitem_settings_icon, iconsSettingsContainer, false);
            final CheckBox checkIcon = row.findViewById(R.id.checkIcon);
            checkIcon.setText(HomeFragment.getTextForIcon(icon));
            // An icon with no map entry, or with a null value, shows as unchecked instead of
            // failing on unboxing.
            checkIcon.setChecked(Boolean.TRUE.equals(iconsVisibility.get(icon)));
            checkIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isChecked is read after the tap has already toggled the box, so it reports
                    // the new state.
                    presenterFacade.visibilityChanged(icon, checkIcon.isChecked());
                }
            });
            row.findViewById(R.id.iconUp).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenterFacade.moveIcon(index, -1);
                }
            });
            row.findViewById(R.id.iconDown).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenterFacade.moveIcon(index, 1);
                }
            });
            iconsSettingsContainer.addView(row);
        }
    }
}
