/*
 * Builds the server requests behind a user's own area: profile summary, orders and order detail,
 * collections, fans and follows, confrontation and season statistics, joined events, bills and
 * balance, and single-field profile edits. Every method follows one path: fill a new BizContent,
 * pass it through convertBizContent, pair it with an endpoint constant in a RequestParam, and
 * return the Observable from mService.simpleRequest. Methods share no state beyond the inherited
 * mService, need no call order, and none subscribes, so the caller decides when a request runs.
 */
package com.dortenor.billiards.mvp.model;

import com.dortenor.billiards.base.BaseModel;
import com.dortenor.billiards.constants.UrlConstant;
import com.dortenor.billiards.mvp.contract.match.BattleDataContract;
import com.dortenor.billiards.mvp.contract.mine.MineContract;
import com.dortenor.billiards.mvp.contract.mine.MyBattleContract;
import com.dortenor.billiards.mvp.contract.mine.MyCollectContract;
import com.dortenor.billiards.mvp.contract.mine.MyFansContract;
import com.dortenor.billiards.mvp.contract.mine.MyOrderContract;
import com.dortenor.billiards.mvp.contract.mine.MyPaymentContract;
import com.dortenor.billiards.mvp.contract.mine.OrderDetailContract;
import com.dortenor.billiards.mvp.contract.mine.SeasonCollectContract;
import com.dortenor.billiards.mvp.contract.mine.UserRecordContract;
import com.dortenor.billiards.net.BizContent;
import com.dortenor.billiards.net.HttpResult;
import com.dortenor.billiards.net.RequestParam;
import com.dortenor.billiards.utils.CommonUtils;

import io.reactivex.Observable;

/**
 * One instance serves ten contract interfaces, so the presenter for any of them can be given this
 * model; the methods stay independent because each builds its own BizContent.
 */
public class MineModel extends BaseModel implements MineContract.IMinewModel, MyOrderContract.IMyOrderModel,
        OrderDetailContract.IOrderDetailModel, MyCollectContract.IMyCollectModel,
        MyFansContract.IMyFansModel, UserRecordContract.IUserRecordModel, BattleDataContract.IBattleDataModel
        , SeasonCollectContract.ISeasonCollectModel, MyBattleContract.IMyBattleListModel, MyPaymentContract.IMyPaymentListModel{
    @Override
    public Observable<HttpResult> getMineData() {
        BizContent content = new BizContent();
        // Always targets the logged-in user from CommonUtils; the overload below sends a
        // caller-chosen user id to the same endpoint, for viewing another user's page.
        content.setUserId(CommonUtils.getUserId());
        RequestParam params = new RequestParam(UrlConstant.AUTHORIZED_USERINFO_GET_MAIN, convertBizContent(content));
        return mService.simpleRequest(params);
    }

    @Override
    public Observable<HttpResult> getMineData(int userId) {
        BizContent content = new BizContent();
        content.setUserId(userId);
        RequestParam params = new RequestParam(UrlConstant.AUTHORIZED_USERINFO_GET_MAIN, convertBizContent(content));
        return mService.simpleRequest(params);
    }

    /**
     * 我的订单列表
     *
     * @param optionSelected 状态值
     * @param pageIndex      页码
     */
    @Override
    public Observable<HttpResult> getMyOrderList(int optionSelected, int pageIndex) {
        BizContent content = new BizContent();
        // -1 means no filter: payType is then left unset, while any other value such as 2 is sent
        // as payType 2.
        if (optionSelected != -1)
            content.setPayType(optionSelected);
        content.setUserId(CommonUtils.getUserId());
        // The page goes through buildPageQueryDto, as in the other paged lists here, rather than
        // an explicit page size as in MyMatchHisModel.
        content.buildPageQueryDto(pageIndex);
        RequestParam params = new RequestParam(UrlConstant.PLACE_LIST_ORDER_INFO, convertBizContent(content));
        return mService.simpleRequest(params);
    }

    /**
     * 我的订单详情
     *
     * @param orderId 订单id
     */
    @Override
    public Observable<HttpResult> gedOrderDetail(int orderId) {
        BizContent content = new BizContent();
        // The order id travels as refOrderId, and no user id is added, so the server resolves the
        // order from that id alone.
        content.setRefOrderId(orderId);
        RequestParam params = new RequestParam(UrlConstant.PLACE_GET_LIST_INFO, convertBizContent(content));
        return mService.simpleRequest(params);
    }


    @Override
    public Observable<HttpResult> getMyCollectList(int page, int code) {
        /**
         * 收藏类型:0=场地,1=赛事
         */
        BizContent content = new BizContent();
        content.setUserId(CommonUtils.getUserId());
        // code is forwarded unchecked, so a value outside the documented types still reaches the
        // server.
        content.setCollectionsType(code);
        content.buildPageQueryDto(page);
        RequestParam params = new RequestParam(UrlConstant.AUTHORIZED_USER_LIST_COLLECT, convertBizContent(content));
        return mService.simpleRequest(params);
    }

    @Override
    public Observable<HttpResult> getFansList(int page) {
        BizContent content = new BizContent();
        content.setUserId(CommonUtils.getUserId());
        content.buildPageQueryDto(page);
        RequestParam params = new RequestParam(UrlConstant.AUTHORIZED_USER_LIST_FANS, convertBizContent(content));
        return mService.simpleRequest(params);
    }

    @Override
    public Observable<HttpResult> getAttentionList(int page) {
        // Same body as getFansList; only the endpoint differs, so this is also the logged-in
        // user's list, paged the same way.
        BizContent content = new BizContent();
        content.setUserId(CommonUtils.getUserId());
        content.buildPageQueryDto(page);
        RequestParam params = new RequestParam(UrlConstant.AUTHORIZED_USER_LIST_FOLLOW, convertBizContent(content));
        return mService.simpleRequest(params);
    }

    /**
     * 我的交战记录->排名记录
     *
     * @param user_id
     * @param season_id
     */
    @Override
    public Observable<HttpResult> getRankData(int user_id, String season_id) {
        BizContent content = new BizContent();
        content.setUserId(user_id);
        content.setSeason(season_id);
        // The three confrontation queries share this endpoint and queryType 3 and differ only in
        // type: 2 here for ranking, 0 in getBattleData and 1 in getMatchData.
        content.setQueryType(3);
        content.setType(2);
        RequestParam params = new RequestParam(UrlConstant.AUTHORIZED_USER_GET_CONFRONTATION_DATA, convertBizContent(content));
        return mService.simpleRequest(params);
    }

    /**
     * 我的交战记录->交战历史
     *
     * @param user_id
     * @param season_id
     */
    @Override
    public Observable<HttpResult> getBattleData(int user_id, String season_id) {
        BizContent content = new BizContent();
        content.setUserId(user_id);
        content.setSeason(season_id);
        content.setQueryType(3);
        content.setType(0);
        RequestParam params = new RequestParam(UrlConstant.AUTHORIZED_USER_GET_CONFRONTATION_DATA, convertBizContent(content));
        return mService.simpleRequest(params);
    }

    /**
     * 我的交战记录->比赛历史
     *
     * @param user_id
     * @param season_id
     */
    @Override
    public Observable<HttpResult> getMatchData(int user_id, String season_id) {
        BizContent content = new BizContent();
        content.setUserId(user_id);
        content.setSeason(season_id);
        content.setQueryType(3);
        content.setType(1);
        RequestParam params = new RequestParam(UrlConstant.AUTHORIZED_USER_GET_CONFRONTATION_DATA, convertBizContent(content));
        return mService.simpleRequest(params);
    }

    /**
     * 冤家对头 查询
     *
     * @param user_id
     * @param season_id
     */
    @Override
    public Observable<HttpResult> getFuckers(int user_id, String season_id) {
        BizContent content = new BizContent();
        content.setUserId(user_id);
        // queryType 5 on the confrontation endpoint, with no season and no type set, unlike the
        // three type-based queries above.
        content.setQueryType(5);
        RequestParam params = new RequestParam(UrlConstant.AUTHORIZED_USER_GET_CONFRONTATION_DATA, convertBizContent(content));
        return mService.simpleRequest(params);
    }

    /**
     * 查询 全部数据
     *
     * @param user_id
     * @param season_id
     */
    @Override
    public Observable<HttpResult> getAllGame(int user_id, String season_id) {
        BizContent content = new BizContent();
        content.setUserId(user_id);
        // queryType 2 with the season goes to a separate all-game endpoint rather than the
        // confrontation one.
        content.setQueryType(2);
        content.setSeason(season_id);
        RequestParam params = new RequestParam(UrlConstant.AUTHORIZED_USER_GET_ALL_GAME_DATA, convertBizContent(content));
        return mService.simpleRequest(params);
    }

    /**
     * 个人  所有个人赛事
     *
     * @param user_id
     */
    @Override
    public Observable<HttpResult> getPersonalData(long user_id) {
        BizContent content = new BizContent();
        content.setQueryType(4);
        // The long user id travels in copId, not userId, alongside queryType 4, and no season is
        // sent.
        content.setCopId(user_id);
        RequestParam params = new RequestParam(UrlConstant.AUTHORIZED_USER_GET_SINGLE_DATA, convertBizContent(content));
        return mService.simpleRequest(params);
    }

    @Override
    public Observable<HttpResult> getSeasonList() {
        BizContent content = new BizContent();
        // The body is empty: the season list needs no user, page or filter fields.
        RequestParam params = new RequestParam(UrlConstant.USER_SEASON_LIST, convertBizContent(content));
        return mService.simpleRequest(params);
    }

    /**
     * 我参与的赛事
     *
     * @param pageIndex 页数
     */
    @Override
    public Observable<HttpResult> getMyBattleList(int pageIndex) {
        BizContent content = new BizContent();
        content.setUserId(CommonUtils.getUserId());
        content.buildPageQueryDto(pageIndex);
        RequestParam params = new RequestParam(UrlConstant.MY_BATTLE_LIST, convertBizContent(content));
        return mService.simpleRequest(params);
    }

    /**
     * 我的账单
     *
     * @param pageIndex 页数
     */
    @Override
    public Observable<HttpResult> getMyPaymentList(int pageIndex) {
        BizContent content = new BizContent();
        content.setUserId(CommonUtils.getUserId());
        content.buildPageQueryDto(pageIndex);
        RequestParam params = new RequestParam(UrlConstant.PLACE_LIST_TRANSACTION, convertBizContent(content));
        return mService.simpleRequest(params);
    }

    /**
     * 获取金额
     */
    @Override
    public Observable<HttpResult> getMyPayment() {
        BizContent content = new BizContent();
        // Also an empty body, so the amount comes back for whatever user the server ties to the
        // request.
        RequestParam params = new RequestParam(UrlConstant.GET_AMOUNT_INCOME, convertBizContent(content));
        return mService.simpleRequest(params);
    }

    /**
     * 修改 me  个人信息 生日
     */
    @Override
    public Observable<HttpResult> upMineInfoBir(String bir) {
        BizContent content = new BizContent();
        // Birthday, sex and region edits each post a body holding only their own field to
        // MINE_INFO_CHANGE_COVER, the endpoint MyMineInfoModel also uses for nickname and
        // declaration.
        content.birthday = bir;
        RequestParam params = new RequestParam(UrlConstant.MINE_INFO_CHANGE_COVER, convertBizContent(content));
        return mService.simpleRequest(params);

    }

    /**
     * 修改 me  个人信息 性别
     */
    @Override
    public Observable<HttpResult> upMineInfoSex(int sex) {
        BizContent content = new BizContent();
        // sex is sent as text, so 1 becomes "1".
        content.sex = String.valueOf(sex);
        RequestParam params = new RequestParam(UrlConstant.MINE_INFO_CHANGE_COVER, convertBizContent(content));
        return mService.simpleRequest(params);
    }

    /**
     * 修改 me  个人信息 地区
     */
    @Override
    public Observable<HttpResult> upMineInfoLocation(String warZone) {
        BizContent content = new BizContent();
        // The region string is assigned as given, with no conversion or check.
        content.warZone = warZone;
        RequestParam params = new RequestParam(UrlConstant.MINE_INFO_CHANGE_COVER, convertBizContent(content));
        return mService.simpleRequest(params);
    }
}
