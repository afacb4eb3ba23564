/*
 * Callback for a group's calendar: the list of Calendar entries, or an error message.
 */
package com.velvenex.futnavarra.model.interfaces;

import com.velvenex.futnavarra.model.entities.Calendar;

import java.util.List;

public interface RESTCalendarListener {
    void calendarRetrieved(List<Calendar> calendar);
    void calendarRetrieveFailed(String message);
}
