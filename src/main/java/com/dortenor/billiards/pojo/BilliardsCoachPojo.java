package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * 教练接口返回
 */

public class BilliardsCoachPojo implements Serializable{
}
