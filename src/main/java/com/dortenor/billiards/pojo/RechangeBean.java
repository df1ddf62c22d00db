/*
 * Holds a public list of RechangeList entries whose four String fields are package-private and
 * have no accessors.
 */
package com.dortenor.billiards.pojo;

import java.io.Serializable;
import java.util.List;

public class RechangeBean implements Serializable {
    public List<RechangeList> rechangeLists;

    public class RechangeList{
        String rechangeTime;
        String ampleNum;
        String presentNum;
        String surplusNum;
    }
}
