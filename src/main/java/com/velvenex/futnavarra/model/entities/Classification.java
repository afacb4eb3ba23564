package com.velvenex.futnavarra.model.entities;

import java.util.ArrayList;
import java.util.List;

public class Classification{

    // NameTeam is name of the team
    private String equipoNombre;
    private long equipoID;
    // evolution of the position of the team
    private int evolucion;
    // position of the team in the competition
    private int posicion;
    // Points obtained for the position
    private int puntos;
    // Matches played
    private int jugados;
    // perdidos are the matches lost by the team
    private int perdidos;
    // empatados are the matches drawn by the team
    private int empatados;
    // ganados are matches that the team has won
    private int ganados;
    // goals scored and conceded by the team
    private int golesAFavor;
    private int golesEnContra;
    //  url crest of the team (team badge)
    private String urlEscudo;
    // list of numeric results of the last matches separated by comma
    private String racha;






    /**
     * In this parameter list, empatados comes before perdidos. Swapping them still compiles and
     * leaves ganados the same, but the two getters would then return each other's values.
     */
    public Classification (long equipoId, String equipoNombre, int posicion, int puntos, int jugados, int empatados,
                           int perdidos, int golesAFavor, int golesEnContra, String urlEscudo,
                           int evolucion, String racha){
        this.equipoNombre = equipoNombre;
        this.equipoID = equipoId;
        this.posicion = posicion;
        this.puntos = puntos;
        this.jugados = jugados;
        this.empatados = empatados;
        this.perdidos = perdidos;
        // ganados is worked out here rather than passed in. This assumes jugados equals won plus
        // drawn plus lost. For example, 10 played, 3 lost and 2 drawn give 5 won.
        this.ganados = jugados - perdidos - empatados;
        this.golesAFavor = golesAFavor;
        this.golesEnContra = golesEnContra;
        this.urlEscudo = urlEscudo;
        this.evolucion = evolucion;
        this.racha = racha;
    }
    // Getters

    public String getNombreEquipo() {
        return equipoNombre;
    }
    public long getEquipoID(){
        return equipoID;
    }

    public int getPosicion() {
        return posicion;
    }

    public int getPuntos() {
        return puntos;
    }

    public int getJugados() {
        return jugados;
    }

    public int getGanados() {
        return ganados;
    }

    public int getEmpatados() {
        return empatados;
    }

    public int getPerdidos() {
        return perdidos;
    }

    public int getGolesAFavor() {
        return golesAFavor;
    }

    public int getGolesEnContra() {
        return golesEnContra;
    }

    /**
     * This getter and getNombreEquipo return the same field.
     */
    public String getEquipoNombre() {
        return equipoNombre;
    }

    public String getUrlEscudo() {
        return urlEscudo;
    }

    /**
     * racha is parsed again on every call and must not be null. "3,1,x,0" gives [3, 1, 0], and ""
     * gives an empty list.
     */
    public List<Integer> getRacha(){
        List<Integer> val = new ArrayList<>();
        String[] parts = racha.split(",");
        for(String part: parts){
            try{
                val.add(Integer.parseInt(part));
            }catch(Exception e){
                // values that are not numbers are skipped
            }
        }
        return val;
    }

    public int getEvolucion() {
        return evolucion;
    }
}
