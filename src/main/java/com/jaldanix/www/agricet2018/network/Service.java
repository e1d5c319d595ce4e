/*
 * Declares the server's chapter, question, result, payment and user endpoints for Retrofit, which
 * RestManager turns into an implementation bound to its base URL. Each method returns an
 * unexecuted Call, so no request is sent until the caller runs execute() or enqueue(). The POST
 * methods are form-encoded: each @Field parameter becomes one key=value pair in the request body
 * under the quoted key. The GET methods send no parameters. Replies are parsed by Gson into model
 * lists, or handed back raw as a ResponseBody when the method declares that type.
 */
package com.jaldanix.www.agricet2018.network;

import com.jaldanix.www.agricet2018.models.ModelPaidUsers;
import com.jaldanix.www.agricet2018.models.ModelPayment;
import com.jaldanix.www.agricet2018.models.ModelQuestion;
import com.jaldanix.www.agricet2018.models.ModelResult;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface Service {

    //Admin Chapter //
    @GET("androidApi/mChapAdmin.php")
    Call<List<ModelQuestion>> mChapAdmin();

    //User Chapter //
    @FormUrlEncoded
    @POST("androidApi/mgetSub.php")
    Call<List<ModelQuestion>> mChapSub(@Field("id") String id);

    // Get Payment Info //
    @FormUrlEncoded
    @POST("androidApi/mPayInfo.php")
    Call<List<ModelPayment>> getPayInfo(@Field("user_id") String user_id);

    /**
     * Records one result row; every value, including marks, goes as a string, so the caller
     * formats numbers beforehand. The reply is returned as a raw body for the caller to read.
     */
    @FormUrlEncoded
    @POST("androidApi/addResult.php")
    Call<ResponseBody> postResult(@Field("user_id") String user_id,
                                  @Field("chap_id") String chap_id,
                                  @Field("set_id") String set_id,
                                  @Field("marks") String marks,
                                  @Field("mMonths") String mMonths,
                                  @Field("mTime") String mTime
                                  );

    // API to Get Question Set //
    @FormUrlEncoded
    @POST("androidApi/mSetQuestion.php")
    Call<List<ModelQuestion>> getQuestions(@Field("chap_id") String chap_id,
                                           @Field("set_num") int set_num);

    // API to Get Marks Data //
    @FormUrlEncoded
    @POST("androidApi/getMarks.php")
    Call<List<ModelResult>> getMarksGraph(@Field("user_id") String user_id,
                                          @Field("chap_id") String chap_id,
                                          @Field("ndays") int ndays);

    /**
     * Files a report against a question id, with the report text and its time; the reply is
     * returned unparsed.
     */
    @FormUrlEncoded
    @POST("androidApi/mAddReport.php")
    Call<ResponseBody> postReport(@Field("user_id") String user_id,
                                  @Field("q_id") String q_id,
                                  @Field("q_report") String q_report,
                                  @Field("r_time") String r_time);

    /**
     * Both this and getUsers parse into ModelPaidUsers, so the same field names must appear in
     * either response.
     */
    @GET("androidApi/getPaidUsers.php")
    Call<List<ModelPaidUsers>> getPaidUsers();

    @GET("androidApi/getUsers.php")
    Call<List<ModelPaidUsers>> getUsers();

    /**
     * Sends the email, app version and token as three form fields; the server's reply is left as a
     * raw body.
     */
    @FormUrlEncoded
    @POST("androidApi/updateToken.php")
    Call<ResponseBody> updateToken(@Field("email") String email,
                                  @Field("app_ver") String app_ver,
                                  @Field("token") String token);

    @FormUrlEncoded
    @POST("androidApi/updateAns.php")
    Call<ResponseBody> updateAns(@Field("right_ans") String right_ans,
                                   @Field("id") String id);

    /**
     * Differs from getQuestions: it selects questions by a quiz name rather than by chapter id and
     * set number.
     */
    @FormUrlEncoded
    @POST("androidApi/zQuiz.php")
    Call<List<ModelQuestion>> GetQuestion(@Field("quiz_name") String quiz_name);
}
