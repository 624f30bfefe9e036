/*
 * Builds the server addresses the app calls. Each accessor appends a fixed path to one base URL,
 * so the base must end in a slash. Callers then append an action name, as trip() plus getTripData
 * does for the trip list.
 */
package com.telvazo.taketrip.http;

/**
 * API调用链接保存类
 */
public class HttpUrl {
    /**
     * Being static final, the property is read once when the class loads; setting it later has no
     * effect.
     */
    private final static String url = System.getProperty("taketrip.server", "https://www.travel-app.example/");   //域名，taketrip.server 指向本机服务
    private final static String customerMail = "service@mail.example";   //客户邮箱
    private final static String customerPhone = "10000000000";   //客户手机号码

    public static String getCustomerMail() {
        return customerMail;
    }

    public static String getCustomerPhone() {
        return customerPhone;
    }

    public static String res() {
        return url + "go_play_api/resources/";
    }

    public static String url() {
        return url;
    }

    public static String demand() {
        return url + "go_play_api/demand/";
    }

    public static String trip() {
        return url + "go_play_api/trip/";
    }

    public static String pay() {
        return url + "go_play_api/pay/";
    }

    public static String account() {
        return url + "go_play_api/account/";
    }

    public static String cashbook() {
        return url + "go_play_api/cashbook/";
    }

    public static String collect() {
        return url + "go_play_api/collect/";
    }

    public static String pageUrl() {
        return url + "go_play_page/";
    }
}
