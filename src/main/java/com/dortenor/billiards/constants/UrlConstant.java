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
}
