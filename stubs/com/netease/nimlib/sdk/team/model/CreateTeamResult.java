// Stand-in for NetEase IM basesdk 3.x CreateTeamResult: the team just created.
package com.netease.nimlib.sdk.team.model;

public class CreateTeamResult {

    private final Team team;

    public CreateTeamResult(Team team) {
        this.team = team;
    }

    public Team getTeam() {
        return team;
    }
}
