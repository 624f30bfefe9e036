/*
 * Static helpers for the trip screens. They parse money text into numbers or digit strings, check
 * phone numbers, and turn a JSON trip array into typed card beans for a recycler list. They also
 * sort JSON arrays by a numeric field and read night mode and screen density. The methods share no
 * state and can be called in any order, since each works only on its arguments or on system
 * configuration.
 */
package com.telvazo.taketrip.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.telvazo.taketrip.beans.TripItemCardFood;
import com.telvazo.taketrip.beans.TripItemCardHotel;
import com.telvazo.taketrip.beans.TripItemCardLocation;
import com.telvazo.taketrip.beans.TripItemCardNote;
import com.telvazo.taketrip.beans.TripItemCardScenic;
import com.telvazo.taketrip.beans.TripItemCardTraffic;
import com.telvazo.taketrip.recycler.bean.TripContentBeans;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppUtils {

    /**
     * Keeps only digits and dots, then parses. For "¥1,234.567" the cleaned text is "1234.567",
     * which gives 1234.567, or 1234.56 when isRound is set, because RoundingMode.DOWN cuts extra
     * decimals instead of rounding them. Text that is empty after cleaning, or that holds two
     * dots, fails to parse and yields 0.00.
     */
    public static double string2Double(String money, boolean isRound) {
        String regEx = "[^0-9.]";
        Pattern p = Pattern.compile(regEx);
        Matcher matcher = p.matcher(money);
        String _money = matcher.replaceAll("").trim();
        double dMoney;
        try {
            if (isRound) {
                BigDecimal bigDecimal = new BigDecimal(_money);
                bigDecimal = bigDecimal.setScale(2, RoundingMode.DOWN);
                dMoney = bigDecimal.doubleValue();
            } else {
                dMoney = Double.parseDouble(_money);
            }
            return dMoney;
        } catch (NumberFormatException e) {
            return 0.00;
        }
    }


    // 判断手机号是否合法
    public static boolean isNoPhoneNumber(String phone) {
        // Returns true when the number is not acceptable: empty, not exactly 11 characters, or
        // holding any character outside 0-9. Only length and digits are checked, not any prefix.
        if (TextUtils.isEmpty(phone))
            return true;

        if(phone.length() != 11)
            return true;

        for (int i = 0; i < 11; i++) {
            char digit = phone.charAt(i);
            if(!PhoneNumberUtils.isISODigit(digit)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Builds one card bean per JSON element and picks the class by the element's viewType: 1001
     * traffic, 1002 scenic, 1003 food, 1004 hotel, 1005 location, 1006 note. Elements with any
     * other viewType, or with none (optInt then gives 0), are skipped, so the result can be
     * shorter than the input while keeping its order. Missing string fields become empty strings
     * and missing prices become 0.0. Location and note cards carry no price.
     */
    public static ArrayList<TripContentBeans> getTripDetailsList(JSONArray tripDatas) {
        ArrayList<TripContentBeans> list = new ArrayList<>();
        for (int i = 0; i < tripDatas.length(); i++) {
            JSONObject item = tripDatas.optJSONObject(i);
            int viewType = item.optInt("viewType");
            switch (viewType) {
                case 1001:
                    TripItemCardTraffic cardTraffic = new TripItemCardTraffic();
                    cardTraffic.setViewType(viewType);
                    cardTraffic.setType(item.optString("type"));
                    cardTraffic.setNumber(item.optString("number"));
                    cardTraffic.setStart(item.optString("start"));
                    cardTraffic.setEnd(item.optString("end"));
                    cardTraffic.setTime(item.optString("time"));
                    cardTraffic.setPrice(item.optDouble("price", 0.0));
                    list.add(cardTraffic);
                    break;
                case 1002:
                    TripItemCardScenic cardScenic = new TripItemCardScenic();
                    cardScenic.setViewType(viewType);
                    cardScenic.setLevel(item.optString("level"));
                    cardScenic.setPlay_time(item.optString("play_time"));
                    cardScenic.setSpecialty(item.optString("specialty"));
                    cardScenic.setName(item.optString("name"));
                    cardScenic.setPrice(item.optDouble("price", 0.0));
                    list.add(cardScenic);
                    break;
                case 1003:
                    TripItemCardFood cardFood = new TripItemCardFood();
                    cardFood.setViewType(viewType);
                    cardFood.setSpecialty(item.optString("specialty"));
                    cardFood.setStar(item.optString("star"));
                    cardFood.setMeals(item.optString("meals"));
                    cardFood.setName(item.optString("name"));
                    cardFood.setPrice(item.optDouble("price", 0.0));
                    list.add(cardFood);
                    break;
                case 1004:
                    TripItemCardHotel cardHotel = new TripItemCardHotel();
                    cardHotel.setViewType(viewType);
                    cardHotel.setServer(item.optString("server"));
                    cardHotel.setDays(item.optString("days"));
                    cardHotel.setName(item.optString("name"));
                    cardHotel.setPrice(item.optDouble("price", 0.0));
                    list.add(cardHotel);
                    break;
                case 1005:
                    TripItemCardLocation cardLocation = new TripItemCardLocation();
                    cardLocation.setViewType(viewType);
                    cardLocation.setName(item.optString("name"));
                    cardLocation.setLocation(item.optString("location"));
                    cardLocation.setNote(item.optString("note"));
                    list.add(cardLocation);
                    break;
                case 1006:
                    TripItemCardNote cardNote = new TripItemCardNote();
                    cardNote.setViewType(viewType);
                    cardNote.setName(item.optString("name"));
                    cardNote.setNote(item.optString("note"));
                    list.add(cardNote);
                    break;
            }
        }
        return list;
    }

    /**
     * 金额文本转为整数文本：只取小数点前的数字，去掉其它字符和开头的 0，
     * 例如 "¥012.5元" 得 "12"；没有数字得 ""，全是 0 得 "0"。
     */
    public static String abnormalTextToInt(String text) {
        // Only the text before the first dot counts, so "1.2.3" yields "1".
        int dot = text.indexOf('.');
        String digits = (dot < 0 ? text : text.substring(0, dot)).replaceAll("\\D", "");
        if (digits.isEmpty()) {
            return "";
        }
        digits = digits.replaceFirst("^0+", "");
        return digits.isEmpty() ? "0" : digits;
    }

    /**
     * 按 key 的数值排序，返回新的数组：order 为 1 时从小到大，为 0 时从大到小。
     * 不是对象的元素被跳过。
     */
    public static JSONArray sortJsonArray(JSONArray array, String key, int order) {
        ArrayList<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object != null) {
                list.add(object);
            }
        }
        // Elements without the key, or with a non-numeric value, sort as 0. Any order other than
        // 1, not only 0, gives descending order. List.sort is stable, so elements with equal
        // values keep their original relative order.
        Comparator<JSONObject> comparator = Comparator.comparingDouble(o -> o.optDouble(key, 0));
        list.sort(order == 1 ? comparator : comparator.reversed());
        return new JSONArray(list);
    }

    // 是否为深色模式
    public static boolean isNight(Context context) {
        // Masking uiMode isolates the night bits, so UI_MODE_NIGHT_UNDEFINED counts as not night,
        // like NO.
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    // dp 转 px
    public static int dp2px(int dp) {
        // Uses the system display density and needs no Context. At density 2.75, 10 dp is 27.5,
        // which rounds to 28 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
