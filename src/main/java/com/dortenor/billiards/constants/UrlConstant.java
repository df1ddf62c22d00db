/*
 * String constants shared by the rest of the app; nothing here sends a request. Every method
 * constant is a compile-time constant whose value spells its own field name, so it is inlined into
 * each class that uses it, and a changed value takes effect there only after that class is
 * recompiled. BASE_URL is built by a method call, so it is not inlined; it is read once, when this
 * class first loads, and setting the property later changes nothing.
 */
package com.dortenor.billiards.constants;

/**
 * Gateway method names. Each value is the name the server dispatches on; ADDIMAGE is not a server
 * method but the id of the local "add image" cell in the avatar list.
 */
public class UrlConstant {

    /**
     * The server's base URL is a setting: the system property billiards.server, else this machine.
     */
    public static final String BASE_URL = System.getProperty("billiards.server", "http://127.0.0.1:8765/");

    /**
     * ADDIMAGE sits among the server names, so wherever both are matched, a server method spelled
     * the same way could not be told apart from this local cell id.
     */
    public static final String ADDIMAGE = "ADDIMAGE";
    public static final String ADVERTISEMENT_LIST = "ADVERTISEMENT_LIST";
    public static final String AUTHORIZED_USERINFO_GET_MAIN = "AUTHORIZED_USERINFO_GET_MAIN";
    public static final String AUTHORIZED_USER_BATTLE_PUSH = "AUTHORIZED_USER_BATTLE_PUSH";
    public static final String AUTHORIZED_USER_GET_ALL_GAME_DATA = "AUTHORIZED_USER_GET_ALL_GAME_DATA";
    public static final String AUTHORIZED_USER_GET_CONFRONTATION_DATA = "AUTHORIZED_USER_GET_CONFRONTATION_DATA";
    public static final String AUTHORIZED_USER_GET_SINGLE_DATA = "AUTHORIZED_USER_GET_SINGLE_DATA";
    public static final String AUTHORIZED_USER_LIST_COLLECT = "AUTHORIZED_USER_LIST_COLLECT";
    public static final String AUTHORIZED_USER_LIST_FANS = "AUTHORIZED_USER_LIST_FANS";
    public static final String AUTHORIZED_USER_LIST_FOLLOW = "AUTHORIZED_USER_LIST_FOLLOW";
    public static final String AUTHORIZED_USER_PUSH_MY_TABLE = "AUTHORIZED_USER_PUSH_MY_TABLE";
    public static final String AUTH_MY_LIST_TABLE = "AUTH_MY_LIST_TABLE";
    public static final String AddUser = "AddUser";
    public static final String AliPayUserInfo = "AliPayUserInfo";
    public static final String CabinetDetial = "CabinetDetial";
    public static final String CabinetList = "CabinetList";
    public static final String CabinetRecord = "CabinetRecord";
    public static final String CabinetRecycler = "CabinetRecycler";
    public static final String CencleMergeOrder = "CencleMergeOrder";
    public static final String ConfirmMergeOrder = "ConfirmMergeOrder";
    public static final String CranemaChineConfig = "CranemaChineConfig";
    public static final String DelUser = "DelUser";
    public static final String GETALL_PLAYER_LIST = "GETALL_PLAYER_LIST";
    public static final String GET_AMOUNT_INCOME = "GET_AMOUNT_INCOME";
    public static final String GET_CHAMPIAN = "GET_CHAMPIAN";
    public static final String GET_GOODSLIST = "GET_GOODSLIST";
    public static final String GET_MATCH_HISTORY = "GET_MATCH_HISTORY";
    public static final String GET_RANK_LIST = "GET_RANK_LIST";
    public static final String GET_REAL_STATUS = "GET_REAL_STATUS";
    public static final String GetMerchantTeam = "GetMerchantTeam";
    public static final String LOGIN = "LOGIN";
    public static final String MATCH_LIST_BONUS = "MATCH_LIST_BONUS";
    public static final String MEMBER_INFO = "MEMBER_INFO";
    public static final String MEMBER_RECHARGE_LIST = "MEMBER_RECHARGE_LIST";
    public static final String MINE_INFO_CHANGE_COVER = "MINE_INFO_CHANGE_COVER";
    public static final String MINE_INFO_HEAD_IMA_BIND = "MINE_INFO_HEAD_IMA_BIND";
    public static final String MINE_INFO_HEAD_IMA_DEL = "MINE_INFO_HEAD_IMA_DEL";
    public static final String MINE_INFO_HEAD_IMA_LIST = "MINE_INFO_HEAD_IMA_LIST";
    public static final String MY_ALL_CARD_LIST = "MY_ALL_CARD_LIST";
    public static final String MY_BATTLE_LIST = "MY_BATTLE_LIST";
    public static final String MY_CURRENT_BATTLE = "MY_CURRENT_BATTLE";
    public static final String MY_CARD_BALANCE = "MY_CARD_BALANCE";
    public static final String MY_RANK_INFO = "MY_RANK_INFO";
    public static final String MyCabinet = "MyCabinet";
    public static final String NOW_MATCH_LIST = "NOW_MATCH_LIST";
    public static final String OpenCabinet = "OpenCabinet";
    public static final String PLACE_GET_LIST_INFO = "PLACE_GET_LIST_INFO";
    public static final String PLACE_LIST_ORDER_INFO = "PLACE_LIST_ORDER_INFO";
    public static final String PLACE_LIST_TRANSACTION = "PLACE_LIST_TRANSACTION";
    public static final String PLACE_ORDER = "PLACE_ORDER";
    public static final String PROMOTION_LIST = "PROMOTION_LIST";
    public static final String PointConfig = "PointConfig";
    public static final String PointExchangeGoods = "PointExchangeGoods";
    public static final String PointGoodsList = "PointGoodsList";
    public static final String PushOrderMerge = "PushOrderMerge";
    public static final String REGIS_VIP = "REGIS_VIP";
    public static final String SEARCH_INDEX = "SEARCH_INDEX";
    public static final String SHOP_RECHARGE_RULE = "SHOP_RECHARGE_RULE";
    public static final String THIRD_LOGIN = "THIRD_LOGIN";
    public static final String TabList = "TabList";
    public static final String UPDATE_INFO = "UPDATE_INFO";
    public static final String USER_SEASON_LIST = "USER_SEASON_LIST";
    public static final String UserExchangeRecordList = "UserExchangeRecordList";
    public static final String UserPointGet = "UserPointGet";
    public static final String UserPoints = "UserPoints";
    public static final String UserVipLever = "UserVipLever";
    public static final String User_Authentication = "User_Authentication";
    public static final String User_BIND_PHONE_GETCODE = "User_BIND_PHONE_GETCODE";
    public static final String User_BIND_PHONE_UPCODE = "User_BIND_PHONE_UPCODE";
    public static final String VERIFICATION_CODE = "VERIFICATION_CODE";

    // 二手市场
    public static final String SECOND_GOODS_LIST = "SECOND_GOODS_LIST";
    public static final String SECOND_MY_GOODS_LIST = "SECOND_MY_GOODS_LIST";
    public static final String SECOND_DOWN_GOODS_LIST = "SECOND_DOWN_GOODS_LIST";
    public static final String SECOND_USER_GOODS_LIST = "SECOND_USER_GOODS_LIST";
    public static final String SECOND_GOODS_INFO = "SECOND_GOODS_INFO";
    public static final String SECOND_COMMENT_LIST = "SECOND_COMMENT_LIST";
    public static final String SECOND_COMMENT = "SECOND_COMMENT";
    public static final String SECOND_WANT = "SECOND_WANT";
    public static final String SECOND_APPRECIATE = "SECOND_APPRECIATE";
    public static final String SECOND_COLLECT = "SECOND_COLLECT";
    public static final String SECOND_COLLECT_DEL = "SECOND_COLLECT_DEL";
    public static final String IS_COLLECT_PRAISE = "IS_COLLECT_PRAISE";
    public static final String SECOND_DOWN = "SECOND_DOWN";
    public static final String SECOND_UP = "SECOND_UP";
    public static final String SECOND_DELETE = "SECOND_DELETE";
    public static final String SECOND_RELEASE = "SECOND_RELEASE";

    // 资讯 / 课程
    public static final String NEWS_LIST = "NEWS_LIST";
    public static final String NEWS_USER_LIST = "NEWS_USER_LIST";
    public static final String NEWS_INFO = "NEWS_INFO";
    public static final String NEWS_COMMENT_LIST = "NEWS_COMMENT_LIST";
    public static final String NEWS_COMMENT = "NEWS_COMMENT";
    public static final String NEWS_REPLY_LIST = "NEWS_REPLY_LIST";
    public static final String NEWS_REPLY = "NEWS_REPLY";
    public static final String NEWS_APPRECIATE_LIST = "NEWS_APPRECIATE_LIST";
    public static final String NEWS_APPRECIATE = "NEWS_APPRECIATE";
    public static final String NEWS_COLLECT = "NEWS_COLLECT";
    public static final String NEWS_TAG_LIST = "NEWS_TAG_LIST";
    public static final String NEWS_RELEASE = "NEWS_RELEASE";
    public static final String USER_ATTENTION = "USER_ATTENTION";
    public static final String USER_DISATTENTION = "USER_DISATTENTION";
    public static final String COURSE_TYPE_LIST = "COURSE_TYPE_LIST";
    public static final String COURSE_LIST = "COURSE_LIST";
    public static final String COURSE_INFO = "COURSE_INFO";
    public static final String COURSE_PRAISE = "COURSE_PRAISE";
    public static final String COURSE_COLLECT = "COURSE_COLLECT";
    // 球房 / 商户
    public static final String ROOM_LIST = "ROOM_LIST";
    public static final String MERCHANT_LIST = "MERCHANT_LIST";
    public static final String ROOM_INFO = "ROOM_INFO";
    public static final String ROOM_GOODS = "ROOM_GOODS";
    public static final String ROOM_COLLECT = "ROOM_COLLECT";
    public static final String ROOM_GOODS_AMOUNT = "ROOM_GOODS_AMOUNT";
    public static final String ROOM_PACKAGES = "ROOM_PACKAGES";
    public static final String COACH_LIST = "COACH_LIST";
    public static final String MERCHANT_COMMENT = "MERCHANT_COMMENT";
    public static final String ADD_MERCHANT = "ADD_MERCHANT";
    public static final String HALL_TABLE_LIST = "HALL_TABLE_LIST";
    // 开台 / 对战 / 商铺
    public static final String TABLE_INFO = "TABLE_INFO";
    public static final String OPEN_TABLE = "OPEN_TABLE";
    public static final String ENTER_BATTLE = "ENTER_BATTLE";
    public static final String PUSH_BATTLE_ORDER = "PUSH_BATTLE_ORDER";
    public static final String END_BATTLE_ORDER = "END_BATTLE_ORDER";
    public static final String BATTLE_DATE = "BATTLE_DATE";
    public static final String BATTLE_COST = "BATTLE_COST";
    public static final String MERGE_ORDER_LIST = "MERGE_ORDER_LIST";
    public static final String TABLE_PAY = "TABLE_PAY";
    public static final String SEND_POINT = "SEND_POINT";
    public static final String CONFIRM_POINT = "CONFIRM_POINT";
    public static final String DEFEAT_POINT = "DEFEAT_POINT";
    public static final String CANCEL_POINT = "CANCEL_POINT";
    public static final String GOODS_TYPE_LIST = "GOODS_TYPE_LIST";
    public static final String GOODS_LIST = "GOODS_LIST";
    public static final String TAKE_ORDER = "TAKE_ORDER";
    // 赛事
    public static final String MATCH_LIST = "MATCH_LIST";
    public static final String MATCH_INFO = "MATCH_INFO";
    public static final String MATCH_COLLECT = "MATCH_COLLECT";
    public static final String MATCH_SIGN = "MATCH_SIGN";
}
