/*
 * Gson payload of a group's full calendar. Each Partido is one match with its day number and raw
 * date text. getCalendars turns every Partido into a Calendar and passes the group-wide
 * total_jornadas to each.
 */
package com.velvenex.futnavarra.model.entities.gson;

import com.velvenex.futnavarra.model.entities.Calendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Every match of every match day of a group.
 */
public class RESTCalendar extends RESTBaseObject {

    /**
     * fecha is "yyyy-MM-dd HH:mm:ss".
     */
    public static class Partido {
        public int jornada;
        public String fecha;
        public long id_local;
        public long id_visitante;
        public String nombre_local;
        public String nombre_visitante;
        public String url_escudo_local;
        public String url_escudo_visitante;

        /**
         * An unparsable date gives a null partidoDate.
         */
        public Calendar getCalendar(int totalJornadas) {
            // A new formatter is made on every call because SimpleDateFormat is not thread-safe.
            // Parsing uses the device's default locale.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            java.util.Date date = null;
            try {
                // On a ParseException the stack trace is printed and date stays null. The Calendar
                // is still built, so the match is kept with no date rather than dropped.
                date = formatter.parse(fecha);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return new Calendar(date, jornada, id_local, id_visitante, nombre_local, nombre_visitante, totalJornadas,
                    url_escudo_local, url_escudo_visitante);
        }
    }

    public int total_jornadas;
    public List<Partido> datos;

    public List<Calendar> getCalendars() {
        List<Calendar> list = new ArrayList<>();
        // The output keeps the server's order and one entry per Partido, so a group with 10 days
        // of 5 matches gives 50 Calendars.
        for (Partido p : datos) {
            list.add(p.getCalendar(total_jornadas));
        }
        return list;
    }
}
