/*
 * Keeps the signed-in user's session in static fields for the whole process: a login flag, the id
 * and token, profile strings and VIP state. Every string starts as an empty string rather than
 * null. lackInfo and checkInfo judge completeness from the id and token alone, apart from the
 * login flag. clear resets the login flag, id, token, contact and profile strings and the VIP
 * fields to their starting values.
 */
package com.telvazo.taketrip.manger;

public class UserManger {

    private static boolean login = false;    //是否登录

    private static String userId = "";   //用户的ID

    private static String userToken = "";    //用户token
    private static String userWechat = "";   //用户微信号
    private static String userPhone = "";    //用户手机号
    private static String userName = "";     //用户名
    private static String userHead = "";     //用户头像
    private static String userGender = "";   //用户性别
    private static String userLoginTime = "";    //登录时间

    private static boolean isVip = false;    //是否开通了VIP
    private static String vipExpireTime = "";    //VIP过期时间

    /**
     * 是否缺少账户必要信息
     *
     * @return true 缺少
     */
    public static boolean lackInfo() {
        // The setters store whatever they are given, so after a null id or token is set this call
        // throws NullPointerException, because isEmpty is called on the field directly.
        return userId.isEmpty() || userToken.isEmpty();
    }

    /**
     * 账户必要信息是否完整
     *
     * @return true 完整
     */
    public static boolean checkInfo() {
        return !lackInfo();
    }

    /**
     * 是否已登录
     *
     * @return ture：已登录 false：未登录
     */
    public static boolean isLogin() {
        // Returns only what setLogin last stored; it is not derived from the id or token, so it
        // can be true while lackInfo also returns true.
        return login;
    }

    /**
     * 设置登录状态
     */
    public static void setLogin(boolean isLogin) {
        login = isLogin;
    }

    /**
     * 获取用户ID
     */
    public static String getUserId() {
        return userId;
    }

    /**
     * 设置用户ID
     */
    public static void setUserId(String id) {
        userId = id;
    }

    /**
     * 获取用户Token
     */
    public static String getUserToken() {
        return userToken;
    }

    /**
     * 设置用户Token
     */
    public static void setUserToken(String id) {
        userToken = id;
    }

    /**
     * 获取用户微信号
     */
    public static String getUserWechat() {
        return userWechat;
    }

    /**
     * 设置用户微信号
     */
    public static void setUserWechat(String wechat) {
        userWechat = wechat;
    }

    /**
     * 获取手机号
     */
    public static String getUserPhone() {
        return userPhone;
    }

    /**
     * 设置手机号
     */
    public static void setUserPhone(String phone) {
        userPhone = phone;
    }

    /**
     * 获取用户名
     */
    public static String getUserName() {
        return userName;
    }

    /**
     * 设置用户名
     */
    public static void setUserName(String name) {
        userName = name;
    }

    /**
     * 获取用户头像
     */
    public static String getUserHead() {
        return userHead;
    }

    /**
     * 设置用户头像
     */
    public static void setUserHead(String head) {
        userHead = head;
    }

    /**
     * 设置用户性别
     */
    public static void setUserGender(String gender) {
        userGender = gender;
    }

    /**
     * 设置登录时间
     */
    public static void setUserLoginTime(String loginTime) {
        userLoginTime = loginTime;
    }

    /**
     * 用户是否开通VIP
     *
     * @return ture：是 false：否
     */
    public static boolean isVip() {
        return isVip;
    }

    /**
     * 设置VIP状态是否有效
     */
    public static void setVip(boolean vip) {
        isVip = vip;
    }

    /**
     * Returns the stored expiry text as is, without parsing; it is an empty string until
     * setVipExpireTime is called, and again after clear.
     */
    public static String getVipExpireTime() {
        return vipExpireTime;
    }

    public static void setVipExpireTime(String expireTime) {
        vipExpireTime = expireTime;
    }

    /**
     * 清空信息
     */
    public static void clear() {
        // Each field listed here goes back to its declared starting value, so lackInfo returns
        // true after this call.
        login = false;
        userId = "";
        userToken = "";
        userWechat = "";
        userPhone = "";
        userName = "";
        userHead = "";
        isVip = false;
        vipExpireTime = "";
    }

}
