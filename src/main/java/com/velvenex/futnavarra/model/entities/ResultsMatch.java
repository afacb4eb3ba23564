/*
 * Holds one match's two teams (ids, names, crest URLs, scores) plus date, hour and campo, all
 * fixed by the constructor and only read afterwards. isPlayed derives the played state from the
 * two scores.
 */
package com.velvenex.futnavarra.model.entities;

/**
 * One match of a match day. A result of -1 means the match has not been played.
 */
public class ResultsMatch {

    private long matchID;
    private long eqLocalID;
    private long eqVisID;
    private String eqLocalNombre;
    private String eqVisNombre;
    /**
     * Goal count per side, or -1 until the match is played; both fields feed isPlayed.
     */
    private int eqLocalResultado;
    private int eqVisResultado;
    private String eqLocalEscudoURL;
    private String eqVisEscudoURL;
    /**
     * Date and hour are separate strings kept as received; nothing here parses or combines them.
     */
    private String matchDate;
    private String matchHour;
    private String campo;

    /**
     * Takes the twelve values in field order without checks; both scores must use -1 for unplayed,
     * or isPlayed reports a wrong state.
     */
    public ResultsMatch(long matchID, long eqLocalID, long eqVisID, String eqLocalNombre, String eqVisNombre,
                        int eqLocalResultado, int eqVisResultado, String eqLocalEscudoURL, String eqVisEscudoURL,
                        String matchDate, String matchHour, String campo) {
        this.matchID = matchID;
        this.eqLocalID = eqLocalID;
        this.eqVisID = eqVisID;
        this.eqLocalNombre = eqLocalNombre;
        this.eqVisNombre = eqVisNombre;
        this.eqLocalResultado = eqLocalResultado;
        this.eqVisResultado = eqVisResultado;
        this.eqLocalEscudoURL = eqLocalEscudoURL;
        this.eqVisEscudoURL = eqVisEscudoURL;
        this.matchDate = matchDate;
        this.matchHour = matchHour;
        this.campo = campo;
    }

    public long getMatchID() {
        return matchID;
    }

    public long getEqLocalID() {
        return eqLocalID;
    }

    public long getEqVisID() {
        return eqVisID;
    }

    public String getEqLocalNombre() {
        return eqLocalNombre;
    }

    public String getEqVisNombre() {
        return eqVisNombre;
    }

    public int getEqLocalResultado() {
        return eqLocalResultado;
    }

    public int getEqVisResultado() {
        return eqVisResultado;
    }

    public String getEqLocalEscudoURL() {
        return eqLocalEscudoURL;
    }

    public String getEqVisEscudoURL() {
        return eqVisEscudoURL;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public String getMatchHour() {
        return matchHour;
    }

    public String getCampo() {
        return campo;
    }

    /**
     * True only if neither score is -1: scores 2 and 1 give true, while -1 and 0 give false.
     */
    public boolean isPlayed() {
        return eqLocalResultado != -1 && eqVisResultado != -1;
    }
}
