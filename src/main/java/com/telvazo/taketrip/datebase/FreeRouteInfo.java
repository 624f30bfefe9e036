/*
 * Plain record of route fields; every string starts non-null, with rowId and state at zero.
 */
package com.telvazo.taketrip.datebase;

public class FreeRouteInfo {
    public int id;
    public long rowId = 0;
    public String name = "";
    public String data = "[[]]";
    public String price = "0元";
    public String days = "0天";
    public int state = 0;
    public String date = "";
}
