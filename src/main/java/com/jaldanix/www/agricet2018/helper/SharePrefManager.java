/*
 * Keeps the user's profile, login flags, payment record, settings and a token in Android
 * SharedPreferences behind one shared instance. Each setter opens a named preferences file and
 * stages its values in a single Editor, then calls apply, so the in-memory values change at once
 * and the disk write happens in the background. Each getter reads one key and falls back to a
 * fixed default when the key is absent. All keys but the token live in the PREFS_NAME file, while
 * the token goes to PREFS_NAME_FB, so clearAll wipes profile, flags and payment data but leaves
 * the token. getInstance must run before any other method, because it sets the stored Context that
 * every read and write uses.
 */
package com.jaldanix.www.agricet2018.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.jaldanix.www.agricet2018.models.ModelPayment;

public class SharePrefManager {
    /**
     * Name of the main preferences file; every key constant below except MY_FB_TOKEN is read and
     * written in this file.
     */
    public static final String PREFS_NAME = "PFS_APP_PREF";

    public static final String MY_ID = "user_id";
    public static final String MY_Status = "user_stat";
    public static final String MY_Name = "user_name";
    public static final String MY_Colg = "colg";
    public static final String MY_Lat = "lat";
    public static final String MY_Lng = "lng";
    public static final String MY_Email = "user_email";
    public static final String MY_ADDRESS = "address";
    public static final String MY_Phone = "user_phone";
    public static final String MY_Picture = "user_pic";
    public static final String DISTANCE = "distance";
    public static final String UNIT = "unit";
    public static final String LOGIN_STATUS = "login_status";
    public static final String PHONE_STATUS = "phone_verify_status";
    public static final String SOCIAL_LOGIN_STATUS = "social_login_status";
    public static final String REGISTER_SOURCE = "reg_source";
    /**
     * A separate file holds the token key, so calling clearAll on PREFS_NAME does not erase the
     * token.
     */
    public static final String PREFS_NAME_FB = "PFS_APP_PREF_TOKEN";
    public static final String MY_FB_TOKEN = "fb_token";

    public static final String PAYMENT_STATUS = "PAYMENT_STATUS";
    public static final String MY_REF_Code = "my_ref_id";
    public static final String IIT_PAY_ID = "PAY_ID";
    public static final String IIT_ORDER_ID = "ORDER_ID";
    public static final String IIT_TXN_ID = "TXN_ID";
    public static final String IIT_EXP_ON = "EXP_ON";
    public static final String IIT_PAY_TIME = "PAY_TIME";
    public static final String IIT_DEVICE = "IIT_DEVICE";
    public static final String IIT_ACCESS = "IIT_CHAP_ACCESS";
    public static final String IIT_PACK_NAME = "PACK_NAME";
    public static final String IIT_PACK_ID = "PACK_ID";
    public static final String IIT_PKG_COLOR = "IIT_PKG_COLOR";
    public static final String IIT_VALIDITY = "VALIDITY";

    /**
     * This field is static, so it is shared by every caller and holds whatever Context the first
     * getInstance call passed in.
     */
    private static Context mCtx;
    private static SharePrefManager mInstance;

    private SharePrefManager(Context context) {
        mCtx = context;
    }

    /**
     * Synchronized so that two threads racing on the first call cannot build two instances. Only
     * the first call's context is kept; the argument of every later call is ignored.
     */
    public static synchronized SharePrefManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SharePrefManager(context);
        }
        return mInstance;
    }

    /**
     * Stores the result of a social sign-in (name, email and picture) and raises
     * SOCIAL_LOGIN_STATUS. All four values go through one apply, so they are written together.
     */
    public void setMyData(String name, String email, String picture) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(MY_Name, name);
        editor.putString(MY_Email, email);
        editor.putString(MY_Picture, picture);
        editor.putBoolean(SOCIAL_LOGIN_STATUS, true);
        editor.apply();
    }

    /**
     * Copies the payment fields into flat keys. Passing null to putString removes the key, so a
     * null field later reads back as "N/A" from getPaymentStatus.
     */
    public void setPaymentInfo(ModelPayment model) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(IIT_PAY_ID, model.getPay_id());
        editor.putString(IIT_ORDER_ID, model.getOrder_id());
        editor.putString(IIT_TXN_ID, model.getTxn_id());
        editor.putString(IIT_EXP_ON, model.getExp_on());
        editor.putString(IIT_PAY_TIME, model.getMtime());
        editor.putString(IIT_DEVICE, model.getDevice_id());
        editor.putBoolean(PAYMENT_STATUS, model.isStatus());
        editor.apply();
    }

    /**
     * Stores the registration fields and raises LOGIN_STATUS. The email overwrites any value that
     * setMyData stored under the same key.
     */
    public void registerMyData(String phone, String email, String colg, String lat, String lng) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(MY_Phone, phone);
        editor.putString(MY_Email, email);
        editor.putString(MY_Colg, colg);
        editor.putString(MY_Lat, lat);
        editor.putString(MY_Lng, lng);
        editor.putBoolean(LOGIN_STATUS, true);
        editor.apply();
    }

    /**
     * Updates only the email and the login flag; phone, MY_Colg and the lat/lng values stay as
     * they were.
     */
    public void setEmail(String email) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(MY_Email, email);
        editor.putBoolean(LOGIN_STATUS, true);
        editor.apply();
    }

    /**
     * Removes every key in PREFS_NAME. Afterwards getLoginStatus and getSocialLoginStatus return
     * false and every getter returns its default, but the token in PREFS_NAME_FB survives.
     */
    public void clearAll() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }

    public void setMyId(String myId) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(MY_ID, myId);
        editor.apply();
    }

    /**
     * Returns "0" when no id has been stored, and also after clearAll.
     */
    public String getMyId() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(MY_ID, "0");
    }

    public void setMyRefCode(String myRef) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(MY_REF_Code, myRef);
        editor.apply();
    }

    public String getMY_REF_Code() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(MY_REF_Code, "N/A");
    }

    /**
     * Builds a fresh model from the stored keys. Absent strings become "N/A", IIT_VALIDITY becomes
     * 0 when absent, and the status becomes false when absent.
     */
    public ModelPayment getPaymentStatus() {
        ModelPayment model = new ModelPayment();
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        model.setPay_id(sharedPreferences.getString(IIT_PAY_ID, "N/A"));
        model.setOrder_id(sharedPreferences.getString(IIT_ORDER_ID, "N/A"));
        model.setTxn_id(sharedPreferences.getString(IIT_TXN_ID, "N/A"));
        model.setMtime(sharedPreferences.getString(IIT_PAY_TIME, "N/A"));
        model.setDevice_id(sharedPreferences.getString(IIT_DEVICE, "N/A"));
        model.setValid(sharedPreferences.getInt(IIT_VALIDITY, 0));
        model.setStatus(sharedPreferences.getBoolean(PAYMENT_STATUS, false));
        return model;
    }

    public void setDistance(String distance) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(DISTANCE, distance);
        editor.apply();
    }

    /**
     * Distance and unit are stored as strings; with nothing stored, a caller gets "1000" here and
     * "mi" from getUnit.
     */
    public String getDistance() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(DISTANCE, "1000");
    }

    public String getColg() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(MY_Colg, "");
    }

    public void setUnit(String unit) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(UNIT, unit);
        editor.apply();
    }

    public String getUnit() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(UNIT, "mi");
    }

    /**
     * Returns "PFS User" until setMyData stores a name; the email, phone, lat and lng getters
     * below return an empty string instead.
     */
    public String getMyName() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(MY_Name, "PFS User");
    }

    public String getMyEmail() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(MY_Email, "");
    }
    public String getMyPhone() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(MY_Phone, "");
    }
    public String getMyLat() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(MY_Lat, "");
    }
    public String getMyLng() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(MY_Lng, "");
    }

    public String getMyPicture() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(MY_Picture, "default.jpg");
    }

    /**
     * Falls back to "Google" when REGISTER_SOURCE is absent from the file.
     */
    public String getLoginSource() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(REGISTER_SOURCE, "Google");
    }

    public boolean getSocialLoginStatus() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(SOCIAL_LOGIN_STATUS, false);
    }

    public boolean getLoginStatus() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(LOGIN_STATUS, false);
    }

    /**
     * Unlike the other flags, this one defaults to true. It reads as set until
     * setPhoneStatus(false) is stored, and it reads as set again after clearAll.
     */
    public boolean getPhoneStatus() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(PHONE_STATUS, true);
    }
    public void setPhoneStatus(boolean status) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PHONE_STATUS, status);
        editor.apply();
    }

    /**
     * Writes to PREFS_NAME_FB rather than the main file; getFbToken returns "NA" until a token is
     * stored.
     */
    public void setMyToken(String token) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(PREFS_NAME_FB, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(MY_FB_TOKEN, token);
        editor.apply();
    }

    public String getFbToken() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(PREFS_NAME_FB, Context.MODE_PRIVATE);
        return sharedPreferences.getString(MY_FB_TOKEN, "NA");
    }

    public void setMyAddress(String address) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(MY_ADDRESS, address);
        editor.apply();
    }

    /**
     * Returns "NA" (no slash) when nothing is stored, unlike the "N/A" fallback of the payment
     * getters.
     */
    public String getMyAddress() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(MY_ADDRESS, "NA");
    }
}
