// Stand-in for the app's servers (not a real one), part 2 of the older version's API inside
// StubServer: the one-shot request token (sign/get_token), the order centre (order/*: list, details,
// cancel, refund, pay stand-in answering unpaid), invoices (invoice/* and the /invoice_download page),
// the paid-route trip lists (trip/*) and the old account forms (account/*). Orders are OldApi's store;
// users, sessions and SMS codes are StubServer's. Paying, finishing an order and issuing an invoice
// happen only through a test's own call (OldApi.markOrderPaid, finishOrder, issueInvoice).
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OldApiOrders {

    /** Reply code the old screens read as "login expired". */
    static final int CODE_EXPIRED = 800;
    static final int CODE_FAIL = 400;
    /** A request token is refused when the phone's clock (get_time) is further off than this. */
    private static final long TOKEN_TIME_SKEW = 600;

    /** An invoice request; issued only by a test's call. */
    static final class Invoice {
        String id, orderId, userId, mail, headerName, taxNumber, entAddress, entPhone, entBank, entBankAccount;
        int headerType, price;
        boolean issued;
        String downloadKey = "0";
    }

    private final OldApi old;
    private final StubServer main;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> apiTokens = new HashMap<>();            // one-shot token -> user id
    private final Map<String, Invoice> invoices = new LinkedHashMap<>();      // invoice id -> invoice
    private final Map<String, Long> finishTimes = new HashMap<>();            // order id -> finish time
    private int nextInvoiceId = 1;

    OldApiOrders(OldApi old, StubServer main) {
        this.old = old;
        this.main = main;
        old.put("sign/get_token", this::getToken);
        old.put("order/get_order_data", r -> Json.obj("order", orderList(auth(r))));
        old.put("order/get_order_details", this::orderDetails);
        old.put("order/cancel_order", this::cancelOrder);
        old.put("order/apply_refund", this::applyRefund);
        old.put("order/cancel_refund", this::cancelRefund);
        old.put("order/order_to_pay", this::orderToPay);
        old.put("order/get_order_pay_result", this::payResult);
        old.put("invoice/get_invoice_data", this::invoiceList);
        old.put("invoice/submit_invoice_request", this::submitInvoice);
        old.put("invoice/get_invoice_details", this::invoiceDetails);
        old.put("trip/get_trip_data", r -> Json.obj("trip_list", trips(auth(r), false)));
        old.put("trip/get_trip_data_finish", r -> Json.obj("trip_list", trips(auth(r), true)));
        old.put("account/get_phone_code", this::getPhoneCode);
        old.put("account/bind_new_phone", this::bindNewPhone);
        old.put("account/bind_new_wechat", this::bindNewWechat);
        old.put("account/cancel_bind_phone_or_wechat", this::cancelBind);
    }

    // =====================================================================================
    // Test hooks (the operator's side)
    // =====================================================================================

    /** A paid order's trip is over: state 5 (finished); a route's trip moves to the finished trips. */
    public boolean finishOrder(String orderId) {
        synchronized (main) {
            OldApi.OldOrder o = old.findOrder(orderId);
            if (o == null || o.state != 2) return false;
            o.state = 5;
            o.tripState = 2;
            finishTimes.put(o.orderId, StubServer.now());
            return true;
        }
    }

    /** Issues a requested invoice: it can then be downloaded. */
    public boolean issueInvoice(String invoiceId) {
        synchronized (main) {
            Invoice inv = invoices.get(invoiceId);
            if (inv == null || inv.issued) return false;
            inv.issued = true;
            inv.downloadKey = "invoice_" + inv.id + "_" + main.hex(4) + ".html";
            return true;
        }
    }

    /** The invoice requested for an order, or null. */
    public String invoiceIdOf(String orderId) {
        synchronized (main) {
            for (Invoice inv : invoices.values()) {
                if (inv.orderId.equals(orderId)) return inv.id;
            }
            return null;
        }
    }

    // =====================================================================================
    // Token and session
    // =====================================================================================

    private Object getToken(StubServer.Req r) {
        StubServer.User u = old.user(r.get("user_id"));
        if (u == null) throw new StubServer.Fail(CODE_FAIL, "获取用户信息失败，请重新登录后再试");
        long time;
        try {
            time = Long.parseLong(r.get("get_time"));
        } catch (NumberFormatException e) {
            throw new StubServer.Fail(CODE_FAIL, "请求参数错误");
        }
        if (Math.abs(time - StubServer.now()) > TOKEN_TIME_SKEW) {
            throw new StubServer.Fail(CODE_FAIL, "请求时间错误，请检查手机时间设置");
        }
        String token = main.hex(16);
        apiTokens.put(token, u.id);
        return Json.obj("token", token);
    }

    /** api_token (one-shot, from get_token) plus the user's login token. */
    private StubServer.User auth(StubServer.Req r) {
        String owner = apiTokens.remove(r.get("api_token"));
        if (owner == null || !owner.equals(r.get("user_id"))) {
            throw new StubServer.Fail(CODE_FAIL, "请求验证失败，请重试");
        }
        StubServer.User u = old.user(owner);
        if (u == null || u.token.isEmpty() || !u.token.equals(r.get("user_token"))) {
            throw new StubServer.Fail(CODE_EXPIRED, "您的登录已失效，请重新登录");
        }
        return u;
    }

    // =====================================================================================
    // order/*
    // =====================================================================================

    private OldApi.OldOrder ownOrder(StubServer.User u, String orderId) {
        OldApi.OldOrder o = old.findOrder(orderId);
        if (o == null || !o.userId.equals(u.id)) throw new StubServer.Fail(CODE_FAIL, "订单不存在");
        return o;
    }

    /** The route's planned trip: it exists once the order is paid; its id is the order's number. */
    private static String tripId(OldApi.OldOrder o) {
        return o.typeInt == 1 && o.payTime > 0 ? String.valueOf(o.id) : "";
    }

    private static String field(OldApi.OldOrder o, String k) {
        String v = o.fields.get(k);
        return v == null ? "" : v;
    }

    private static Map<String, Object> orderRow(OldApi.OldOrder o) {
        return Json.obj("id", o.id, "order_state", o.state, "order_id", o.orderId, "order_type", o.type,
                "order_name", o.name, "order_population", o.population, "order_date", o.date,
                "order_price", String.valueOf(o.price), "pay_time", o.payTime, "refund_apply_time", o.refundApplyTime,
                "refund_finish_time", o.refundFinishTime, "order_create_time", o.createTime, "trip_state", o.tripState,
                "order_type_int", o.typeInt, "refund_state", o.refundState, "trip_look_state", 0, "trip_id", tripId(o));
    }

    private List<Object> orderList(StubServer.User u) {
        List<Object> list = new ArrayList<>();
        for (OldApi.OldOrder o : old.orders(u.id)) list.add(orderRow(o));
        return list;
    }

    private Object orderDetails(StubServer.Req r) {
        OldApi.OldOrder o = ownOrder(auth(r), r.get("order_id"));
        Map<String, Object> info = orderRow(o);
        info.put("refund_refuse_sms", field(o, "refund_refuse_sms"));
        info.put("refund_has_amount", field(o, "refund_has_amount").isEmpty() ? "0" : field(o, "refund_has_amount"));
        info.put("order_dest_setting", field(o, "order_dest_setting"));
        if (o.typeInt == 1) {
            info.put("order_traffic", field(o, "order_traffic"));
            info.put("order_start_city", field(o, "order_start_city"));
            info.put("order_dest_is_recommend", Boolean.parseBoolean(field(o, "order_dest_is_recommend")));
            info.put("order_hotel_setting", field(o, "order_hotel_setting"));
            info.put("order_food_setting", field(o, "order_food_setting"));
        } else {
            info.put("order_start_date", field(o, "order_start_date"));
            info.put("order_start_time", field(o, "order_start_time"));
            info.put("order_content", field(o, "order_content"));
            info.put("order_cost", field(o, "order_cost"));
            info.put("socialize_id", field(o, "socialize_id"));
        }
        return Json.obj("order_info", info);
    }

    private Object cancelOrder(StubServer.Req r) {
        StubServer.User u = auth(r);
        OldApi.OldOrder o = ownOrder(u, r.get("order_id"));
        if (o.state != 1) throw new StubServer.Fail(CODE_FAIL, "只有待支付的订单可以取消");
        o.state = 4;
        return Json.obj("order", orderList(u));
    }

    private Object applyRefund(StubServer.Req r) {
        StubServer.User u = auth(r);
        OldApi.OldOrder o = ownOrder(u, r.get("order_id"));
        if (o.state != 2) throw new StubServer.Fail(CODE_FAIL, "该订单当前不能申请退款");
        o.state = 3;
        o.refundState = 1;
        o.refundApplyTime = StubServer.now();
        return Json.obj("order", orderList(u));
    }

    private Object cancelRefund(StubServer.Req r) {
        StubServer.User u = auth(r);
        OldApi.OldOrder o = ownOrder(u, r.get("order_id"));
        if (o.state != 3 || o.refundState != 1) throw new StubServer.Fail(CODE_FAIL, "该退款申请已处理，不能取消");
        o.state = 2;
        o.refundState = 0;
        o.refundApplyTime = 0;
        return Json.obj("order", orderList(u));
    }

    /** Pay parameters for WeChat / Alipay; the payment itself never happens here. */
    private Object orderToPay(StubServer.Req r) {
        OldApi.OldOrder o = old.findOrder(r.get("order_id"));
        if (o == null) throw new StubServer.Fail(CODE_FAIL, "订单不存在");
        if (o.state != 1) throw new StubServer.Fail(CODE_FAIL, "订单已支付或已取消");
        String ts = String.valueOf(StubServer.now());
        if ("wechat".equals(r.get("pay_type"))) {
            // paySign is random hex, not the signature WeChat Pay requires over appId, partnerId,
            // prepayId, package, nonceStr and timeStamp, and the prepayId was never issued by
            // WeChat Pay, so the WeChat SDK cannot complete a payment from these values; a real
            // server gets the prepayId from WeChat Pay and signs with the merchant key.
            return Json.obj("pay_info", Json.obj("appId", "YOUR_WECHAT_APP_ID", "partnerId", "1900000109",
                    "prepayId", "wx" + main.hex(14), "package", "Sign=WXPay", "nonceStr", main.hex(16), "timeStamp", ts,
                    "paySign", main.hex(16).toUpperCase()));
        } else if ("alipay".equals(r.get("pay_type"))) {
            String biz = Json.write(Json.obj("out_trade_no", o.orderId, "total_amount", o.price + ".00",
                    "subject", o.name, "product_code", "QUICK_MSECURITY_PAY"));
            // sign is random hex, not the RSA2 signature over the sorted parameters that Alipay
            // checks, so the Alipay SDK cannot complete a payment from this order string; a real
            // server signs it with the app's private key.
            String info = "app_id=YOUR_ALIPAY_APP_ID&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + URLEncoder.encode(StubServer.date(StubServer.now(), "yyyy-MM-dd HH:mm:ss"), StandardCharsets.UTF_8)
                    + "&version=1.0&sign=" + main.hex(32);
            return Json.obj("pay_info", info);
        }
        throw new StubServer.Fail(CODE_FAIL, "支付方式错误");
    }

    private Object payResult(StubServer.Req r) {
        OldApi.OldOrder o = old.findOrder(r.get("order_id"));
        if (o == null) throw new StubServer.Fail(CODE_FAIL, "订单不存在");
        return Json.obj("pay_state", o.payTime > 0 ? 1 : 0);
    }

    // =====================================================================================
    // invoice/*
    // =====================================================================================

    /** Paid and not (being) refunded in full: state 2, 5, or after-sale with a refused/partial refund. */
    private static boolean invoiceable(OldApi.OldOrder o) {
        return o.payTime > 0 && (o.state == 2 || o.state == 5 || (o.state == 3 && (o.refundState == 2 || o.refundState == 3)));
    }

    private static int refunded(OldApi.OldOrder o) {
        return StubServer.num(field(o, "refund_has_amount")) > 0 ? StubServer.num(field(o, "refund_has_amount")) : 0;
    }

    private Invoice invoiceOf(OldApi.OldOrder o) {
        for (Invoice inv : invoices.values()) {
            if (inv.orderId.equals(o.orderId)) return inv;
        }
        return null;
    }

    private Object invoiceList(StubServer.Req r) {
        StubServer.User u = auth(r);
        List<Object> list = new ArrayList<>();
        for (OldApi.OldOrder o : old.orders(u.id)) {
            Invoice inv = invoiceOf(o);
            if (inv == null && !invoiceable(o)) continue;
            Long finished = finishTimes.get(o.orderId);
            list.add(Json.obj("id", o.id, "order_id", o.orderId, "order_type", o.type, "order_name", o.name,
                    "order_finish_time", finished != null ? finished : o.payTime,
                    "invoice_state", inv == null ? 0 : inv.issued ? 2 : 1, "invoice_id", inv == null ? "" : inv.id,
                    "order_price", o.price, "refund_has_amount", refunded(o)));
        }
        return Json.obj("list", list);
    }

    private Object submitInvoice(StubServer.Req r) {
        StubServer.User u = auth(r);
        OldApi.OldOrder o = ownOrder(u, r.get("order_id"));
        if (invoiceOf(o) != null) throw new StubServer.Fail(CODE_FAIL, "该订单已申请过发票");
        if (!invoiceable(o)) throw new StubServer.Fail(CODE_FAIL, "该订单暂不能开具发票");
        String mail = r.get("mail_address").trim();
        if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new StubServer.Fail(CODE_FAIL, "邮箱格式错误，请检查");
        if (r.get("header_name").trim().isEmpty()) throw new StubServer.Fail(CODE_FAIL, "请输入抬头名称");
        int type = StubServer.num(r.get("header_type"));
        if (type != 1 && type != 2) throw new StubServer.Fail(CODE_FAIL, "抬头类型错误");
        if (type == 2 && (r.get("tax_number").isEmpty() || r.get("tax_number").equals("0"))) {
            throw new StubServer.Fail(CODE_FAIL, "请输入单位税号");
        }
        Invoice inv = new Invoice();
        inv.id = String.valueOf(nextInvoiceId++);
        inv.orderId = o.orderId;
        inv.userId = u.id;
        inv.mail = mail;
        inv.headerName = r.get("header_name").trim();
        inv.headerType = type;
        inv.taxNumber = type == 2 ? r.get("tax_number") : "0";
        inv.entAddress = type == 2 ? orZero(r.get("ent_address")) : "0";
        inv.entPhone = type == 2 ? orZero(r.get("ent_phone")) : "0";
        inv.entBank = type == 2 ? orZero(r.get("ent_bank")) : "0";
        inv.entBankAccount = type == 2 ? orZero(r.get("ent_bank_account")) : "0";
        inv.price = o.price - refunded(o);
        invoices.put(inv.id, inv);
        return Json.obj("invoice_id", inv.id);
    }

    private static String orZero(String s) {
        return s.trim().isEmpty() ? "0" : s.trim();
    }

    private Object invoiceDetails(StubServer.Req r) {
        StubServer.User u = auth(r);
        Invoice inv = invoices.get(r.get("invoice_id"));
        if (inv == null || !inv.userId.equals(u.id)) throw new StubServer.Fail(CODE_FAIL, "发票不存在");
        return Json.obj("invoice", Json.obj("state", inv.issued ? 1 : 0, "invoice_download_url", inv.downloadKey,
                "order_id", inv.orderId, "price", String.valueOf(inv.price), "header_type", inv.headerType,
                "tax_number", inv.taxNumber, "ent_address", inv.entAddress, "ent_phone", inv.entPhone,
                "ent_bank", inv.entBank, "ent_bank_account", inv.entBankAccount, "mail", inv.mail,
                "header_name", inv.headerName));
    }

    /** GET /invoice_download?d_url=<key>&order_id=<order>: the issued invoice as a page to save. */
    void download(HttpExchange ex) throws IOException {
        try {
            StubServer.Req r = StubServer.readRequest(ex);
            Invoice found = null;
            synchronized (main) {
                for (Invoice inv : invoices.values()) {
                    if (inv.issued && inv.downloadKey.equals(r.get("d_url")) && inv.orderId.equals(r.get("order_id"))) found = inv;
                }
            }
            if (found == null) {
                StubServer.send(ex, 404, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>发票下载</title></head>"
                        + "<body><p>发票不存在或尚未开具</p></body></html>");
                return;
            }
            ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + found.downloadKey + "\"");
            StubServer.send(ex, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>电子发票</title></head><body>"
                    + "<h1>电子发票</h1><p>发票号码：" + found.id + "</p><p>订单号：" + found.orderId + "</p>"
                    + "<p>抬头：" + escape(found.headerName) + (found.headerType == 2 ? "（税号 " + escape(found.taxNumber) + "）" : "") + "</p>"
                    + "<p>金额：" + found.price + " 元</p></body></html>");
        } finally {
            ex.close();
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // =====================================================================================
    // trip/*
    // =====================================================================================

    /** The planned trips of the user's paid route orders: ongoing (state 0) or finished (state 1). */
    private List<Object> trips(StubServer.User u, boolean finished) {
        List<Object> list = new ArrayList<>();
        for (OldApi.OldOrder o : old.orders(u.id)) {
            if (o.typeInt != 1 || o.payTime == 0 || (finished ? o.state != 5 : o.state != 2)) continue;
            int days = Math.max(1, StubServer.num(field(o, "order_days")));
            long start = 0;
            try {
                start = LocalDate.parse(field(o, "order_start_date")).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            } catch (RuntimeException ignored) {
                // an unreadable date stays 0
            }
            list.add(Json.obj("id", tripId(o), "state", finished ? 1 : 0, "trip_name", o.name,
                    "trip_traffic", field(o, "order_traffic"), "trip_population", o.population,
                    "trip_days", String.valueOf(days), "trip_start_date", start,
                    "trip_end_date", start == 0 ? 0 : start + (days - 1) * 86400L, "trip_type", o.type, "edit_state", 0,
                    "create_time", finished ? finishTimes.get(o.orderId) : o.payTime));
        }
        return list;
    }

    // =====================================================================================
    // account/* (the old forms of the new API's phone and WeChat binding)
    // =====================================================================================

    private StubServer.User userByPhone(String phone) {
        for (StubServer.User x : main.users.values()) {
            if (!x.phone.isEmpty() && x.phone.equals(phone)) return x;
        }
        return null;
    }

    private Object getPhoneCode(StubServer.Req r) {
        String phone = r.get("phone");
        if (!StubServer.isPhone(phone)) throw new StubServer.Fail(CODE_FAIL, "手机号输入错误，请检查");
        if ("true".equals(r.get("check_user_data")) && userByPhone(phone) != null) {
            throw new StubServer.Fail(CODE_FAIL, "该手机号已绑定其他账号");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        main.smsCodes.put(phone, code);
        System.out.println("[StubServer] 短信验证码 " + phone + " : " + code);
        return Json.obj("phone", phone);
    }

    private Object bindNewPhone(StubServer.Req r) {
        StubServer.User u = auth(r);
        String phone = r.get("phone");
        if (!StubServer.isPhone(phone)) throw new StubServer.Fail(CODE_FAIL, "手机号输入错误，请检查");
        StubServer.User other = userByPhone(phone);
        if (other != null && other != u) throw new StubServer.Fail(CODE_FAIL, "该手机号已绑定其他账号");
        String sent = main.smsCodes.get(phone);
        if (sent == null || !sent.equals(r.get("code"))) throw new StubServer.Fail(CODE_FAIL, "验证码错误，请重新输入");
        main.smsCodes.remove(phone);
        u.phone = phone;
        return Json.obj("phone", u.phone);
    }

    private Object bindNewWechat(StubServer.Req r) {
        StubServer.User u = auth(r);
        String wx = r.get("wx_id");
        if (wx.isEmpty()) throw new StubServer.Fail(CODE_FAIL, "获取微信用户信息失败，请稍后再试");
        for (StubServer.User x : main.users.values()) {
            if (x != u && x.wxId.equals(wx)) throw new StubServer.Fail(CODE_FAIL, "该微信已绑定其他账号");
        }
        u.wxId = wx;
        u.wechatName = r.get("wechat_name");
        return Json.obj("wechat_name", u.wechatName);
    }

    private Object cancelBind(StubServer.Req r) {
        StubServer.User u = auth(r);
        String type = r.get("bind_type");
        if ("phone".equals(type)) {
            if (u.wxId.isEmpty()) throw new StubServer.Fail(CODE_FAIL, "微信和手机号码至少绑定一项");
            u.phone = "";
        } else if ("wechat".equals(type)) {
            if (u.phone.isEmpty()) throw new StubServer.Fail(CODE_FAIL, "微信和手机号码至少绑定一项");
            u.wxId = "";
            u.wechatName = "";
        } else {
            throw new StubServer.Fail(CODE_FAIL, "参数错误");
        }
        return Json.obj("bind_type", type);
    }
}
