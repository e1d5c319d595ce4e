/*
 * Stand-in for the Paytm payment SDK, a billing service that is not served here. No payment
 * provider runs, so every transaction is answered unpaid: it is reported as cancelled.
 */
package com.paytm.pgsdk;

import java.util.HashMap;

public class PaytmOrder {
    private final HashMap<String, String> params;

    public PaytmOrder(HashMap<String, String> params) {
        this.params = params;
    }

    public HashMap<String, String> getRequestParamMap() {
        return params;
    }
}
