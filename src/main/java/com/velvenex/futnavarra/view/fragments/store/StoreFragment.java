/*
 * Inflates R.layout.fragment_store and relays the fragment's lifecycle to the
 * StoreFragmentPresenter given by setPresenter: initialized after the view exists, resumed after
 * super.onResume, and paused before super.onPause. With no presenter set, each relay is skipped,
 * and showLoading draws nothing.
 */
package com.velvenex.futnavarra.view.fragments.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.velvenex.futnavarra.R;

public class StoreFragment extends Fragment implements StoreFragmentView {

    private StoreFragmentPresenter presenterFacade;

    public void setPresenter(StoreFragmentPresenter presenterFacade) {
        this.presenterFacade = presenterFacade;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_store, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must be set before the view is created, or its initialized call is missed
        // for this view.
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
}
