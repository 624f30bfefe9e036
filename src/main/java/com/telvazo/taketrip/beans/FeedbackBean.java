/*
 * Holds one feedback entry: its submitted text and date, a numeric state, and msg with
 * handel_date.
 */
package com.telvazo.taketrip.beans;

public class FeedbackBean {

    private String msg;
    private int state;
    private String handel_date;
    private String submit_date;
    private String text;

    public String getSubmit_date() {
        return submit_date;
    }

    public void setSubmit_date(String submit_date) {
        this.submit_date = submit_date;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * msg and handel_date read as an empty string when unset, so callers can display them without
     * null checks; submit_date and text can still return null.
     */
    public String getMsg() {
        if (msg==null)
            return "";
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getHandel_date() {
        if (handel_date==null)
            return "";
        return handel_date;
    }

    public void setHandel_date(String handel_date) {
        this.handel_date = handel_date;
    }
}
