package com.velvenex.futnavarra.model.entities;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class FavouriteEntity {
    // esta classe mantiene los ids y nombres de competicion, fase y grupo de un favorito


    // competicionID es el identificador de la competicion
    private int competicionID;
    // faseID es el identificador de la fase de la competicion
    private int faseID;
    // grupoID es el identificador del grupo de la competicion
    private int grupoID;
    // nombre guardado del grupo
    private String grupoName;
    // cName,pName y gName are the names of competicion, phase, grupo
    private String cName;
    private String pName;
    private String gName;


    public FavouriteEntity (long competicionID, long faseID, long grupoID, String groupName){
        // Each id is narrowed to int, so a value above Integer.MAX_VALUE wraps around: 2147483648
        // becomes -2147483648.
        this.competicionID = (int)competicionID;
        this.faseID = (int)faseID;
        this.grupoID = (int)grupoID;
        this.grupoName = groupName;

        // groupName must not be null. A name without "###" leaves cName, pName and gName null.
        if(grupoName.contains("###")) {

            // The logging is wrapped in its own try, so a logging failure does not stop the object
            // from being built.
            try {
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.log("FAVOURITE CREATED: " + grupoName + " WITH IDS: " + competicionID + " " + faseID + " " + grupoID);
            }catch (Exception e){
                e.printStackTrace();
            }

            // El nombre guardado tiene el formato competicion###fase###grupo

            String[] parts = grupoName.split("###");
            cName = parts[0];
            pName = parts[1];
            gName = parts[2];
        }
    }

    public String getCompetitionName(){
        return cName;
    }

    public String getPhaseName(){
        return pName;
    }

    public String getGroupName(){
        return gName;
    }

    public int getCompetitionID(){
        return competicionID;
    }

    public int getPhaseID(){
        return faseID;
    }

    public int getGroupID(){
        return grupoID;
    }

    public String getGroupPhaseCompetitionName(){
        return grupoName;
    }




}
