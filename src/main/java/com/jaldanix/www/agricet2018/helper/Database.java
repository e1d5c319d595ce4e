/*
 * Keeps the app's local SQLite store of quiz questions, notifications and index values, with table
 * and column names taken from Constants.DATABASE. Questions are inserted with fixed status
 * defaults, then updated one column at a time by id as the user answers, and Result, Correct and
 * Total count rows by their user_ans value. Notifications are inserted unread with status 0,
 * marked by updateReadNotify and counted by unreadNotification. Every method opens the database
 * through getWritableDatabase; only the insert methods close it afterwards. The readers take
 * columns by position, so they depend on the column order of the CREATE statements.
 */
package com.jaldanix.www.agricet2018.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.jaldanix.www.agricet2018.models.ModelNotification;
import com.jaldanix.www.agricet2018.models.ModelQuestion;
import com.jaldanix.www.agricet2018.models.ModelResult;

import java.util.ArrayList;
import java.util.List;

import static com.jaldanix.www.agricet2018.helper.Constants.DATABASE.*;

/**
 * SQLiteOpenHelper for the quiz, notification and index tables, opened under DATABASE_NAME at
 * VERSION.
 */
public class Database extends SQLiteOpenHelper {
    String TAG = Database.class.getSimpleName();
    /**
     * Holds the outcome message of the latest insert; it is shared by all insert methods and only
     * ever logged.
     */
    private String msg = "";

    public Database(Context context){
        // A null cursor factory gives the default cursors; the VERSION passed here decides whether
        // onUpgrade runs when the database is first opened.
        super(context, DATABASE_NAME, null, VERSION);
    }

    /**
     * CREATE TABLE IF NOT EXISTS lets this run again after only one table was dropped, as in
     * CreateNewQuestions and createNotification, and leaves the other tables and their rows as
     * they are. SQL errors are only logged, so opening the helper does not fail.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        try {
            sqLiteDatabase.execSQL(CREATE_TABLE_QUIZ);
            sqLiteDatabase.execSQL(CREATE_TABLE_NOTIFICATION);
            sqLiteDatabase.execSQL(CREATE_TABLE_INDEX);
            Log.d(TAG, "CREATED");
        } catch (SQLException e){
            Log.d(TAG, e.getMessage());
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Only the quiz and notification tables are dropped, so the index table and its rows
        // survive the upgrade, and onCreate then skips it because of IF NOT EXISTS. The old and
        // new version numbers are not checked, so every upgrade does the same thing.
        sqLiteDatabase.execSQL(DROP_ITEM);
        sqLiteDatabase.execSQL(DROP_NOTIFICATION);
        Log.d(TAG, "UPGRADED");
        onCreate(sqLiteDatabase);
    }

    //Insert Questions
    public boolean AddQuestions(ModelQuestion modelQuestion){
        // Returns true only when the insert succeeds; a duplicate id makes insert report -1 and
        // the method return false.
        boolean insertData = false;
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        //id, ques, op_one, op_two, op_three, op_four, correct_ans, by_user_ans
        values.put(ITEM_ID, modelQuestion.getId());
        values.put(ITEM_QUES, modelQuestion.getQues());
        values.put(ITEM_OP1, modelQuestion.getA());
        values.put(ITEM_OP2, modelQuestion.getB());
        values.put(ITEM_OP3, modelQuestion.getC());
        values.put(ITEM_OP4, modelQuestion.getD());
        values.put(ITEM_CORRECT, modelQuestion.getCorrect());
        // New rows start with "N/A" as the user's answer and fixed values 7, 8 and 5 for the three
        // status columns; the strings are stored as integers through the columns' INTEGER
        // affinity. Because 7 is none of 0, 1 or 2, an untouched question counts in Result's total
        // but not as right, wrong or skipped.
        values.put(ITEM_ANS_BY_USER, "N/A");
        values.put(ITEM_ANS_STAT, "7");
        values.put(ITEM_Q_STAT, "8");
        values.put(ITEM_ANS_POS, "5");
        try {
            if (db.insert(TABLE_QUIZ, null, values) != -1) {
                insertData = true;
                msg = "saved successfully";
                Log.d(TAG, msg);
            } else {
                msg = "unable to save";
                Log.d(TAG, msg);
            }
            // The handle is closed after the insert; the next getWritableDatabase call reopens it.
            db.close();
        } catch (SQLException e) {

            e.getMessage();
        }
        return insertData;
    }

    //Add Notification
    public boolean addNotification(ModelNotification item){
        // n_id is left out so AUTOINCREMENT assigns it, and status 0 puts the new row in the
        // unread count of unreadNotification.
        boolean insertData = false;
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        //("iit_notification(n_id INTEGER PRIMARY KEY AUTOINCREMENT, n_title TEXT not null, n_msg TEXT not null, n_type INTEGER not null, n_image TEXT not null, n_status INTEGER not null, n_time TEXT not null)";

        values.put(N_TITLE, item.getTitle());
        values.put(N_MSG, item.getMsg());
        values.put(N_IMAGE, item.getImage());
        values.put(N_TYPE, item.getType());
        values.put(N_STATUS, 0);
        values.put(N_TIME, Utils.CurrentDateTime());

        try {
            if (db.insert(TABLE_NOTIFICATION, null, values) != -1) {
                insertData = true;
            }
            db.close();
        } catch (SQLException e) {

            e.getMessage();
        }
        return insertData;

    }


    //Insert Index
    public boolean AddIndex(String iIndex){
        // The value arrives as text; the column's REAL affinity turns numeric text such as "12.5"
        // into the number 12.5, which getSumofIndex can then add up.
        boolean insertData = false;
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(INDEX, iIndex);
        try {
            if (db.insert(TABLE_INDEX, null, values) != -1) {
                insertData = true;
                msg = "Index saved successfully";
                Log.d(TAG, msg);
            } else {
                msg = "Unable to save Index";
                Log.d(TAG, msg);
            }
            db.close();
        } catch (SQLException e) {

            e.getMessage();
        }
        return insertData;
    }



    //Recreate Questions
    public void CreateNewQuestions(){
        // Dropping and recreating empties the quiz table, removing every question along with its
        // saved answer and status; the other two tables already exist, so onCreate leaves them
        // untouched.
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL(DROP_ITEM);
        onCreate(db);
    }

    /**
     * Empties the notification table, so unreadNotification and totalNotification both return 0
     * afterwards.
     */
    public void createNotification(){
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL(DROP_NOTIFICATION);
        onCreate(db);

    }


    /**
     * Counts rows by loading them all into a cursor and taking getCount; an empty table gives 0.
     */
    public int TotalQuestion(){
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_QUIZ, null);
        int totalQues = cursor.getCount();
        cursor.close();
        return totalQues;
    }

    /**
     * Matches the row by id bound as a string; if no row has that id, nothing changes and no error
     * is raised. The same pattern applies to the update methods below.
     */
    public void updateRightAnswer(String rightAnswer, String Id){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(ITEM_CORRECT, rightAnswer);
        db.update(TABLE_QUIZ, values, ITEM_ID + " = ?", new String[]{Id});
    }

    /**
     * Result and Correct count 1 as right, 0 as wrong and 2 as skipped, so those are the values
     * that affect the score.
     */
    public void usersAnswer(int ansStat, String Id){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(ITEM_ANS_STAT, ansStat);
        db.update(TABLE_QUIZ, values, ITEM_ID + " = ?", new String[]{Id});
    }

    /**
     * The value written here comes back as getQuestion's q_stat, read from column position 9.
     */
    public void questionAnswer(int ansStat, String Id){
        Log.d("Status", String.valueOf(ansStat));
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(ITEM_Q_STAT, ansStat);
        db.update(TABLE_QUIZ, values, ITEM_ID + " = ?", new String[]{Id});

    }

    /**
     * Read back as ans_pos from column position 10 by getQuestion and getQuestionAt.
     */
    public void positionAnswer(int ansPos, String Id){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(ITEM_ANS_POS, ansPos);
        db.update(TABLE_QUIZ, values, ITEM_ID + " = ?", new String[]{Id});
    }

    /**
     * Replaces the "N/A" that AddQuestions stores when it inserts the row.
     */
    public void answerByUser(String answer, String Id) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(ITEM_ANS_BY_USER, answer);
        db.update(TABLE_QUIZ, values, ITEM_ID + " = ?", new String[]{Id});
    }

    /**
     * Writes 0, the same value addNotification stores and unreadNotification counts;
     * updateReadNotify is the method that writes 1.
     */
    public void updateRead(String Id){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(N_STATUS, 0);
        db.update(TABLE_NOTIFICATION, values, N_ID + " = ?", new String[]{Id});
    }

    /**
     * True when at least one row was deleted; an id with no matching row gives false.
     */
    public boolean delFavourite(String id){
        SQLiteDatabase db = getWritableDatabase();
        return db.delete(TABLE_QUIZ,ITEM_ID + " = ?", new String[]{id}) > 0;
    }


//Result Start
    public ModelResult Result(){
        // Runs four queries on the quiz table: every row, then rows with user_ans equal to 1, 0
        // and 2. For example, 10 questions with 6 answered right, 2 wrong, 1 skipped and 1
        // untouched give total 10, right 6, wrong 2, skip 1.
        ModelResult model = new ModelResult();
        SQLiteDatabase db = getWritableDatabase();

        //Total cursor
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_QUIZ, null);
        model.setTotal(cursor.getCount());
        cursor.close();

        String ansStatQry = ITEM_ANS_STAT + " = 1";
        Cursor crsRight = db.rawQuery("SELECT * FROM " + TABLE_QUIZ + " Where " + ansStatQry, null);
        model.setRight(crsRight.getCount());
        crsRight.close();

        ansStatQry = ITEM_ANS_STAT + " = 0";
        Cursor crsWrong = db.rawQuery("SELECT * FROM " + TABLE_QUIZ + " Where " + ansStatQry, null);
        model.setWrong(crsWrong.getCount());
        crsWrong.close();

        ansStatQry = ITEM_ANS_STAT + " = 2";
        Cursor crsSkip = db.rawQuery("SELECT * FROM " + TABLE_QUIZ + " Where " + ansStatQry, null);
        model.setSkip(crsSkip.getCount());

        crsSkip.close();

        return model;
    }

    public int unreadNotification(){
        SQLiteDatabase db = getWritableDatabase();

        String ansStatQry = N_STATUS + " = 0";
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NOTIFICATION + " Where " + ansStatQry, null);
        int total = cursor.getCount();
        cursor.close();
        return total;

    }

    /**
     * Status 1 takes the row out of unreadNotification's count; any exception is printed and
     * swallowed, so a failed update leaves the row unread without the caller knowing.
     */
    public void updateReadNotify(String id){
        try {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(N_STATUS, 1);
            db.update(TABLE_NOTIFICATION, values, N_ID + " = ?", new String[]{id});
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public int totalNotification(){
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NOTIFICATION, null);
        int total = cursor.getCount();
        cursor.close();
        return total;
    }

    /**
     * Gives the same number as Result's right count, user_ans equal to 1.
     */
    public int Correct(){
        SQLiteDatabase db = getWritableDatabase();

        String ansStatQry = ITEM_ANS_STAT + " = 1";
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_QUIZ + " Where " + ansStatQry, null);
        int total = cursor.getCount();
        cursor.close();
        return total;
    }

    /**
     * Counts rows with user_ans equal to 0, the same figure as Result's wrong count, and returns
     * it as decimal text.
     */
    public String Total(){
        SQLiteDatabase db = getWritableDatabase();

        String ansStatQry = ITEM_ANS_STAT + " = 0";
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_QUIZ + " Where " + ansStatQry, null);
        String total = String.valueOf(cursor.getCount());
        cursor.close();
        return total;
    }

//Result end

    //Get Questions
    public List<ModelQuestion> getQuestion(){
        // Returns questions in ascending id order and an empty list when the table has no rows.
        List<ModelQuestion> modelItem = new ArrayList<ModelQuestion>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(READ_ITEM, null);
        if ((cursor.getCount() > 0) && cursor.moveToFirst()) {
            do {
                //Reading row content into ModelQuestion
                ModelQuestion item = new ModelQuestion();
                //id, ques, op_one, op_two, op_three, op_four, correct_ans, by_user_ans
                item.setId(cursor.getString(0));
                item.setQues(cursor.getString(1));
                item.setA(cursor.getString(2));
                item.setB(cursor.getString(3));
                item.setC(cursor.getString(4));
                item.setD(cursor.getString(5));
                item.setCorrect(cursor.getString(6));
                item.setAns_by_user(cursor.getString(7));
                // Position 8, user_ans, is skipped, so the returned models do not carry the right,
                // wrong or skip status.
                item.setQ_stat(cursor.getInt(9));
                item.setAns_pos(cursor.getInt(10));
                modelItem.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return modelItem;
    }

    /**
     * Returns notifications newest first and an empty list when there are none.
     */
    public List<ModelNotification> getNotification(){
        List<ModelNotification> modelItem = new ArrayList<ModelNotification>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(READ_NOTIFICATION, null);
        if ((cursor.getCount() > 0) && cursor.moveToFirst()) {
            do {
                //Reading row content into ModelNotification
                ModelNotification item = new ModelNotification();
                //iit_notification(n_id INTEGER PRIMARY KEY AUTOINCREMENT, n_title TEXT not null, n_msg TEXT not null, n_type INTEGER not null, n_image TEXT not null, n_status INTEGER not null, n_time TEXT not null)";
                item.setNotification(cursor.getString(0),cursor.getString(1),cursor.getString(2),cursor.getString(4),
                                     cursor.getInt(3),cursor.getInt(5),cursor.getString(6));

                modelItem.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return modelItem;
    }


    //Get Index

    public String getSumofIndex(){
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(SUM_QUERY, null);
        String sum = "";
        if ((cursor.getCount() > 0) && cursor.moveToFirst()) {
            do {
                sum = cursor.getString(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return sum;
    }



    /**
     * The cursor starts before the first row and move is relative, so position 1 lands on the
     * first question in id order and position 3 on the third. Position 0, or a position past the
     * last row, leaves the cursor off a row, and the getString calls then throw.
     */
    public ModelQuestion getQuestionAt(int position){
        Log.d("Data", "Ques: " + position);
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(READ_ITEM, null);
        cursor.move(position);
        ModelQuestion item = new ModelQuestion();
        //id, ques, op_one, op_two, op_three, op_four, correct_ans, by_user_ans
        item.setId(cursor.getString(0));
        item.setQues(cursor.getString(1));
        item.setA(cursor.getString(2));
        item.setB(cursor.getString(3));
        item.setC(cursor.getString(4));
        item.setD(cursor.getString(5));
        item.setCorrect(cursor.getString(6));
        item.setAns_by_user(cursor.getString(7));
        item.setQ_stat(cursor.getInt(9));
        item.setAns_pos(cursor.getInt(10));
        cursor.close();
        return item;
    }


}
