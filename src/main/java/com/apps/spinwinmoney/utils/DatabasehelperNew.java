/*
 * Manages a prebuilt SQLite file named "android.db" that ships in the app's assets. The
 * constructor computes the file's path under the app's databases directory and creates that
 * directory. createDataBase copies the asset there when the file cannot be opened, and
 * openDataBase opens it into the db field, which close releases. The query methods read the GK and
 * word tables into QuizQuestionlist and Vocabullary lists through the helper's own
 * getReadableDatabase connection. onCreate and onUpgrade are empty, so the tables exist only after
 * the asset has been copied; createDataBase should therefore run before any query.
 */
package com.apps.spinwinmoney.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.apps.spinwinmoney.models.Vocabullary;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DatabasehelperNew extends SQLiteOpenHelper {
    public static final String TAG = DatabasehelperNew.class.getSimpleName();
    /**
     * Full path of the database file, set in the constructor and used by checkDataBase to test
     * whether the file opens.
     */
    String outFileName = "";
    /**
     * Handle opened by openDataBase, separate from the connection that getReadableDatabase
     * manages; close() releases both.
     */
    private SQLiteDatabase db;
    private final Context myContext;
    private String DB_PATH;
    static String DB_NAME = "android.db";
    public static int flag;


    public DatabasehelperNew(Context context) {

        super(context, DB_NAME, null, 1);
        this.myContext = context;

        // For package com.apps.spinwinmoney this gives
        // "/data/data/com.apps.spinwinmoney/databases/", and outFileName then ends in
        // "databases/android.db".
        DB_PATH = "/data/data/" + myContext.getPackageName() + "/databases/";
        Log.e(TAG, "DatabasehelperNew: DB_PATH " + DB_PATH);
        outFileName = DB_PATH + DB_NAME;


        File file = new File(DB_PATH);
        Log.e(TAG, "DatabasehelperNew: " + file.exists());
        // mkdir creates only the last directory level and returns false rather than throwing if it
        // cannot.
        if (!file.exists()) {
            file.mkdir();

        }

    }

    /**
     * If checkDataBase reports that the file could not be opened, it has already attempted one
     * copy. This path then lets SQLiteOpenHelper create the file and copies the asset over it
     * again. A copy failure here surfaces as an Error, not as the declared IOException.
     */
    public void createDataBase() throws IOException {

        boolean dbExist = checkDataBase();
        if (!dbExist) {
            getReadableDatabase();
            try {
                copyDataBase();
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Returns true only when the file opens read-write, closing that handle at once. On
     * SQLiteException it copies the asset and just logs any IOException. It still returns false in
     * that case, which makes createDataBase copy again.
     */
    private boolean checkDataBase() {
        SQLiteDatabase localDataBase = null;
        try {
            localDataBase = SQLiteDatabase.openDatabase(outFileName, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (SQLiteException e) {
            //database does't exist yet.
            try {
                copyDataBase();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        if (localDataBase != null) {
            localDataBase.close();
        }

        return localDataBase != null;
    }

    /**
     * Streams the asset in 1024-byte chunks. Any IOException is logged and passed on to the
     * caller, and both streams are closed either way.
     */
    private void copyDataBase() throws IOException {
        Log.i("Database",
                "New database is being copied to device!");
        byte[] buffer = new byte[1024];
        OutputStream myOutput = null;
        int length;
        InputStream myInput = null;
        try {
            myInput = myContext.getAssets().open(DB_NAME);
            // FileOutputStream truncates any existing file at this path, so the asset fully
            // replaces what the helper created.
            myOutput = new FileOutputStream(DB_PATH + DB_NAME);
            // read returns -1 at the end of the asset, which ends the loop. Only the bytes
            // actually read are written, so a 2500-byte asset goes out as 1024, 1024 and 452.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.close();
            myOutput.flush();
            myInput.close();
            Log.i("Database",
                    "New database has been copied to device!");
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (myInput != null) {
                myInput.close();
            }
            if (myOutput != null) {
                myOutput.close();
            }
        }


    }

    /**
     * Nothing to create here, because the schema and rows come from the copied asset.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * No migration is applied; the database content changes only through the asset copy.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Throws SQLException if the file does not exist yet, so createDataBase must have run first.
     */
    public void openDataBase() throws SQLException {
        db = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                SQLiteDatabase.OPEN_READWRITE);

        Log.e(TAG, "openDataBase: Open " + db.isOpen());
    }


    /**
     * Closes the handle from openDataBase before letting SQLiteOpenHelper close its own
     * connection.
     */
    @Override
    public synchronized void close() {
        if (db != null)
            db.close();
        super.close();
    }


    /**
     * A null where-clause makes delete remove every row of Cart_Master; the returned row count is
     * discarded.
     */
    public void deleteViewCart() {
        SQLiteDatabase sqldb = this.getWritableDatabase();
        sqldb.delete("Cart_Master", null, null);
    }

    /**
     * Counts by fetching every row of word and reading the cursor's row count, closing the cursor
     * before returning.
     */
    public int getCount() {
        String countQuery = "SELECT  * FROM word";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Builds one QuizQuestionlist per GK row in query order; an empty table yields an empty list,
     * never null.
     */
    public ArrayList<QuizQuestionlist> getQuizQuestionlists() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<QuizQuestionlist> quizQuestionlistArrayList = new ArrayList<>();

        String selectQuery = "SELECT  ID, Que, A, B, C, D, ans  FROM GK";
        Cursor cursor = db.rawQuery(selectQuery, null);
        QuizQuestionlist quizQuestionlist;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {

                    quizQuestionlist = new QuizQuestionlist();
                    quizQuestionlist.setStrQuestion(cursor.getString(cursor.getColumnIndex("Que")));
                    quizQuestionlist.setStrAns_A(cursor.getString(cursor.getColumnIndex("A")));
                    quizQuestionlist.setStrAns_B(cursor.getString(cursor.getColumnIndex("B")));
                    quizQuestionlist.setStrAns_C(cursor.getString(cursor.getColumnIndex("C")));
                    quizQuestionlist.setStrAns_D(cursor.getString(cursor.getColumnIndex("D")));
                    quizQuestionlist.setRightAns(cursor.getString(cursor.getColumnIndex("ans")));
                    // Column 0 is ID because ID is listed first in the SELECT.
                    quizQuestionlist.setId(cursor.getInt(0));
                    Log.e(TAG, "getCartItem Q : " + quizQuestionlist.getStrQuestion());
                    quizQuestionlistArrayList.add(quizQuestionlist);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return quizQuestionlistArrayList;
    }



    /**
     * Builds one Vocabullary per row of word, using the same cursor pattern as
     * getQuizQuestionlists; an empty table yields an empty list.
     */
    public ArrayList<Vocabullary> getVocabullarys() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<Vocabullary> vocabullaryArrayList = new ArrayList<>();

        String selectQuery = "SELECT  MainPk, Spelling, Description, LongDesc  FROM word";
        Cursor cursor = db.rawQuery(selectQuery, null);
        Vocabullary vocabullary;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {

                    vocabullary = new Vocabullary();
                    vocabullary.setSpelling(cursor.getString(cursor.getColumnIndex("Spelling")));
                    vocabullary.setDescription(cursor.getString(cursor.getColumnIndex("Description")));
                    vocabullary.setLongDesc(cursor.getString(cursor.getColumnIndex("LongDesc")));
                    // Column 0 is MainPk, the first column in the SELECT.
                    vocabullary.setId(cursor.getInt(0));
                    Log.e(TAG, "getCartItem Q : " + vocabullary.getSpelling());
                    vocabullaryArrayList.add(vocabullary);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return vocabullaryArrayList;
    }


}
