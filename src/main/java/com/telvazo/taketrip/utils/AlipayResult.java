package com.telvazo.taketrip.utils;

import java.util.Map;

/**
 * The result map of Alipay's PayTask.payV2. resultStatus "9000" means the payment went through;
 * result is the signed reply text. A key missing from the map reads as null.
 */
public class AlipayResult {

    private final String resultStatus;
    private final String result;

    public AlipayResult(Map<String, String> rawResult) {
        this.resultStatus = rawResult.get("resultStatus");
        this.result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
