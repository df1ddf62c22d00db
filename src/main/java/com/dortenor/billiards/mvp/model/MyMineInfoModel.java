/*
 * Posts profile text edits, nickname or declaration, to the same MINE_INFO_CHANGE_COVER endpoint
 * that MineModel uses for birthday, sex and region.
 */
package com.dortenor.billiards.mvp.model;

import com.dortenor.billiards.base.BaseModel;
import com.dortenor.billiards.constants.UrlConstant;
import com.dortenor.billiards.mvp.contract.mine.MyInfoContract;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.net.RequestParam;

import io.reactivex.Observable;

public class MyMineInfoModel extends BaseModel implements MyInfoContract.IMyInfoModel {
    @Override
    public Observable<HttpResult> upMineNikeName(String newName) {
        BizContent content = new BizContent();
        // Each request carries only the one changed field; the nickname goes through a setter, the
        // declaration through a public field.
        content.setUserName(newName);
        RequestParam params = new RequestParam(UrlConstant.MINE_INFO_CHANGE_COVER, convertBizContent(content));
        return mService.simpleRequest(params);
    }

    @Override
    public Observable<HttpResult> upMineDeclaration(String newDec) {
        BizContent content = new BizContent();
        content.declaration = newDec;
        RequestParam params = new RequestParam(UrlConstant.MINE_INFO_CHANGE_COVER, convertBizContent(content));
        return mService.simpleRequest(params);
    }
}
