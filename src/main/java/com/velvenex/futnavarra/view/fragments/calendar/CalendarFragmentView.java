package com.velvenex.futnavarra.view.fragments.calendar;

import com.velvenex.futnavarra.model.entities.Calendar;
import com.velvenex.futnavarra.view.fragments.FragmentView;

import java.util.List;

public interface CalendarFragmentView extends FragmentView {

    void setNameOfGroup(String groupName);

    /**
     * One inner list per match day, in the order of the days.
     */
    void setItemsForCalendarListView(List<List<Calendar>> calendars);
}
