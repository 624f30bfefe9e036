/*
 * Holds the WeChat app ID and secret as static string constants.
 */
package com.telvazo.taketrip.base.wechat;

public class Constants {

    public static final String APP_ID = "YOUR_APP_ID"; // 填上申请的AppID
    public static final String App_Secret = "YOUR_APP_SECRET";
}
