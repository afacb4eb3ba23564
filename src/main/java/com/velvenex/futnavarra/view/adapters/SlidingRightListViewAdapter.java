/*
 * Feeds a ListView with plain strings, reusing the convertView row when one is passed and
 * inflating listitem_sliding_right otherwise. Each row's click reports its position to the
 * HomePresenterFacade through competitionSelected, phaseSelected or groupSelected, chosen by the
 * listViewId fixed at construction.
 */
package com.velvenex.futnavarra.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.view.activity.HomePresenterFacade;
import com.velvenex.futnavarra.view.activity.home.HomePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The competition, phase or group pick list of the right drawer. listViewId is
 * HomePresenter.COMPETITIONS, PHASES or GROUPS and decides which selection a tap reports.
 */
public class SlidingRightListViewAdapter extends BaseAdapter {

    private Context ctx;
    private HomePresenterFacade presenter;
    private List<String> items = new ArrayList<>();
    private int listViewId;

    public SlidingRightListViewAdapter(Context ctx, HomePresenterFacade presenter, List<String> items, int listViewId) {
        this.ctx = ctx;
        this.presenter = presenter;
        // A copy of the caller's strings; the positions reported on tap index this copy.
        this.items.addAll(items);
        this.listViewId = listViewId;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since the strings have no id of their own.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.listitem_sliding_right, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.itemTextView)).setText(items.get(position));
        // A new listener is set on every getView call, so a recycled row reports its current
        // position, which the anonymous class captures through the final parameter.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null presenter, or a listViewId that matches none of the three constants,
                // taps do nothing.
                if (presenter == null) {
                    return;
                }
                if (listViewId == HomePresenter.COMPETITIONS) {
                    presenter.competitionSelected(position);
                } else if (listViewId == HomePresenter.PHASES) {
                    presenter.phaseSelected(position);
                } else if (listViewId == HomePresenter.GROUPS) {
                    presenter.groupSelected(position);
                }
            }
        });
        return convertView;
    }
}
