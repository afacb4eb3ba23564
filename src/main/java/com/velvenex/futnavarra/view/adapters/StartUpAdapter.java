/*
 * Builds the list of match line-up rows, with all rows for the local team placed before every
 * other row. It then binds each row's number, name, role and round photo. The sticky header
 * decoration asks getHeaderId for each position. It draws a new header wherever that id changes
 * and fills the header through onBindHeaderViewHolder.
 */
package com.velvenex.futnavarra.view.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import com.bumptech.glide.Glide;
import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.ConstantHelper;
import com.velvenex.futnavarra.model.entities.LineUpRow;
import com.velvenex.futnavarra.view.fragments.matchrecord.MatchRecordFragmentPresenterFacade;

import java.util.ArrayList;
import java.util.List;

/**
 * The line-ups of a match: the local team's rows first, then the visitor's, each side under its
 * own sticky header. Rows keep their given order within a side.
 */
public class StartUpAdapter extends RecyclerView.Adapter<StartUpAdapter.LineUpViewHolder>
        implements StickyHeaderAdapter<StartUpAdapter.HeaderHolder> {

    private Activity act;
    /**
     * Holds the reordered rows. Once built, it stays the same until clear() empties it.
     */
    private List<LineUpRow> rows = new ArrayList<>();
    private long eqLocalID;
    private MatchRecordFragmentPresenterFacade presenterFacade;

    /**
     * Makes two passes over lineUp. The first keeps rows of the local team, the second keeps all
     * the rest. For example [V1, L1, V2, L2] becomes [L1, L2, V1, V2]. This keeps header ids in a
     * run of 0s followed by a run of 1s, so each side gets one header.
     */
    public StartUpAdapter(Activity act, List<LineUpRow> lineUp, long eqLocalID, MatchRecordFragmentPresenterFacade presenterFacade) {
        this.act = act;
        this.eqLocalID = eqLocalID;
        this.presenterFacade = presenterFacade;
        for (LineUpRow row : lineUp) {
            if (row.getIdEquipo() == eqLocalID) {
                rows.add(row);
            }
        }
        for (LineUpRow row : lineUp) {
            if (row.getIdEquipo() != eqLocalID) {
                rows.add(row);
            }
        }
    }

    /**
     * Empties the rows and redraws the whole list, after which getItemCount returns 0.
     */
    public void clear() {
        rows.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LineUpViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_lineup, parent, false);
        return new LineUpViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LineUpViewHolder holder, int position) {
        LineUpRow row = rows.get(position);

        holder.txtDorsal.setText(row.getDorsal());
        holder.txtNombre.setText(ConstantHelper.stripHtml(row.getNombre()));
        // A technician row is labelled as such even if it is also a starter. Starters get an empty
        // role and every other row is a substitute.
        if (row.isTecnico()) {
            holder.txtRol.setText(R.string.lineup_tecnico);
        } else if (row.isTitular()) {
            holder.txtRol.setText("");
        } else {
            holder.txtRol.setText(R.string.lineup_suplente);
        }
        // Shows the default round player image while loading and if the photo fails, and crops the
        // photo to a circle.
        Glide.with(act)
                .load(row.getUrlFoto())
                .placeholder(R.drawable.default_player_round)
                .error(R.drawable.default_player_round)
                .circleCrop()
                .into(holder.imgJugador);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * 0 for the local side, 1 for the visitor.
     */
    @Override
    public long getHeaderId(int position) {
        // Any team id other than eqLocalID counts as the visitor, so rows of a third team would
        // fall under the visitor header.
        return rows.get(position).getIdEquipo() == eqLocalID ? 0 : 1;
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_sticky_header, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder holder, int position) {
        // Picks the title from the same 0/1 id used for grouping, so a header's text always
        // matches its rows.
        holder.headerTextView.setText(getHeaderId(position) == 0 ? R.string.lineup_local : R.string.lineup_visitante);
    }

    /**
     * Holds the header TextView, found by plain findViewById rather than ButterKnife.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView headerTextView;

        public HeaderHolder(View itemView) {
            super(itemView);
            headerTextView = (TextView) itemView.findViewById(R.id.headerTextView);
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, so they can be used as soon as
     * onCreateViewHolder returns.
     */
    public static class LineUpViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtDorsal) TextView txtDorsal;
        @BindView(R.id.imgJugador) ImageView imgJugador;
        @BindView(R.id.txtNombre) TextView txtNombre;
        @BindView(R.id.txtRol) TextView txtRol;

        public LineUpViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
