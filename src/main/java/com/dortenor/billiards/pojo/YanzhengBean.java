/*
 * Passes isHeader and header unchanged to SectionEntity and adds no fields.
 */
package com.dortenor.billiards.pojo;

import com.chad.library.adapter.base.entity.SectionEntity;

public class YanzhengBean extends SectionEntity {

    public YanzhengBean(boolean isHeader, String header) {
        super(isHeader, header);

    }
}
