/*
 * Shows match fixtures as one flat RecyclerView list, with sticky headers that group rows by
 * matchday (jornada). The constructor and setList flatten the nested lists, in order, into a
 * single list. Each row shows the home and away team names and crests. A crest URL comes first
 * from the presenter facade and falls back to the fixture's own URL. Tapping a team name passes
 * that team's id back to the presenter facade.
 */
package com.velvenex.futnavarra.view.adapters;

import android.app.Activity;
import android.content.Context;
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
import com.velvenex.futnavarra.model.entities.Calendar;
import com.velvenex.futnavarra.view.fragments.calendar.CalendarFragmentPresenterFacade;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.ViewHolder> implements StickyHeaderAdapter<CalendarAdapter.HeaderHolder>  {

    private Context ctx;
    /**
     * Flat list in display order. Both rows and headers index into it by adapter position.
     */
    private ArrayList<Calendar> calendarios = new ArrayList<>();
    private CalendarFragmentPresenterFacade presenterFacade;
    private LayoutInflater inflater = null;

    public CalendarAdapter(Activity ctx, CalendarFragmentPresenterFacade presenter, List<List<Calendar>> mCalendarios) {
        super();

        // Flattens the inner lists in order, so [[a,b],[c]] becomes [a,b,c]. An empty outer list
        // leaves the adapter empty.
        for(List<Calendar> calendars: mCalendarios){
        for(Calendar pt: calendars){
            calendarios.add(pt);
        }}
        presenterFacade = presenter;
        this.ctx = ctx;

        // The inflater is fetched once from the activity and reused for both rows and headers.
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * Replaces the contents with the newly flattened lists and redraws the whole list. A null
     * argument would throw in the loop below.
     */
    public void setList(List<List<Calendar>> mCalendarios) {
        if (calendarios != null) {
            calendarios.clear();
        } else {
            calendarios = new ArrayList<>();
        }

        for(List<Calendar> calendars: mCalendarios)
            for(Calendar pt: calendars){
                calendarios.add(pt);
            }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CalendarAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.listitem_calendar, parent, false);
        return new CalendarAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Calendar calendario = calendarios.get(position);

        holder.localNameTextView.setText(String.format("%s", calendario.getEqLocalName()));
        holder.visNameTextView.setText(String.format("%s", calendario.getEqVisName()));

        // The presenter's URL takes priority. An empty string means it has none, so the fixture's
        // own home crest URL is used instead. The result must not be null, because equals is
        // called on it.
        String url = presenterFacade.getUrlTeam(calendario.getEqLocalID());
        if (url.equals("")) {
            url = calendario.getUrlLocal();
        }
        // Any URL containing "sinescudo" loads the bundled default crest directly instead of
        // fetching a remote image.
        if (url.contains("sinescudo")) {
            Glide.with(ctx)
                    .load(R.drawable.sinescudo)
                    .circleCrop()
                    .into(holder.imgLocalCalendar);
        } else {
            // A remote crest shows the default crest while loading and on error, cropped to a
            // circle.
            Glide.with(ctx)
                    .load(url)
                    .error(R.drawable.sinescudo)
                    .placeholder(R.drawable.sinescudo)
                    .circleCrop()
                    .into(holder.imgLocalCalendar);
        }


        // Same lookup and fallback for the away team, reusing the url variable.
        url = presenterFacade.getUrlTeam(calendario.getEqVisitanteID());
        if (url.equals("")) {
            url = calendario.getUrlVisitante();
        }
        if (url.contains("sinescudo")) {
            Glide.with(ctx)
                    .load(R.drawable.sinescudo)
                    .circleCrop()
                    .into(holder.imgVisCalendar);
        } else {
            Glide.with(ctx)
                    .load(url)
                    .error(R.drawable.sinescudo)
                    .placeholder(R.drawable.sinescudo)
                    .circleCrop()
                    .into(holder.imgVisCalendar);
        }

        // Listeners are replaced on every bind, so a recycled row reports the team of the fixture
        // it currently shows.
        holder.localNameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presenterFacade != null) {
                    presenterFacade.teamSelected(calendario.getEqLocalID());
                }
            }
        });

        holder.visNameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presenterFacade != null) {
                    presenterFacade.teamSelected(calendario.getEqVisitanteID());
                }
            }
        });
    }

    public void clear() {
        if (calendarios != null) {
            calendarios.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return calendarios.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not follow an item when the list changes.
        return position;
    }

    @Override
    public long getHeaderId(int position) {
        // Adjacent rows with the same jornada share one sticky header.
        return calendarios.get(position).getJornada();
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View v = inflater.inflate(R.layout.listitem_calendar_header, parent, false);
        return new HeaderHolder(v);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder holder, int position) {
        // The date comes from the fixture at this position. The text reads like "Jornada 5
        // (dd/MM/yyyy)" with the match date filled in.
        String fecha = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(calendarios.get(position).getPartidoDate());
        holder.headerTextView.setText(String.format(Locale.getDefault(), "Jornada %d (%s)", calendarios.get(position).getJornada(), fecha));
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView headerTextView;
        public HeaderHolder(View itemView) {
            super(itemView);

            // This holder looks up its single view directly instead of through annotation binding.
            headerTextView = (TextView) itemView.findViewById(R.id.headerTextView);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
            // Fills the four annotated fields below from the row view.
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.localTeamNameTextView)
        TextView localNameTextView;

        @BindView(R.id.visTeamNameTextView)
        TextView visNameTextView;

        @BindView(R.id.imgLocalCalendar)
        ImageView imgLocalCalendar;

        @BindView(R.id.imgVisCalendar)
        ImageView imgVisCalendar;
    }
}
