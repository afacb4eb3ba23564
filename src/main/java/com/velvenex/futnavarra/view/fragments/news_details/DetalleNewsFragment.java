/*
 * Shows one news item: the presenter first fills the header from the list entry, then the body
 * once it has been read from the item's page, with a loading view in between. Lifecycle callbacks
 * go to the DetalleNewsPresenter set through setPresenter, and the view methods use the host
 * Activity held between onAttach and onDetach.
 */
package com.velvenex.futnavarra.view.fragments.news_details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.entities.New;

/** Detalle de una noticia: cabecera del listado y texto leido de su pagina. */
public class DetalleNewsFragment extends Fragment implements DetalleNewsFragmentView {

    @BindView(R.id.txtTitleDetalle)
    TextView txtTitleDetalle;
    @BindView(R.id.txtDateDetalle)
    TextView txtDateDetalle;
    @BindView(R.id.imgDetalle)
    ImageView imgDetalle;
    @BindView(R.id.txtDetalle)
    TextView txtDetalle;
    @BindView(R.id.loadingView)
    View loadingView;

    private DetalleNewsPresenter presenterFacade;
    private Activity act;

    public void setPresenter(DetalleNewsPresenter presenterFacade) {
        this.presenterFacade = presenterFacade;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            act = (Activity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        act = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_detalle_news, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // initialized() only registers the presenter with its parent; data loads on resume.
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
        // Told before super.onPause() so a body arriving later is not written to the view.
        if (presenterFacade != null) {
            presenterFacade.paused();
        }
        super.onPause();
    }

    @Override
    public void showLoading(final boolean show) {
        if (act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (loadingView != null) {
                        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void setHeaderNew(New item) {
        // Runs directly on the calling thread, unlike setDetailsNew; the presenter calls it from
        // resumed(), which the fragment calls from onResume. A null title shows as empty text.
        txtTitleDetalle.setText(HtmlCompat.fromHtml(item.getTitle() != null ? item.getTitle() : "", HtmlCompat.FROM_HTML_MODE_LEGACY));
        txtDateDetalle.setText(item.getModified());
        // Without an image URL or an attached activity the image view keeps whatever it showed
        // before.
        if (act != null && item.getImagen() != null) {
            Glide.with(act).load(item.getImagen()).into(imgDetalle);
        }
    }

    @Override
    public void setDetailsNew(final String details) {
        if (act != null) {
            // Posted with runOnUiThread so it can be called from any thread; txtDetalle is
            // rechecked because the binding may be cleared by the time it runs.
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (txtDetalle != null) {
                        txtDetalle.setText(HtmlCompat.fromHtml(details, HtmlCompat.FROM_HTML_MODE_LEGACY));
                    }
                }
            });
        }
    }
}
