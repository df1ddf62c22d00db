/*
 * Extends BaseBean and adds a data field holding a list of AreasBean.
 */
package com.dortenor.billiards.pojo;

import java.util.List;

public class CityPickerBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public List<AreasBean> areas;

    }
}
