package com.dortenor.billiards.base;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.dortenor.billiards.pojo.UploadResult;

/**
 * activity/fragment 基类view
 */
public interface IBaseView {
	/**
	 * 显示加载
	 */
	void showLoading();

	/**
	 * 隐藏加载
	 */
	void hideLoading();

	/**
	 * 显示空白
	 */
	void showEmpty();

	/**
	 * 显示报错
	 */
	void showError(String msg);

	<T> LifecycleTransformer<T> bindToLifecycle();

	/**
	 * 上传失败
	 */
	void showUploadFailure(int index);

	/**
	 * 显示加载中
	 */
	void showProgressDialog();

	/**
	 * 停止显示加载中
	 */
	void dismissProgressDialog();

	/**
	 * 上传成功
	 */
	void showUploadSuccess(UploadResult data);
}
