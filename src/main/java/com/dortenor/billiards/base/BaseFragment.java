/*
 * Base for pages. onCreateView asks the subclass for its root through createView, binds the
 * ButterKnife views onto that root, then runs initData and initView, so both of them can use the
 * bound views. onDestroyView releases the bindings.
 */
package com.dortenor.billiards.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A page: createView gives its root, the bindings are made, then initData and initView run.
 */
public abstract class BaseFragment extends Fragment {

    protected View mRoot;
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = createView(inflater, container);
        // Must follow createView, since the views are looked up inside mRoot.
        mUnbinder = ButterKnife.bind(this, mRoot);
        initData();
        initView();
        return mRoot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Cleared so that a later onDestroyView does not unbind again, which the generated
            // bindings reject with an exception.
            mUnbinder = null;
        }
    }

    public int getResourceColor(int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container);

    protected abstract void initData();

    protected abstract void initView();
}
