/*
 * Immutable holder of a competition name with its group, phase and competition ids. Fields are set
 * only in the constructor and read through getters.
 */
package com.velvenex.futnavarra.model.entities;

public class CompeticionTeam {

    // competition, phase, group where this team participates

    private String nombreCompeticion;
    private long idGrupo;
    private long idFase;
    private long idCompeticion;


    /**
     * The ids come in group, phase, competition order; all three are longs, so a swapped argument
     * compiles unnoticed.
     */
    public CompeticionTeam(String nombreCompeticion, long idGrupo, long idFase, long idCompeticion){
        this.nombreCompeticion = nombreCompeticion;
        this.idGrupo = idGrupo;
        this.idFase = idFase;
        this.idCompeticion = idCompeticion;
    }



    public String getNombreCompeticion() {
        return nombreCompeticion;
    }
    public long getIdGrupo(){
        return idGrupo;
    }
    public long getIdFase(){
        return idFase;
    }
    public long getIdCompeticion(){ return idCompeticion;}

}
