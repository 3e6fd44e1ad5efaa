package com.ralnoza.writer;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Note storage. EasyPadStorage holds the notes, details holds the profile rows. The show* lists
 * read the table in the same order as the "select * from EasyPadStorage" cursors of MainActivity,
 * so index i of each list is row i there; sortNotes keeps the stored rows in the chosen order.
 */
public class SaveN extends SQLiteOpenHelper {

    public SaveN(Context context) {
        super(context, "EasyPad.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // stamp is the note's insertion number, given by sortNotes, so "newest first" survives a
        // reorder that changes the rowids.
        db.execSQL("CREATE TABLE EasyPadStorage (title TEXT, body TEXT, color TEXT, stamp INTEGER)");
        db.execSQL("CREATE TABLE details (image BLOB, name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void checkDatabaseVersion() {
        getWritableDatabase();
    }

    public ArrayList<String> showTitle() {
        return show("title");
    }

    public ArrayList<String> showBody() {
        return show("body");
    }

    public ArrayList<String> showCol() {
        return show("color");
    }

    private ArrayList<String> show(String column) {
        ArrayList<String> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("select * from EasyPadStorage", null);
        while (cursor.moveToNext()) {
            list.add(cursor.getString(cursor.getColumnIndex(column)));
        }
        cursor.close();
        return list;
    }

    public void deleteThis(String title) {
        getWritableDatabase().delete("EasyPadStorage", "title=?", new String[]{title});
    }

    public void updateC(String oldTitle, String title, String body, String color) {
        getWritableDatabase().execSQL("UPDATE EasyPadStorage SET title=?, body=?, color=? WHERE title=?",
                new Object[]{title, body, color, oldTitle});
    }

    public long idreturn() {
        return DatabaseUtils.longForQuery(getReadableDatabase(),
                "SELECT IFNULL(MAX(rowid), 0) FROM EasyPadStorage", null);
    }

    /**
     * Rewrites the rows in the order of a SORT code: 1 insertion order, 2 newest first,
     * 3 alphabetic by title.
     */
    public void sortNotes(int sort) {
        String order = sort == 2 ? "stamp DESC" : sort == 3 ? "title COLLATE NOCASE, stamp" : "stamp";
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.execSQL("UPDATE EasyPadStorage SET stamp=rowid WHERE stamp IS NULL");
            long last = idreturn();
            db.execSQL("INSERT INTO EasyPadStorage (title, body, color, stamp) "
                    + "SELECT title, body, color, stamp FROM EasyPadStorage ORDER BY " + order);
            db.execSQL("DELETE FROM EasyPadStorage WHERE rowid<=?", new Object[]{last});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
