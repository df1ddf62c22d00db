/*
 * Model contract for turning request content into a string and uploading a file with progress
 * callbacks, returning an Observable result.
 */
package com.dortenor.billiards.base;

import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.net.ProgressListener;

import io.reactivex.Observable;

public interface IBaseModel {

	String convertBizContent(BizContent bizContent);

	Observable<HttpResult> upload(String filePath, ProgressListener listener);
}
