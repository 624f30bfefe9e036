/*
 * Builds every server address the app calls from one base URL. The base is read once, when the
 * class loads, from the system property taketrip.server. If that property is unset, fixed public
 * hosts are used instead. Each getter adds a path that ends in a slash, so callers only append the
 * method name and query.
 */
package com.telvazo.taketrip.manger;

public class HttpManger {

    private static final String server = System.getProperty("taketrip.server");   //taketrip.server 指向本机服务
    /**
     * Trailing slashes are stripped so the "/api/..." suffixes join with exactly one slash; for
     * example "host//" becomes "host".
     */
    private static final String url = server == null ? "https://www.tour-portal.example" : server.replaceAll("/+$", "");
    /**
     * With a custom server, scenic images come from that same server under /api/image/scenic/
     * rather than a separate image host.
     */
    private static final String scenicImageUrl = server == null ? "http://image.tour-portal.example/scenic/" : url + "/api/image/scenic/";
    private static final String customerPhone = "12300001234";

    public static String getScenicImageUrl() {
        return scenicImageUrl;
    }

    public static String getUrl() {
        return url;
    }

    public static String getResourcesUrl() {
        return url + "/api/resources/";
    }

    public static String getOrderUrl() {
        return url + "/api/order/";
    }

    public static String getSignUrl() {
        return url + "/api/sign/";
    }

    public static String getAccountUrl() {
        return url + "/api/account/";
    }

    public static String getTripUrl() {
        return url + "/api/trip/";
    }

    public static String getDemandUrl() {
        return url + "/api/demand/";
    }

    public static String getCollectUrl() {
        return url + "/api/collect/";
    }

    public static String getInvoiceUrl() {
        return url + "/api/invoice/";
    }

    public static String getAgreementUrl() {
        return url + "/app/agreement_pagers/";
    }

    public static String getCustomerPhone() {
        return customerPhone;
    }

}
