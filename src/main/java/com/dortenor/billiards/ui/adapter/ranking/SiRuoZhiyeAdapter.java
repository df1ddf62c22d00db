/*
 * Binds SiRuoZhiyeBean items into rows inflated from layout_siruozhiyexiangqingitem. Because
 * convert is empty, each row shows only what that layout itself contains and no item data is
 * written into it.
 */
package com.dortenor.billiards.ui.adapter.ranking;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.R;
import com.dortenor.billiards.pojo.SiRuoZhiyeBean;

public class SiRuoZhiyeAdapter extends BaseQuickAdapter<SiRuoZhiyeBean, BaseViewHolder> {

    public SiRuoZhiyeAdapter() {
        super(R.layout.layout_siruozhiyexiangqingitem);

    }

    @Override
    protected void convert(BaseViewHolder helper, SiRuoZhiyeBean item) {

    }
}
