/*
 * Holds one user row with its package and payment details, returned as lists by
 * Service.getPaidUsers and Service.getUsers. There are no setters, so the Gson converter set up in
 * RestManager fills the fields by reflection. It matches each JSON key to the field name exactly
 * as written, such as user_id or exp_on, so renaming a field stops it being filled.
 */
package com.jaldanix.www.agricet2018.models;

public class ModelPaidUsers {

    /**
     * Every value stays a String as received, including amount, dis_amount and pkg_price, so
     * callers must parse them before doing any arithmetic or comparison.
     */
    String id,user_id,package_id,order_id,txn_id,amount,dis_amount,dis_code,exp_on,user_name;
    String user_phone,user_picture,pkg_name,pkg_price,user_email,token,address,app_ver,join_at;
    String device_id,mtime;

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getPackage_id() {
        return package_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getTxn_id() {
        return txn_id;
    }

    public String getAmount() {
        return amount;
    }

    public String getDis_amount() {
        return dis_amount;
    }

    public String getDis_code() {
        return dis_code;
    }

    public String getExp_on() {
        return exp_on;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getMtime() {
        return mtime;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getUser_picture() {
        return user_picture;
    }

    public String getPkg_name() {
        return pkg_name;
    }

    public String getPkg_price() {
        return pkg_price;
    }

    public String getUser_email() {
        return user_email;
    }

    public String getToken() {
        return token;
    }

    public String getApp_ver() {
        return app_ver;
    }

    public String getAddress() {
        return address;
    }

    public String getJoin_at() {
        return join_at;
    }
}
