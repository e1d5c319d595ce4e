/*
 * Holds the string and number constants shared across the app, grouped in nested classes: SQL
 * table and column names and the statements built from them for the local database, intent extra
 * keys, payment gateway parameters, share and social links, server endpoint URLs and ad unit ids.
 * Most values are joined at class load from other constants in the same group, so renaming a
 * table, a column or the base URL changes every statement or endpoint built on it. Database reads
 * rows by column position, so the column order in the CREATE statements here must stay in step
 * with those reads.
 */
package com.jaldanix.www.agricet2018.helper;

public class Constants {

    public static final String APP_LINK = "";

    public static final class DATABASE {
        public static final String TABLE_QUIZ = "iit_math";
        /**
         * Rows come back in ascending id order, and Database.getQuestion and getQuestionAt both
         * use this query, so a question's list index and cursor position follow its id order.
         */
        public static final String READ_ITEM = "SELECT * FROM " + TABLE_QUIZ + " ORDER BY id ASC";
        public static final String ITEM_ID = "id";
        public static final String ITEM_QUES ="ques";
        public static final String ITEM_OP1 = "op_one";
        public static final String ITEM_OP2 = "op_two";
        public static final String ITEM_OP3 = "op_three";
        public static final String ITEM_OP4 ="op_four";
        public static final String ITEM_CORRECT ="correct_ans";
        public static final String ITEM_ANS_BY_USER ="by_user_ans";
        public static final String ITEM_ANS_STAT ="user_ans";
        public static final String ITEM_Q_STAT ="ques_stat";
        public static final String ITEM_ANS_POS ="t_ans_pos";
        public static final String ITEM_IMAGE ="image";

        /**
         * Column order is id, ques, four options, correct_ans, by_user_ans, user_ans, ques_stat,
         * t_ans_pos, which is positions 0 to 10; Database reads positions 9 and 10 as ques_stat
         * and t_ans_pos, so inserting or reordering columns here shifts those reads. The id is a
         * plain INTEGER PRIMARY KEY, so callers supply it and a second row with the same id is
         * rejected.
         */
        public static final String CREATE_TABLE_QUIZ = "CREATE TABLE IF NOT EXISTS " + TABLE_QUIZ + "(" +ITEM_ID + " INTEGER PRIMARY KEY,"+
                ITEM_QUES + " TEXT not null, " + ITEM_OP1 + " TEXT not null, "+ ITEM_OP2 + " TEXT not null, "+ ITEM_OP3 + " TEXT not null, "+ ITEM_OP4 + " TEXT not null, "+
                ITEM_CORRECT + " TEXT not null, " + ITEM_ANS_BY_USER + " TEXT not null, " +ITEM_ANS_STAT + " INTEGER not null, " +ITEM_Q_STAT + " INTEGER  not null,"
                +ITEM_ANS_POS + " INTEGER  not null" + ")" ;
        public static final String DROP_ITEM = "DROP TABLE IF EXISTS " + TABLE_QUIZ;



        //Table - iit_notification
        public static final String TABLE_NOTIFICATION = "iit_notification";
        public static final String N_ID = "n_id";
        public static final String N_TITLE = "n_title";
        public static final String N_MSG = "n_msg";
        public static final String N_TYPE = "n_type";
        public static final String N_IMAGE ="n_image";
        public static final String N_STATUS = "n_status";
        public static final String N_TIME = "n_time";

        /**
         * Sorting by n_id descending returns the newest notification first, since AUTOINCREMENT
         * gives each new row a higher n_id.
         */
        public static final String READ_NOTIFICATION = "SELECT * FROM " + TABLE_NOTIFICATION + " ORDER BY " + N_ID + " DESC";
        /**
         * Database.getNotification reads by position, taking n_type from position 3 and n_image
         * from position 4, so this column order must not change without changing that read.
         */
        public static final String CREATE_TABLE_NOTIFICATION = "CREATE TABLE IF NOT EXISTS " + TABLE_NOTIFICATION + "(" + N_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + N_TITLE + " TEXT not null, " + N_MSG + " TEXT not null, " + N_TYPE + " INTEGER not null, " +N_IMAGE + " TEXT not null, " +N_STATUS + " INTEGER not null, " +N_TIME + " TEXT not null" + ")";

        public static final String DROP_NOTIFICATION = "DROP TABLE IF EXISTS " + TABLE_NOTIFICATION;
        //Table - iit_notification


        //Result
        // Quoted, because INDEX is an SQL keyword.
        public static final String TABLE_INDEX = "\"index\"";
        public static final String INDEX_ID = "id";
        public static final String INDEX = "ai_index";
        /**
         * SQLite gives a column typed DOUBLE REAL affinity and ignores the (5, 1) size, so values
         * are stored as ordinary floating point with no rounding to one decimal.
         */
        public static final String CREATE_TABLE_INDEX = "CREATE TABLE IF NOT EXISTS " + TABLE_INDEX + "(" + INDEX_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + INDEX + " DOUBLE(5, 1) not null)";
        public static final String READ_INDEX = "SELECT * FROM " + TABLE_INDEX;
        public static final String DROP_INDEX = "DROP TABLE IF EXISTS " + TABLE_INDEX;
        /**
         * An aggregate query always yields exactly one row; on an empty table SQLite returns NULL
         * for SUM.
         */
        public static final String SUM_QUERY = "SELECT SUM("+INDEX+") FROM " + TABLE_INDEX;
        //Result


        //Database
        public static final String DATABASE_NAME = "IITQuizTest";
        /**
         * Raising this number makes the helper call Database.onUpgrade on existing installs, which
         * drops and recreates the quiz and notification tables.
         */
        public static final int VERSION = 3;


    }





    public static final class REFERENCE {
        public static final String ITEM = "itemModel";
        public static final String ITEM_2 = "itemModel2";
    }




    /**
     * Result codes and intent keys; each key is PACKAGE_NAME plus a suffix, for example RECEIVER
     * becomes PACKAGE_NAME + ".RECEIVER", so keys from separate senders do not collide.
     */
    public static final class GEO {

        /**
         * Common prefix for the keys below.
         */
        public static final String PACKAGE_NAME =
                "com.google.android.gms.location.sample.locationaddress";

        /**
         * Paired with FAILURE_RESULT as the two result codes a receiver compares against.
         */
        public static final int SUCCESS_RESULT = 0;

        public static final int FAILURE_RESULT = 1;

        public static final String RECEIVER = PACKAGE_NAME + ".RECEIVER";

        /**
         * The key for the location data extra in an Intent.
         */
        public static final String LOCATION_DATA_EXTRA = PACKAGE_NAME + ".LOCATION_DATA_EXTRA";

        /**
         * The key for the result data extra in an Intent.
         */
        public static final String RESULT_DATA_KEY = PACKAGE_NAME + ".RESULT_DATA_KEY";

    }





    /**
     * Names of the payment fields, kept as plain string keys.
     */
    public static final class Payment {
        //Goes here all the Constant Fields required for Payment
        public static final String IIT_PAY_ID = "PAY_ID";
        public static final String IIT_ORDER_ID = "ORDER_ID";
        public static final String IIT_TXN_ID = "TXN_ID";
        public static final String IIT_PACK_ID = "PACK_ID";
        public static final String IIT_PAY_TIME = "PAY_TIME";
        public static final String IIT_VALIDITY = "VALIDITY";
        public static final String IIT_EXP_ON = "EXP_ON";

    }

    public static final class LINK {
        //----------Application/Sharing Link here----------//
        public static final String GOOGLE_PLAY_APP_LINK = "https://play.google.com/store/apps/details?id=com.example.quizapp";
        //----------Application/Sharing Link here----------//


        //----------Social Link here----------//
        public static final String FACEBOOK_PAGE = "https://www.facebook.com/ExampleQuizPage/";
        //----------Social Link here----------//
    }

    public static final class Live {
        //Goes here all the Constant Fields
        public static final String Server = "https://secure.paytm.in/oltp-web/processTransaction";
        /**
         * The callback ends with the ORDER_ID query parameter, so the order id has to be appended
         * directly after it; the Staging callback has no parameter at the end.
         */
        public static final String APP_Call_Back = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=";

        public static final String Channel_ID =  "WAP";
        public static final String MID = "YOUR_LIVE_MERCHANT_ID";
        public static final String WebSite = "YOUR_LIVE_WEBSITE";
        public static final String Industry_type_ID = "Retail109";
        /**
         * The amount is held as a string, the form it is sent in, not as a number.
         */
        public static final String AMOUNT = "349";

    }


    public static final class Staging {
        //Goes here all the Constant Fields
        public static final String Server = "";
        public static final String APP_Call_Back = "https://pguat.paytm.com/paytmchecksum/paytmCallback.jsp";

        public static final String Channel_ID =  "WAP";
        public static final String MID = "YOUR_STAGING_MERCHANT_ID";
        public static final String WebSite = "APP_STAGING";
        public static final String Industry_type_ID = "Retail";

    }

    /**
     * Every endpoint below is BASE_URL + ANDROID_API + a script name, for example REGISTER is the
     * base URL followed by "androidApi/mRegister.php"; BASE_URL ends in a slash, so no separator
     * is added between parts.
     */
    public static final class HTTP {
        //----------------Folder on Server Hierarchy-----------------//
        // BASE_URL
        // |
        // ANDROID_API
        // |
        // Images

        //----------------Folder on Server Hierarchy-----------------//
        public static final String BASE_URL = "https://quiz-backend.example/";
        public static final String SITE_URL = BASE_URL + "iit-junction/";
        public static final String ANDROID_API = "androidApi/";

        public static final String CHAT_API = "chatApi/";

        /**
         * Relative path only, with no BASE_URL in front, so a caller must prefix the server
         * address before using it.
         */
        public static final String Image_Folder = ANDROID_API + "Images/";

        public static final String REGISTER = BASE_URL + ANDROID_API + "mRegister.php";

        public static final String DEVICE_INFO = BASE_URL + ANDROID_API + "mDeviceInfo.php";

        public static final String SMS_API = BASE_URL + ANDROID_API + "callSMSApi.php";

        public static final String SMS_API2 = BASE_URL + ANDROID_API + "callSMSApiII.php";

        public static final String Add_PAY = BASE_URL + ANDROID_API + "mAddPayment.php";

        public static final String MSG_API = BASE_URL + ANDROID_API + "smsApi.php";

        public static final String UPDATE = BASE_URL + ANDROID_API + "mUpdateContent.php";

        public static final String UPDATE_REF = BASE_URL + ANDROID_API + "updateRef.php";

        public static final String UPLOAD = BASE_URL + ANDROID_API + "postImage.php";

        public static final String POST_FORUM = BASE_URL + ANDROID_API + "mAddForum.php";

        public static final String POST_COMMENT = BASE_URL + ANDROID_API + "PostComment.php";

        public static final String CMNT_IMAGE = BASE_URL + ANDROID_API + "AddCommentImage.php";



    }

    /**
     * Ad unit and app id strings, passed unchanged to the ad SDK.
     */
    public static final class AD {
        public static final String TEST_VIDEO_ID = "ca-app-pub-3940256099942544/5224354917";


        public static final String APP_ID = "YOUR_ADMOB_APP_ID";

        public static final String FULL_AD_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

        public static final String BANNER_AD_ID = "YOUR_BANNER_AD_UNIT_ID";

        public static final String VIDEO_ID = "YOUR_REWARDED_AD_UNIT_ID";
    }
}
