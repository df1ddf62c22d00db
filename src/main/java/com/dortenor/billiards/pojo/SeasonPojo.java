/*
 * Holds one competition season as a serializable bean: its display name, its numeric id and the
 * isThis int. Each is reached through a plain getter and setter pair that does no checks.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;

public class SeasonPojo implements Serializable {
    private String competitionSeasonName;
    private int id;
    private int isThis;

    public String getCompetitionSeasonName() {
        return competitionSeasonName;
    }

    public void setCompetitionSeasonName(String competitionSeasonName) {
        this.competitionSeasonName = competitionSeasonName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsThis() {
        return isThis;
    }

    public void setIsThis(int isThis) {
        this.isThis = isThis;
    }
}
