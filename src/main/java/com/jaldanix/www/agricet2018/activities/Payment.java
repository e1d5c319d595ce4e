/*
 * Runs a fixed-price purchase through the Paytm SDK. The screen first shows a price summary, where
 * a discount coupon can be checked on the server to lower the amount. preparePayment builds an
 * order and asks the server for a checksum. The Checksum task then starts the Paytm transaction,
 * and the SDK callback leads to a status check whose result shows a success or failure card. On
 * success, a payment record is posted to the server and the stored payment info is refreshed. The
 * single map field is the POST body for every step, so each step clears or fills it before
 * starting its task.
 */
package com.jaldanix.www.agricet2018.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.jaldanix.www.agricet2018.R;
import com.jaldanix.www.agricet2018.helper.SharePrefManager;
import com.jaldanix.www.agricet2018.helper.Utils;
import com.jaldanix.www.agricet2018.models.ModelPayment;
import com.jaldanix.www.agricet2018.network.JParserAdv;
import com.jaldanix.www.agricet2018.network.RestManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Payment extends AppCompatActivity implements View.OnClickListener{
    private static final String TAG = "Payment";

    @BindView(R.id.tv_dis_stat) TextView tv_dis_stat;
    @BindView(R.id.tv_sub_total ) TextView tv_sub_total;
    @BindView(R.id.tv_total) TextView tv_total;
    @BindView(R.id.tv_disc) TextView tv_disc;
    @BindView(R.id.tv_stat) TextView tv_stat;
    @BindView(R.id.tv_stat_amnt) TextView tv_stat_amnt;
    @BindView(R.id.tv_stat_txn) TextView tv_txn;
    @BindView(R.id.tv_stat_order) TextView tv_order_id;
    @BindView(R.id.pd_stat) ProgressBar pg_stat;
    @BindView(R.id.iv_stat) ImageView iv_stat;

    @BindView(R.id.card_summary) CardView card_summary;
    @BindView(R.id.card_status) CardView card_status;
    @BindView(R.id.et_disc) EditText et_disc;
    @BindView(R.id.btn_disc) Button btn_disc;
    @BindView(R.id.btn_pay) Button  btn_pay;
    @BindView(R.id.btn_stat) Button btn_stat;
    @BindView(R.id.btn_pro) Button btn_pro;

    /**
     * AMOUNT is the rupee price as integer text; a coupon rewrites it, and it is sent as
     * TXN_AMOUNT. DISC stays empty unless a coupon is applied. CHECKSUM is set by the Checksum
     * task and reused by the status check.
     */
    private String MOBILE_NO, EMAIL, AMOUNT = "", DISC = "", DIS_CODE = "", CHECKSUM;
    private String ORDER_ID, CUSTOMER_ID;
    /**
     * Shared request body for the coupon, checksum, status and payment-record requests; each
     * background task reads whatever it holds when it runs.
     */
    private HashMap<String, String> map;

    /**
     * Becomes true only after a verified success, and tells btn_stat whether to leave the screen
     * or start a new payment.
     */
    boolean mPaymentStatus = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);

        map = new HashMap<>();
        MOBILE_NO = SharePrefManager.getInstance(this).getMyPhone();
        EMAIL = SharePrefManager.getInstance(this).getMyEmail();
        // The price starts at 349, so subtotal and total match and the discount shows zero until a
        // coupon is applied.
        AMOUNT = "349";

        tv_sub_total.setText(String.format("₹%s", AMOUNT));
        tv_total.setText(String.format("₹%s" ,AMOUNT));
        tv_disc.setText("₹0");

        btn_disc.setOnClickListener(this);
        btn_pay.setOnClickListener(this);
        btn_stat.setOnClickListener(this);
        btn_pro.setOnClickListener(this);

        card_summary.setVisibility(View.VISIBLE);
    }

    /**
     * Worked example: with id "12", nextInt(3) = 1 and nextInt(300) = 45, the parts are
     * "AGRICET1", "12", "30000" and "45", giving "AGRICET1123000045". The middle part is always
     * 20000, 30000 or 40000, and the last part is 0 to 299 with no padding.
     */
    private String OrderId(){
        Random r = new Random(System.currentTimeMillis());
        // the random parts are appended as text, not summed
        return "AGRICET"+ "1" + SharePrefManager.getInstance(this).getMyId() + (r.nextInt(3) + 2) * 10000 + r.nextInt(300);
    }

    private void preparePayment(){

        ORDER_ID = OrderId();
        // With id "12" this gives "AGRI_CET00712".
        CUSTOMER_ID = "AGRI_CET"+"007"+ SharePrefManager.getInstance(this).getMyId();

        // Clearing removes the ucode and dcode keys left by a coupon request, so the checksum
        // request carries only the five order fields.
        map.clear();
        map.put("ORDER_ID", ORDER_ID);
        map.put("CUST_ID", CUSTOMER_ID);
        map.put("TXN_AMOUNT", AMOUNT);
        map.put("MOBILE_NO", MOBILE_NO);
        map.put("EMAIL", EMAIL);

        // Runs off the main thread; onStartTransaction is reached only from that task's
        // onPostExecute, once the checksum is known.
        new Checksum().execute();
    }

    private void onStartTransaction(String chcksum) {
        PaytmPGService service = PaytmPGService.getProductionService();

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("MID" , "YOUR_PAYTM_MID");
        paramMap.put("ORDER_ID" , ORDER_ID);
        paramMap.put("CUST_ID" , CUSTOMER_ID);
        paramMap.put("INDUSTRY_TYPE_ID" , "Retail109");
        paramMap.put("CHANNEL_ID" , "WAP");
        paramMap.put("TXN_AMOUNT" , AMOUNT);
        paramMap.put("WEBSITE" , "YOUR_PAYTM_WEBSITE");
        paramMap.put("CALLBACK_URL", "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID="+ORDER_ID);
        // The five values that were sent to the checksum server in map are repeated here
        // unchanged, together with the returned hash.
        paramMap.put("CHECKSUMHASH" , chcksum);
        paramMap.put("MOBILE_NO" , MOBILE_NO);
        paramMap.put("EMAIL" , EMAIL);

        // The cast holds because paramMap was created as a HashMap.
        PaytmOrder order = new PaytmOrder((HashMap<String, String>) paramMap);


        service.initialize(order, null);
        service.startPaymentTransaction(this, true, true,
                new PaytmPaymentTransactionCallback() {
            // Every SDK error callback ends in OnTransactionFailer with the transaction id "N/A",
            // which shows the RETRY card.
            public void someUIErrorOccurred(String inErrorMessage) {
                Log.d(TAG, "Payment someUIErrorOccurred "+ inErrorMessage);
                OnTransactionFailer("Payment Failed", "N/A");
            }

            public void onTransactionResponse(Bundle inResponse) {
                String status = inResponse.getString("STATUS");
                if (status != null){
                    // Success and non-success statuses both go to onVerification, so the server
                    // status check, not this bundle, decides the outcome; TXNID falls back to
                    // "N/A" when the bundle lacks it.
                    if (status.equals("TXN_SUCCESS")){
                        onVerification(inResponse.getString("TXNID", "N/A"));
                    } else {
                        onVerification(inResponse.getString("TXNID", "N/A"));
                        Toast.makeText(getApplicationContext(), "Transaction Fail" ,Toast.LENGTH_SHORT).show();
                    }
                }else {
                    // With no STATUS in the bundle, no status check runs and the failure card is
                    // shown directly.
                    OnTransactionFailer("Transaction Fail", "N/A");
                    Toast.makeText(getApplicationContext(), "Transaction Fail" ,Toast.LENGTH_SHORT).show();
                }
            }

            public void networkNotAvailable() {
                OnTransactionFailer("Network Error", "N/A");
            }

            public void clientAuthenticationFailed(String inErrorMessage) {
                Log.d(TAG, "Payment clientAuthenticationFailed "+ inErrorMessage);
                OnTransactionFailer("Payment Failed", "N/A");
            }

            public void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl) {
                OnTransactionFailer("Payment Failed", "N/A");
            }

            public void onBackPressedCancelTransaction() {
                OnTransactionFailer("Payment Cancelled", "N/A");
            }

            public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
                Log.d("LOG", "Payment Transaction Failed " + inErrorMessage);
                OnTransactionFailer("Transaction Cancelled", "N/A");
            }
        });
    }

    @Override
    public void onClick(View view) {
        // btn_disc is the only registered view not matched here, so it falls through to the coupon
        // branch.
        if (view.getId() == R.id.btn_pay){
            preparePayment();
        } else if (view.getId() == R.id.btn_pro){
            goToPro();
        }
        else if (view.getId() == R.id.btn_stat){
            // After a success the button reads Continue and leaves; after a failure it reads RETRY
            // and starts a new payment with a fresh order id.
            if (mPaymentStatus)
                onBackPressed();
            else
                preparePayment();
        }
        else { // Apply Coupons
            Utils.hideKeyboard(this);
            DIS_CODE = Utils.getStringFromEditText(et_disc);
            // Codes are checked locally first: "AB12" is rejected for length and "SAVE 5" for the
            // space, while "SAVE50" is sent to the server.
            if (DIS_CODE.length() <5 || DIS_CODE.contains(" ")){
                Utils.snackBar(view, "Enter Valid Discount Code");
            }
            else {

                // These keys are added without clearing map; preparePayment clears them before the
                // checksum request.
                map.put("ucode", SharePrefManager.getInstance(this).getMY_REF_Code());
                map.put("dcode", DIS_CODE);
                new verifyCoupon().execute();

            }
        }
    }

    private void  goToPro(){
        Uri uri = Uri.parse("market://details?id=com.jaldanix.www.agricetpro");
        startActivity(new Intent(Intent.ACTION_VIEW,uri));
    }

    private class verifyCoupon extends AsyncTask<Void, Void, JSONObject> {
        ProgressDialog progressDialog;
        String URL =  "https://api.example/androidApi/verifyCoupon.php";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(Payment.this);
            progressDialog = ProgressDialog.show(Payment.this, "Applying Coupon", "Please Wait...");
        }

        @Override
        protected JSONObject doInBackground(Void... voids) {
            // The parsed reply is handed to onPostExecute on the UI thread.
            return new JParserAdv().makeHttpRequest(URL, "POST", map);
        }

        @Override
        protected void onPostExecute(JSONObject jres) {
            super.onPostExecute(jres);
            progressDialog.dismiss();
            try {
                Log.d(TAG, jres.toString());
                // Needs an int "discount" and a boolean "valid"; any exception, such as a missing
                // key or a null reply, is caught and logged, and the price stays unchanged.
                applyCoupon(jres.getInt("discount"), jres.getBoolean("valid"));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Example: AMOUNT "349" with a valid discount of 50 becomes "299". The coupon button and field
     * are then disabled, so only one coupon can be applied. An invalid code shows a red message
     * and leaves AMOUNT as it is.
     */
    private void applyCoupon(int disc, boolean valid){
        if (valid){
            DISC = String.valueOf(disc);
            // parseInt needs AMOUNT to be plain integer text, which holds for both the initial
            // value and every value written here.
            AMOUNT = String.valueOf(Integer.parseInt(AMOUNT) - disc);
            //Apply Discount
            tv_total.setText(String.format("₹%s", String.valueOf(AMOUNT)));
            tv_disc.setText(String.format("₹%s", String.valueOf(disc)));
            btn_disc.setText("applied");
            btn_disc.setEnabled(false);
            et_disc.setEnabled(false);

            tv_dis_stat.setText(String.format("Discount of ₹%s Applied Successfully", String.valueOf(disc)));
            tv_dis_stat.setTextColor(Color.parseColor("#009900"));
            tv_dis_stat.setVisibility(View.VISIBLE);
        } else {
            tv_dis_stat.setText("Invalid Discount Code");
            tv_dis_stat.setTextColor(Color.RED);
            tv_dis_stat.setVisibility(View.VISIBLE);
        }
    }

    private void OnTransactionSuccess(String txnId){
        // Switches from the summary card to the status card with a green tick, and hides btn_pay
        // so only Continue remains.
        mPaymentStatus = true;

        card_summary.setVisibility(View.GONE);
        card_status.setVisibility(View.VISIBLE);

        iv_stat.setVisibility(View.VISIBLE);
        pg_stat.setVisibility(View.GONE);

        iv_stat.setImageResource(R.drawable.ic_right);
        tv_stat.setText("Transaction Success");
        tv_stat.setTextColor(Color.parseColor("#009900"));
        tv_txn.setText(txnId);
        tv_stat_amnt.setText(String.format("₹%s", String.valueOf(AMOUNT)));
        tv_order_id.setText(ORDER_ID);

        btn_stat.setText("Continue");
        btn_stat.setVisibility(View.VISIBLE);
        btn_pay.setVisibility(View.GONE);

        // The request fields are replaced by the payment record; dis_amount is empty when no
        // coupon was applied.
        map.clear();
        map.put("user_id", SharePrefManager.getInstance(this).getMyId());
        map.put("txn_id", txnId);
        map.put("ord_id", ORDER_ID);
        map.put("amount", AMOUNT);
        map.put("dis_amount", DISC);
        map.put("dis_code", DIS_CODE);
        map.put("mtime", Utils.CurrentDateTime());

        // The device's ANDROID_ID is sent with the record as d_id.
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        map.put("d_id", android_id);

        // The endpoint is passed as the task's only argument and read as strings[0].
        new payInfo().execute("https://api.example/androidApi/mAddPayment.php");

    }

    private class payInfo extends AsyncTask<String, Void, JSONObject> {
        @Override
        protected JSONObject doInBackground(String... strings) {
            return new JParserAdv().makeHttpRequest(strings[0], "POST", map);
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            // The server's reply is not inspected; getPayInfo runs whatever the post returned.
            super.onPostExecute(jsonObject);
            //Save sharepref payment information
            getPayInfo();
        }
    }

    private void getPayInfo(){
        new RestManager().getService().getPayInfo(SharePrefManager.getInstance(this).getMyId())
                .enqueue(new Callback<List<ModelPayment>>() {
                    @Override
                    public void onResponse(Call<List<ModelPayment>> call, Response<List<ModelPayment>> response) {
                        if (response.isSuccessful()){
                            List<ModelPayment> list = response.body();
                            // Only the first record of the returned list is stored in shared
                            // preferences.
                            SharePrefManager.getInstance(Payment.this).setPaymentInfo(list.get(0));
                            Log.d(TAG, "request success");
                        }
                        else
                            Log.d(TAG, "request failed");
                    }

                    @Override
                    public void onFailure(Call<List<ModelPayment>> call, Throwable t) {
                        Log.d(TAG, "request failed");
                    }
                });
    }

    private class verify extends AsyncTask<String, Void, JSONObject>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            return new JParserAdv().makeHttpRequest(strings[0], "POST", map);
        }
        @Override
        protected void onPostExecute(JSONObject jresponse) {
            super.onPostExecute(jresponse);
            try {
                Log.d(TAG, jresponse.toString());
                // The outcome comes from the status response: on success its TXNID is shown;
                // otherwise its RESPMSG becomes the failure message.
                if (jresponse.getString("STATUS").equals("TXN_SUCCESS")){
                    OnTransactionSuccess(jresponse.getString("TXNID"));
                }
                else{
                    OnTransactionFailer(jresponse.getString("RESPMSG"), jresponse.getString("TXNID"));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the status card with a spinner and hides btn_stat, so neither retry nor continue is
     * offered until the status reply arrives.
     */
    private void onVerification(String txnId){
        //Verify Current Transaction
        //Set Check result to Server if success
        card_summary.setVisibility(View.GONE);
        card_status.setVisibility(View.VISIBLE);

        iv_stat.setVisibility(View.GONE);
        pg_stat.setVisibility(View.VISIBLE);

        tv_stat.setText("Verifying Transaction");
        tv_txn.setText(txnId);
        tv_stat_amnt.setText(String.format("₹%s", String.valueOf(AMOUNT)));
        tv_order_id.setText(ORDER_ID);

        btn_stat.setText("Continue");
        btn_stat.setVisibility(View.GONE);

        // The query carries the merchant id, ORDER_ID and the CHECKSUM stored by the Checksum
        // task, while map still holds the five order fields from preparePayment as the POST body.
        String http = "https://secure.paytm.in/oltp/HANDLER_INTERNAL/TXNSTATUS?JsonData={\"MID\":\"YOUR_PAYTM_MID\",\"ORDERID\":\""+ ORDER_ID + "\",\"CHECKSUMHASH\":\""+ CHECKSUM + "\"}";
        new verify().execute(http);
    }

    /**
     * Resets mPaymentStatus so btn_stat, now labelled RETRY, calls preparePayment again.
     */
    private void OnTransactionFailer(String message, String txnId){
        //Set Failer Status
        mPaymentStatus = false;

        card_summary.setVisibility(View.GONE);
        card_status.setVisibility(View.VISIBLE);

        iv_stat.setVisibility(View.VISIBLE);
        pg_stat.setVisibility(View.GONE);

        iv_stat.setImageResource(R.drawable.ic_wrong);
        tv_stat.setText(message);
        tv_stat.setTextColor(Color.parseColor("#dd1906"));
        tv_txn.setText(txnId);
        tv_stat_amnt.setText(String.format("₹%s", String.valueOf(AMOUNT)));
        tv_order_id.setText(ORDER_ID);

        btn_stat.setText("RETRY");
        btn_stat.setVisibility(View.VISIBLE);
        // With btn_pay hidden, retrying is only possible through btn_stat.
        btn_pay.setVisibility(View.GONE);

    }

    /**
     * Posts the order fields in map to the checksum endpoint behind a "Preparing Payment" dialog,
     * then starts the transaction with the returned hash.
     */
    private class Checksum extends AsyncTask<Void, Void, JSONObject> {
            ProgressDialog progressDialog;
            String URL = "https://api.example/Paytm_checksum/generateChecksum.php";
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog = new ProgressDialog(Payment.this);
                progressDialog =ProgressDialog.show(Payment.this, "", "Preparing Payment");
            }

            @Override
            protected JSONObject doInBackground(Void... voids) {
                return new JParserAdv().makeHttpRequest(URL,"POST",map);
            }

            @Override
            protected void onPostExecute(JSONObject jsonObject) {
                super.onPostExecute(jsonObject);
                progressDialog.dismiss();
                try {
                    // The hash is stored in CHECKSUM before the transaction starts, because
                    // onVerification reads it later; a missing CHECKSUMHASH key throws
                    // JSONException, so no transaction starts.
                    CHECKSUM = jsonObject.getString("CHECKSUMHASH");
                    onStartTransaction(CHECKSUM);
                    Log.d(TAG,"Checksum : " + CHECKSUM);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

}
