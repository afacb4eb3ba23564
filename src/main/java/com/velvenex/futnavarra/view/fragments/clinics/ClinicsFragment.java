/*
 * Shows a clinics page in a WebView and acts as the view half of a presenter pair. The host sets a
 * ClinicsFragmentPresenterFacade, and the fragment passes its view-created, resume and pause
 * events to it. The presenter later calls clinicasDataRecived with a URL, which the WebView loads.
 */
package com.velvenex.futnavarra.view.fragments.clinics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenex.futnavarra.R;

/** Implementacion de {@link ClinicsFragmentView} para las clinicas. */

public class ClinicsFragment extends Fragment implements ClinicsFragmentView
{
/*---- MEMBERS ----*/
    private ClinicsFragmentPresenterFacade presenterFacade;
    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is detached,
     * and callers check it first.
     */
    private Activity act;

    @BindView(R.id.webViewClinic)
    WebView webViewClinic;

/*---- LISTENER IMPLEMENTATION ----*/
    public void setPresenter(ClinicsFragmentPresenterFacade presenterFacade)
    {
        this.presenterFacade = presenterFacade;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        if (context instanceof Activity)
        {
            this.act = (Activity) context;
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();

        this.act = null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        return layoutInflater.inflate(R.layout.fragment_clinics, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);

        // Binding has to come before initialized(), because the request it starts ends in
        // clinicasDataRecived, which uses webViewClinic.
        ButterKnife.bind(this, view);

        if (this.presenterFacade != null)
            this.presenterFacade.initialized();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        if (this.presenterFacade != null)
            this.presenterFacade.resumed();
    }

    @Override
    public void onPause()
    {
        // The presenter is told before super.onPause, so its paused flag is already set and later
        // loading updates do not reach this view.
        if (this.presenterFacade != null)
            this.presenterFacade.paused();

        super.onPause();
    }

    @Override
    public void showLoading(final boolean show)
    {
        if (act != null)
            act.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                }
            });
    }

    @Override
    public void clinicasDataRecived(final String urlClinicas)
    {
        this.webViewClinic.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes pages and links load inside this WebView rather than being
        // handed to another app.
        this.webViewClinic.setWebViewClient(new WebViewClient());
        webViewClinic.loadUrl(urlClinicas);
    }

}
