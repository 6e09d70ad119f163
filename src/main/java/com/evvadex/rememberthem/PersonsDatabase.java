/*
 * Keeps people in one SQLite table with an auto-increment id, a name and a type string, and offers
 * a random pick, a filter by type, an insert and a delete by id.
 */
package com.evvadex.rememberthem;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PersonsDatabase extends SQLiteOpenHelper
{

    public PersonsDatabase(Context context)
    {
        super(context, "WeRemember5.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL("create table PEOPLE(ID INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT, TYPE TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Any version change drops the table, so all stored people are lost before the empty table
        // is recreated.
        db.execSQL("DROP TABLE IF EXISTS PEOPLE");
        onCreate(db);
    }

    public Cursor selectRandomName()
    {
        // The cursor holds at most one row, and none when the table is empty; the caller must
        // close it.
        return getWritableDatabase().rawQuery("select NAME from PEOPLE order by random() limit 1", null);
    }

    public Cursor selectByType(String type)
    {
        return getWritableDatabase().rawQuery("select * from PEOPLE where TYPE = ?", new String[]{type});
    }

    public boolean insertPerson(String name, String type)
    {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("NAME", name);
        cv.put("TYPE", type);
        long result = sqLiteDatabase.insert("PEOPLE", null, cv);
        // SQLite insert returns -1 on failure and otherwise the new row id.
        return result != -1;
    }

    public Integer deletePerson(String id) {
        // ID is the primary key, so a match deletes one row and returns 1, while an unknown id
        // returns 0.
        return getWritableDatabase().delete("PEOPLE", "ID = ?", new String[]{id});
    }

}
