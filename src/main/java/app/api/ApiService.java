/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface. A Retrofit instance
 * built elsewhere turns each method into a request, and calling a method only builds a Call, which
 * sends nothing until execute() or enqueue() runs. Every POST here is form-encoded, so each @Field
 * argument becomes a key=value pair in the body under the quoted name, not under the Java
 * parameter name, and Retrofit leaves a null argument out of the body. Many calls carry a "user"
 * and "key" pair, while the GET calls take no arguments. Paths begin with "/", so Retrofit
 * resolves them against the host of the base URL and drops any path the base URL has.
 */
package app.api;

import app.model.AllHistory;
import app.model.AppNotice;
import app.model.NoticeState;
import app.model.Bank;
import app.model.BankHistory;
import app.model.Bill;
import app.model.BillHistory;
import app.model.BalanceItem;
import app.model.CardAmount;
import app.model.CardOperator;
import app.model.Country;
import app.model.GlobalOperator;
import app.model.LedgerEntry;
import app.model.Offer;
import app.model.OperatorRate;
import app.model.RechargePackage;
import app.model.Reseller;
import app.model.ServiceItem;
import app.model.SmsHistory;
import app.model.SmsRecord;
import app.model.UserAccount;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import java.util.List;

public interface ApiService {

    /**
     * The body is converted straight into a UserAccount, so this endpoint's JSON must match that
     * model's fields; is_otp is sent as whatever text the caller passes.
     */
    @POST("/api/login.php")
    @FormUrlEncoded
    Call<UserAccount> userLogin(@Field("username") String username,
                                @Field("password") String password,
                                @Field("is_otp") String is_otp);


    /**
     * The Java parameter id goes out under the form key "user", as in the other history calls.
     */
    @POST("/api/billhistory.php")
    @FormUrlEncoded
    Call<List<BillHistory>> getBillHistory(@Field("user") String id,
                                           @Field("key") String key);

    /**
     * Sends no fields or query values; the body must be a JSON array to fit List<Bank>.
     */
    @GET("/api/showbank.php")
    Call<List<Bank>> getBankList();

    @GET("/api/showCountry.php")
    Call<List<Country>> getCountries();

    /**
     * Sends no "key", only the user with otp, password and pin; the raw ResponseBody comes back
     * unconverted, so the caller parses it and closes it.
     */
    @FormUrlEncoded
    @POST("/api/forgot_otp.php")
    Call<ResponseBody> forgotSubmit(@Field("password") String password,
                                @Field("otp") String otp,
                                @Field("user") String user,
                                @Field("pin") String pin);

    /**
     * action and resId are sent exactly as given, because this interface checks no values.
     */
    @FormUrlEncoded
    @POST("/api/active.php")
    Call<ResponseBody> changeResellerStatus(@Field("user") String user,
                                    @Field("key") String key,
                              @Field("action") String action,
                              @Field("resId") String resId);



    @FormUrlEncoded
    @POST("/api/pending.php")
    Call<List<SmsRecord>> getPendingList(@Field("user") String user,
                                         @Field("key") String key);

    /**
     * xpassword, npassword and cpassword are three separate fields, so the caller must fill each
     * one; nothing here compares them.
     */
    @FormUrlEncoded
    @POST("/api/change_password.php")
    Call<ResponseBody> changePassword(@Field("user") String user,
                                      @Field("key") String key,
                                      @Field("xpassword") String xpassword,
                                      @Field("npassword") String npassword,
                                      @Field("cpassword") String cpassword);

    @FormUrlEncoded
    @POST("/api/change_pin.php")
    Call<ResponseBody> changePin(@Field("user") String user,
                                 @Field("key") String key,
                                 @Field("oldpin") String oldpin,
                                 @Field("pin1") String pin1,
                                 @Field("pin2") String pin2);


    /**
     * This call maps one NoticeState object, while getNotices below maps a list, so each
     * endpoint's JSON shape must match its own return type.
     */
    @GET("/api/notice.php")
    Call<NoticeState> getNotice();

    @GET("/api/app_notice.php")
    Call<List<AppNotice>> getNotices();



    @FormUrlEncoded
    @POST("/api/check.php")
    Call<ResponseBody> checkRecipient(@Field("useremail") String useremail,
                                  @Field("key") String key,
                                  @Field("number") String number);

    @FormUrlEncoded
    @POST("/api/paymenthistory.php")
    Call<List<LedgerEntry>> paymentHistory(@Field("user") String user,
                                           @Field("key") String key,
                                           @Field("collection") String collection);

    @FormUrlEncoded
    @POST("/api/myprofile.php")
    Call<ResponseBody> changeProfile(@Field("user") String user,
                                           @Field("key") String key,
                                           @Field("name") String name,
                                           @Field("email") String email,
                                           @Field("mobile") String mobile);


    /**
     * amount and number travel as strings, so any decimal point or leading zero reaches the server
     * exactly as the caller wrote it.
     */
    @FormUrlEncoded
    @POST("/api/sendmoney.php")
    Call<ResponseBody> sendMoney(@Field("user") String user,
                                         @Field("key") String key,
                                         @Field("amount") String amount,
                                         @Field("number") String number,
                                         @Field("pin") String pin);

    @FormUrlEncoded
    @POST("/api/allhistory.php")
    Call<List<AllHistory>> allHistory(@Field("user") String user,
                                      @Field("key") String key);


    @FormUrlEncoded
    @POST("/api/paymentreturn.php")
    Call<ResponseBody> returnBalance(@Field("user") String user,
                                 @Field("key") String key,
                                 @Field("amount") String amount,
                                 @Field("resId") String resId,
                                 @Field("pincode") String pincode);

    /**
     * Takes only a code, with no user or key, and maps each array element onto GlobalOperator by
     * JSON key.
     */
    @FormUrlEncoded
    @POST("/api/GlobalOperator.php")
    Call<List<GlobalOperator>> getGlobalOperators(@Field("code") String code);

    /**
     * Sends the same six fields as flexiLoad in the same order; only the path differs, so swapping
     * the two at a call site changes which endpoint runs.
     */
    @FormUrlEncoded
    @POST("/api/global.php")
    Call<ResponseBody> globalRecharge(@Field("user") String user,
                                 @Field("key") String key,
                                 @Field("number") String number,
                                 @Field("amount") String amount,
                                 @Field("type") String type,
                                 @Field("opcode") String opcode);

    @FormUrlEncoded
    @POST("/api/forgot.php")
    Call<ResponseBody> getForgotOtp(@Field("user") String user,
                                 @Field("number") String number);

    /**
     * Same fields and result type as paymentHistory, differing only in path, so both results can
     * go through the same LedgerEntry list handling.
     */
    @FormUrlEncoded
    @POST("/api/recivepayment.php")
    Call<List<LedgerEntry>> getReceivePayment(@Field("user") String user,
                                              @Field("key") String key,
                                              @Field("collection") String collection);

    /**
     * amount, type and operator come before user and key here, unlike most calls, so positional
     * arguments must follow this order.
     */
    @FormUrlEncoded
    @POST("/api/prepaidcard.php")
    Call<ResponseBody> buyPrepaidCard(@Field("amount") String amount,
                                                 @Field("type") String type,
                                                 @Field("operator") String operator,
                               @Field("user") String user,
                               @Field("key") String key);

    /**
     * "commision" is the wire key as spelled; changing the spelling in the annotation changes the
     * field the request carries.
     */
    @FormUrlEncoded
    @POST("/api/package_recharge.php")
    Call<ResponseBody> packageRecharge(@Field("user") String user,
                               @Field("key") String key,
                               @Field("number") String number,
                                       @Field("amount") String amount,
                                       @Field("commision") String commision,
                                       @Field("opcode") String opcode);

    /**
     * Adds service and pincode to the fields that flexiLoad and globalRecharge send, for eight in
     * all.
     */
    @FormUrlEncoded
    @POST("/api/mbanking.php")
    Call<ResponseBody> mobileRecharge(@Field("user") String user,
                                @Field("key") String key,
                                @Field("number") String number,
                                @Field("amount") String amount,
                                @Field("type") String type,
                                @Field("service") String service,
                                @Field("pincode") String pincode,
                                @Field("opcode") String opcode);

    @FormUrlEncoded
    @POST("/api/flexiload.php")
    Call<ResponseBody> flexiLoad(@Field("user") String user,
                                @Field("key") String key,
                                @Field("number") String number,
                                @Field("amount") String amount,
                                @Field("type") String type,
                                @Field("opcode") String opcode);

    @FormUrlEncoded
    @POST("/api/smshistory.php")
    Call<List<SmsHistory>> smshistory(@Field("user") String user,
                                      @Field("key") String key);

    @FormUrlEncoded
    @POST("/api/bankhistory.php")
    Call<List<BankHistory>> getBankHistory(@Field("user") String user,
                                           @Field("key") String key);

    /**
     * Identifies the caller as "userId" and sends eleven string fields; cost is whatever the
     * caller supplies, because nothing here derives it.
     */
    @FormUrlEncoded
    @POST("/api/banking.php")
    Call<ResponseBody> submitBanking(@Field("userId") String userId,
                                         @Field("key") String key,
                                         @Field("pincode") String pincode,
                                         @Field("bank_name") String bank_name,
                                         @Field("branch") String branch,
                                         @Field("holdername") String holdername,
                                         @Field("number") String number,
                                         @Field("amount") String amount,
                                         @Field("type") String type,
                                         @Field("note") String note,
                                         @Field("cost") String cost);

    @GET("/api/cardoperator.php")
    Call<List<CardOperator>> getCardOperators();

    @FormUrlEncoded
    @POST("/api/showcardamount.php")
    Call<List<CardAmount>> getCardAmounts(@Field("opcode") String opcode);

    @GET("/api/showbill.php")
    Call<List<Bill>> getBillList();

    @FormUrlEncoded
    @POST("/api/cardhistory.php")
    Call<List<BalanceItem>> prepaidCardHistory(@Field("user") String user,
                                               @Field("key") String key);

    @FormUrlEncoded
    @POST("/api/offer.php")
    Call<List<Offer>> getOffers(@Field("user") String user,
                                   @Field("key") String key,
                                   @Field("operator") String operator);

    /**
     * The Java parameter userId is sent under the key "sl", and the caller goes as "useremail";
     * the wire names decide what the request carries.
     */
    @FormUrlEncoded
    @POST("/api/offerrecharge.php")
    Call<ResponseBody> offerRecharge(@Field("key") String key,
                                             @Field("useremail") String useremail,
                                             @Field("number") String number,
                                             @Field("type") String type,
                                             @Field("operator") String operator,
                                             @Field("amount") String amount,
                                             @Field("sl") String userId);

    @FormUrlEncoded
    @POST("/api/showreseller.php")
    Call<List<Reseller>> getResellers(@Field("user") String user,
                                     @Field("key") String key);

    @FormUrlEncoded
    @POST("/api/permission.php")
    Call<List<ServiceItem>> getPermissions(@Field("user") String user,
                                       @Field("key") String key);

    /**
     * Sends the same five fields as returnBalance in the same order, so only the path tells the
     * two requests apart.
     */
    @FormUrlEncoded
    @POST("/api/payment.php")
    Call<ResponseBody> makePayment(@Field("user") String user,
                               @Field("key") String key,
                               @Field("amount") String amount,
                               @Field("resId") String resId,
                               @Field("pincode") String pincode);


    /**
     * Sends no "key". Apart from userId, pincode and pcode, its fields are exactly the ten
     * attributes BillPayment holds, so a filled BillPayment can supply them.
     */
    @FormUrlEncoded
    @POST("/api/billpay.php")
    Call<ResponseBody> billPay(@Field("provider") String provider,
                          @Field("ac_title") String ac_title,
                          @Field("receiver") String receiver,
                          @Field("amount") String amount,
                          @Field("ac_area") String ac_area,
                          @Field("note") String note,
                          @Field("bill_no") String bill_no,
                          @Field("phone") String phone,
                          @Field("month") String month,
                          @Field("year") String year,
                          @Field("userId") String userId,
                          @Field("pincode") String pincode,
                          @Field("pcode") String pcode);

    /**
     * Returns Call<String> rather than ResponseBody, so the Retrofit instance needs a converter
     * that can produce a String; otherwise invoking this method throws when Retrofit looks one up.
     */
    @FormUrlEncoded
    @POST("/api/balance.php")
    Call<String> getBalance(@Field("user") String user,
                      @Field("key") String key);

    @FormUrlEncoded
    @POST("/api/myrate.php")
    Call<List<OperatorRate>> myrate(@Field("user") String user,
                      @Field("key") String key);

    /**
     * Sends seventeen fields, all strings, and "typee" is the wire key as written. Values such as
     * active, api, oversale and browser_allow go through unchecked.
     */
    @FormUrlEncoded
    @POST("/api/addreseller.php")
    Call<ResponseBody> addReseller(@Field("user") String user,
                              @Field("key") String key,
                              @Field("username") String username,
                              @Field("password") String password,
                              @Field("pin") String pin,
                              @Field("name") String name,
                                   @Field("mobile") String mobile,
                                   @Field("email") String email,
                                   @Field("note") String note,
                                   @Field("active") String active,
                                   @Field("otptype") String otptype,
                                   @Field("api") String api,
                                   @Field("oversale") String oversale,
                                   @Field("pincode") String pincode,
                                   @Field("browser_allow") String browser_allow,
                                   @Field("per") String per,
                                   @Field("typee") String typee);

    /**
     * Looks packages up by "opname" alone, not by opcode or user.
     */
    @FormUrlEncoded
    @POST("/api/packages.php")
    Call<List<RechargePackage>> getPackageList(@Field("opname") String opname);

}
