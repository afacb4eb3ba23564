/*
 * Shows the news list in a RecyclerView with a loading overlay and forwards lifecycle events and
 * row taps to a NewsFragmentPresenter set through setPresenter before the view is created. The
 * presenter reports back through showLoading and setItemsForNewsListView, which run their work
 * through the host Activity's runOnUiThread and do nothing once the fragment is detached. A news
 * item opened from a notification is held in shouldLoadNotifNew and newNode until the view exists,
 * then passed to the presenter right after initialized().
 */
package com.velvenex.futnavarra.view.fragments.news;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.entities.New;

import java.util.ArrayList;
import java.util.List;

/** Listado de noticias. */
public class NewsFragment extends Fragment implements NewsFragmentView {

    @BindView(R.id.newsRecyclerView)
    RecyclerView newsRecyclerView;
    @BindView(R.id.loadingView)
    View loadingView;

    /**
     * Every call into the presenter is guarded, so without one the screen simply never loads data.
     */
    private NewsFragmentPresenter presenterFacade;
    /**
     * Host activity between onAttach and onDetach, null otherwise; the UI-thread methods test it
     * before posting.
     */
    private Activity act;

    // Si se abre desde una notificacion, al crearse abre la noticia newNode.
    public boolean shouldLoadNotifNew = false;
    public String newNode;

    public void setPresenter(NewsFragmentPresenter presenterFacade) {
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
        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        newsRecyclerView.setLayoutManager(new LinearLayoutManager(act));

        if (presenterFacade != null) {
            presenterFacade.initialized();
            // The flag is cleared first so a later recreation of the view does not open the same
            // notification again, and it runs after initialized() so the presenter is already
            // registered with its parent.
            if (shouldLoadNotifNew) {
                shouldLoadNotifNew = false;
                presenterFacade.loadNewFromNotif(newNode);
            }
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
        // The presenter is told before super.onPause() so results arriving afterwards no longer
        // update the view.
        if (presenterFacade != null) {
            presenterFacade.paused();
        }
        super.onPause();
    }

    /**
     * Used when the fragment already exists; without a presenter the request is dropped, unlike
     * the shouldLoadNotifNew path, which waits for onViewCreated.
     */
    public void loadNewFromNotif(String nodeId) {
        if (presenterFacade != null) {
            presenterFacade.loadNewFromNotif(nodeId);
        }
    }

    @Override
    public void showLoading(final boolean show) {
        if (act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Rechecked inside the runnable because the binding may have been cleared
                    // between posting and running.
                    if (loadingView != null) {
                        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void setItemsForNewsListView(final List<New> newsList) {
        if (act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (act != null && newsRecyclerView != null) {
                        // A new adapter is built on every update, so the list always shows exactly
                        // the last list received.
                        newsRecyclerView.setAdapter(new NewsAdapter(newsList));
                    }
                }
            });
        }
    }

    private class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewViewHolder> {

        private List<New> newsList;

        NewsAdapter(List<New> newsList) {
            // Copied so later changes to the caller's list do not change what the adapter reports.
            this.newsList = new ArrayList<>(newsList);
        }

        @NonNull
        @Override
        public NewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new NewViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_news, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull NewViewHolder holder, int position) {
            final New item = newsList.get(position);
            // Titles are parsed as HTML so tags and entities render; a null title shows as empty
            // text.
            holder.txtTitleNew.setText(HtmlCompat.fromHtml(item.getTitle() != null ? item.getTitle() : "", HtmlCompat.FROM_HTML_MODE_LEGACY));
            holder.txtDateNew.setText(item.getModified());
            // The image loads asynchronously; if loading fails the launcher icon is shown instead.
            Glide.with(holder.itemView.getContext())
                    .load(item.getImagen())
                    .error(R.mipmap.ic_launcher)
                    .into(holder.imgNew);
            // Tapping a row hands that row's New to the presenter, which stores it and opens the
            // detail screen.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (presenterFacade != null) {
                        presenterFacade.newSelected(item);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return newsList.size();
        }

        class NewViewHolder extends RecyclerView.ViewHolder {
            ImageView imgNew;
            TextView txtTitleNew;
            TextView txtDateNew;

            NewViewHolder(View itemView) {
                super(itemView);
                imgNew = itemView.findViewById(R.id.imgNew);
                txtTitleNew = itemView.findViewById(R.id.txtTitleNew);
                txtDateNew = itemView.findViewById(R.id.txtDateNew);
            }
        }
    }
}
