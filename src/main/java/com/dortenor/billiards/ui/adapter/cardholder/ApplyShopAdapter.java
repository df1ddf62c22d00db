/*
 * Shows String items in rows inflated from the shop-address item layout, with the quick-adapter
 * base class creating and recycling the row views.
 */
package com.dortenor.billiards.ui.adapter.cardholder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortenor.billiards.R;

public class ApplyShopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Every row of this adapter is inflated from the layout id passed to super here.
     */
    public ApplyShopAdapter() {
        super(R.layout.item_shop_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
