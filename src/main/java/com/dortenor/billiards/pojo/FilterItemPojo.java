package com.dortenor.billiards.pojo;

import java.io.Serializable;

/**
 * @Description 馆赛列表排序项目
 **/

public class FilterItemPojo implements Serializable {
}
