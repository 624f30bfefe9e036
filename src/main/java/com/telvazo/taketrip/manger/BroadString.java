/*
 * Holds the string keys and integer codes shared by the code that sends in-app broadcasts and the
 * code that receives them. The ACCOUNT, WECHAT_LOGIN, WECHAT_PAY and REFRESH_TRIP strings name
 * broadcast types, DATA, FLAG and REFRESH_TRIP_FLAG name extra keys, and the int and boolean
 * constants are the values carried under those keys.
 */
package com.telvazo.taketrip.manger;

/**
 * 广播枚举
 */
public class BroadString {

    /**
     * 账户操作
     */
    public static final String ACCOUNT = "reg_broad_type_account";
    public static final String DATA = "reg_broad_intent_data";
    public static final String FLAG = "reg_broad_intent_flag";
    /**
     * Account codes run 101 to 107, trip flags 201 to 205 and payment results 301 and 302, so no
     * two ranges overlap and a receiver can tell the groups apart by value alone.
     */
    public static final int LOGIN_IN = 101;
    public static final int LOGIN_OUT = 102;
    public static final int VIP_CHANGE = 103;
    public static final int USER_NAME_CHANGE = 104;
    public static final int USER_HEAD_CHANGE = 105;
    public static final int USER_PHONE_CHANGE = 106;
    public static final int USER_ACCOUNT_CANCEL = 107;
    /**
     * SUCCESS and ERROR are plain aliases for true and false, used as a boolean result flag.
     */
    public static final boolean SUCCESS = true;
    public static final boolean ERROR = false;

    /**
     * 微信登录
     */
    public static final String WECHAT_LOGIN = "reg_broad_type_wechat_login";

    /**
     * 微信支付
     */
    public static final String WECHAT_PAY = "reg_broad_type_wechat_pay";
    public static final int WECHAT_RESULT_SUCCESS = 301;
    public static final int WECHAT_RESULT_FAIL = 302;

    /**
     * 行程操作
     */
    public static final String REFRESH_TRIP = "reg_broad_type_trip";
    public static final String REFRESH_TRIP_FLAG = "reg_broad_type_trip_flag";
    public static final int REFRESH_TRIP_FLAG_ADD = 201;
    public static final int REFRESH_TRIP_FLAG_EDIT_INFO = 202;
    public static final int REFRESH_TRIP_FLAG_DELETE = 203;
    public static final int REFRESH_TRIP_FLAG_FINISH = 204;
    public static final int REFRESH_TRIP_FLAG_Edit_SHARECODE = 205;
}
