/*
 * Collects the key strings for two SharedPreferences files. LOGIN_SP_INFO names the file with the
 * signed-in user's fields, and the keys declared after it belong to that file. SETTING_SP_INFO
 * names the file with the permission-denied flags.
 */
package com.telvazo.taketrip.manger;

/**
 * Each value is the literal key that is written and read, so renaming a value means data saved
 * under the old key is no longer found by the new one.
 */
public class ConstantValue {

    /**
     * 用户登录SharedPreferences
     */
    public static final String LOGIN_SP_INFO = "login_sp_info";

    /**
     * 用户是否登录
     */
    public static final String USER_LOGIN = "user_login";

    /**
     * 用户登录时间
     */
    public static final String USER_LOGIN_TIME = "user_login_time";

    /**
     * 用户id
     */
    public static final String USER_ID = "user_id";

    /**
     * 用户Token
     */
    public static final String USER_TOKEN = "user_token";

    /**
     * 用户微信号
     */
    public static final String USER_WECHAT = "user_wechat";

    /**
     * 用户名
     */
    public static final String USER_NAME = "user_name";

    /**
     * 头像
     */
    public static final String USER_HEAD = "user_head";

    /**
     * 手机号
     */
    public static final String USER_PHONE = "user_phone";

    /**
     * VIP是否有效
     */
    public static final String IS_VIP = "vip_state";

    /**
     * VIP到期时间
     */
    public static final String VIP_EXPIRE_TIME = "vip_expire_time";

    /**
     * 性别
     */
    public static final String USER_GENDER = "user_gender";


    /**
     * 设置SharedPreferences
     */
    public static final String SETTING_SP_INFO = "setting_sp_info";

    /**
     * 照片权限是否拒绝
     */
    public static final String SETTING_PERMISSION_DENIED_PHOTO = "storage_permission_denied_photo";

    /**
     * 多媒体权限是否拒绝
     */
    public static final String SETTING_PERMISSION_DENIED_CREAM = "storage_permission_denied_cream";
}
