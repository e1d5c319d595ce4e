/*
 * Holds one payment entry, returned as a list by Service.getPayInfo and filled by Gson from JSON
 * keys that match the field names. The setters let callers adjust a record afterwards, but exp_on
 * has no setter.
 */
package com.jaldanix.www.agricet2018.models;

public class ModelPayment {

    String pay_id,order_id,txn_id,exp_on,mtime;
    /**
     * Unlike the String fields, valid is an int and status a boolean, so the response values for
     * these keys must convert to those types when Gson parses them.
     */
    int valid;
    boolean status;

    public String getPay_id() {
        return pay_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getTxn_id() {
        return txn_id;
    }

    public String getExp_on() {
        return exp_on;
    }

    public int getValid() {
        return valid;
    }

    public String getMtime() {
        return mtime;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setTxn_id(String txn_id) {
        this.txn_id = txn_id;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    public void setMtime(String mtime) {
        this.mtime = mtime;
    }

    String device_id;

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
