/*
 * Holds one request result: success flag, status code, message and the JSON data object, which
 * failures leave null.
 */
package com.telvazo.taketrip.http;

import org.json.JSONObject;

//请求结果
public class HttpBean {
    public JSONObject data;
    public boolean state;
    public int code;
    public String msg;

    public HttpBean(boolean _state,int _code,String _msg,JSONObject _data){
        state = _state;
        code = _code;
        msg = _msg;
        data = _data;
    }
}
