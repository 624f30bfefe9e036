/*
 * Accounting book row; non-null defaults keep inserts within its NOT NULL columns.
 */
package com.telvazo.taketrip.datebase;

public class AccountingInfo {
    public int id;
    public String title = "0";
    public String create_date = "0";
    public int price = 0;
    public int img = 1;
}
