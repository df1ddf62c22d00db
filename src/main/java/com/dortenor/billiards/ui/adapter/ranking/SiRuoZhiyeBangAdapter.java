/*
 * Binds SiRuoZhiyeBangBean items into rows inflated from layout_siruozhiyebangitem. Because
 * convert is empty, each row shows only the layout's own content and no field of the item is
 * displayed.
 */
package com.dortenor.billiards.ui.adapter.ranking;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.R;
import com.dortenor.billiards.pojo.SiRuoZhiyeBangBean;

public class SiRuoZhiyeBangAdapter extends BaseQuickAdapter<SiRuoZhiyeBangBean, BaseViewHolder> {

    public SiRuoZhiyeBangAdapter() {
        super(R.layout.layout_siruozhiyebangitem);

    }

    @Override
    protected void convert(BaseViewHolder helper, SiRuoZhiyeBangBean item) {

    }
}
