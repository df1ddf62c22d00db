package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * 描述：直播信息实体
 */
public class LivePojo implements Serializable {
}
