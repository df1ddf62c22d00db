/*
 * Seven public String fields with no accessors; ids and counts stay text and are never parsed.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;

public class MatchAndSencePojo implements Serializable {//比赛信息

    public String id;
    public String created;
    public String totalPersonNum;
    public String matchInfoId;
    public String sceneType;
    public String sceneNo;
    public String sceneName;
}
