package com.dortenor.billiards.base;

/**
 * activity/fragment 基类presenter
 */
public interface IBasePresenter<V extends IBaseView> {
  /**
   * 依赖activity/fragment生命周期
   *
   * @param view view层接口
   */
  void attachView(V view);

  /**
   * 依赖activity/fragment生命周期
   */
  void detachView();
}
