// Stand-in for NetEase IM basesdk 3.x Team: a team the IM holds.
package com.netease.nimlib.sdk.team.model;

public interface Team {

    String getId();

    String getName();
}
