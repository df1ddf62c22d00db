/*
 * Builds the rank-list, own-rank and war-zone update requests. Each is a fresh body converted by
 * convertBizContent and sent through mService.simpleRequest as an Observable.
 */
package com.dortenor.billiards.mvp.model;

import com.dortenor.billiards.base.BaseModel;
import com.dortenor.billiards.constants.UrlConstant;
import com.dortenor.billiards.mvp.contract.rank.RankContract;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.net.RequestParam;
import com.dortenor.billiards.pojo.RequestRank;
import com.dortenor.billiards.utils.CommonUtils;

import io.reactivex.Observable;

/**
 * desc 排行榜
 */
public class RankModel extends BaseModel implements RankContract.IRankModle {

    /**
     * 获取排行榜列表
     * @param pageNo 页码
     */
    @Override
    public Observable<HttpResult> getRankList(int pageNo,int mode,String warZone,String cityName) {
        // The user id is read from CommonUtils at call time rather than cached, and
        // buildPageQueryDto turns pageNo into the body's paging block.
        RequestRank requestRank = new RequestRank();
        requestRank.setUserId(CommonUtils.getUserId());
        requestRank.buildPageQueryDto(pageNo);
        requestRank.setModel(mode);
        requestRank.setRegion(warZone);
        requestRank.setCityName(cityName);

        String bizContent = convertBizContent(requestRank);

        RequestParam requestParam = new RequestParam(UrlConstant.GET_RANK_LIST, bizContent);
        return mService.simpleRequest(requestParam);
    }

    @Override
    public Observable<HttpResult> getMyRankInfo(int mode,String warZone) {

        // This takes the same user, mode and war-zone filters as getRankList but has no paging and
        // no city. The two results line up only when both calls get the same mode and warZone.
        RequestRank requestRank = new RequestRank();
        requestRank.setUserId(CommonUtils.getUserId());
        requestRank.setModel(mode);
        requestRank.setRegion(warZone);

        RequestParam requestParam = new RequestParam(UrlConstant.MY_RANK_INFO, convertBizContent(requestRank));
        return mService.simpleRequest(requestParam);

    }

//    修改用户所在战区

    @Override
    public Observable<HttpResult> upMineInfoLocation(String warZone) {
        BizContent bizContent = new BizContent();
        // This body sets no user id, unlike the rank requests.
        bizContent.warZone = warZone;
        RequestParam param = new RequestParam(UrlConstant.MINE_INFO_CHANGE_COVER, convertBizContent(bizContent));
        return mService.simpleRequest(param);
    }
}
