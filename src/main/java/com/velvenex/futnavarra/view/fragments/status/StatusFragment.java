/*
 * Shows the status screen from R.layout.fragment_status and forwards its lifecycle to a
 * StatusFragmentPresenter set through setPresenter. View creation calls initialized, resume calls
 * resumed, and pause calls paused. Each forward is skipped while no presenter is set, and
 * showLoading does nothing.
 */
package com.velvenex.futnavarra.view.fragments.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.velvenex.futnavarra.R;

public class StatusFragment extends Fragment implements StatusFragmentView {

    private StatusFragmentPresenter presenterFacade;

    public void setPresenter(StatusFragmentPresenter presenterFacade) {
        this.presenterFacade = presenterFacade;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_status, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
        // The presenter hears of the pause before super.onPause runs, the reverse of onResume,
        // where super runs first.
        if (presenterFacade != null) {
            presenterFacade.paused();
        }
        super.onPause();
    }

    @Override
    public void showLoading(boolean show) {
    }
}
