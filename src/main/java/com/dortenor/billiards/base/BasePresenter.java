package com.dortenor.billiards.base;

/**
 * Holds the view it was created for and the model it talks to.
 */
public class BasePresenter<V extends IBaseView, M extends IBaseModel> implements IBasePresenter<V> {

    protected M mModel;
    private V mView;

    public BasePresenter(V view, M model) {
        mView = view;
        mModel = model;
    }

    public V getView() {
        return mView;
    }

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
