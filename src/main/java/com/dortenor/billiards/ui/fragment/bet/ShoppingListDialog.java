/*
 * Shows a list of Goods in a vertical RecyclerView inside a centred, full-width dialog that only
 * its close button can dismiss. A list passed to setData before the view exists is kept and loaded
 * into the adapter in onCreateView, and later calls update the adapter directly. show registers
 * the dialog with the DialogFragmentManager singleton, which the close button also calls, and then
 * adds the fragment in a transaction that tolerates state loss.
 */
package com.dortenor.billiards.ui.fragment.bet;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dortenor.billiards.R;
import com.dortenor.billiards.pojo.Goods;
import com.dortenor.billiards.ui.adapter.ShopListAdapter;
import com.dortenor.billiards.utils.DialogFragmentManager;

import java.lang.reflect.Field;
import java.util.List;

public class ShoppingListDialog extends DialogFragment {
    private RecyclerView mRecyclerView;
    private ShopListAdapter mAdapter;
    /**
     * Kept so a list set before onCreateView can still be loaded once the adapter exists.
     */
    private List<Goods> goods;
    private View mView;
    private View mDecorView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_shop, container, false);
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recycleview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ShopListAdapter();
        // A null or empty list leaves the adapter at its initial contents.
        if(goods!=null&&!goods.isEmpty()){
            mAdapter.replaceAll(goods);
        }
        mRecyclerView.setAdapter(mAdapter);

        mView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragmentManager.getInstance().close();
            }
        });
        // getDialog() already returns the dialog at this point because DialogFragment builds it
        // before onCreateView when shown as a dialog, so the window can be styled here.
        initDialogView();
        return mView;
    }
    public void initDialogView(){
        mDecorView = getDialog().getWindow().getDecorView();
        // View.setBackground exists only from API 16, so older devices keep the default decor
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mDecorView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        // Back presses and outside touches are both ignored, leaving btn_close as the only way
        // out.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        mDecorView.setPadding(10, 0, 10, 0);
    }

    public void setData(List<Goods> goods){
        this.goods = goods;
        if(mAdapter!=null){
            mAdapter.replaceAll(goods);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Returns early so a second show call cannot add the same fragment twice.
        if (isAdded()) return;
        DialogFragmentManager.getInstance().addDialog(this);
        try {
            // For this class the superclass is DialogFragment; these two private fields are the
            // ones its own show sets, and they are set by reflection because this override never
            // calls super. Any lookup failure is swallowed and the transaction still runs.
            Class superClass = getClass().getSuperclass();
            if (null == superClass) return;

            Field mDismissField = superClass.getDeclaredField("mDismissed");
            Field mShownByMeField = superClass.getDeclaredField("mShownByMe");
            mDismissField.setAccessible(true);
            mShownByMeField.setAccessible(true);

            mDismissField.setBoolean(this, false);
            mShownByMeField.setBoolean(this, true);

        } catch (Exception e) {
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Allowing state loss means show can run after onSaveInstanceState without throwing,
        // though the add may not survive a restore.
        ft.commitAllowingStateLoss();
    }
}
