/*
 * Accounting item row; bookId is stored as text, and every field defaults to non-null.
 */
package com.telvazo.taketrip.datebase;

public class AccountingItemInfo {
    public int id;
    public String name = "0";
    public String type = "0";
    public String date = "0";
    public int price = 0;
    public String book_id = "0";
}
