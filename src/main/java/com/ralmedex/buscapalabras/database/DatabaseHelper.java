/*
 * Owns the game's SQLite file, builds it from a raw SQL resource the first time it is created, and
 * serves cursors over levels and records plus updates of their progress. open() must be called
 * before any query or update, since all of them use the field it sets.
 */
package com.ralmedex.buscapalabras.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralmedex.buscapalabras.R;

import java.io.InputStream;
import java.util.Scanner;

/**
 * The levels and their puzzles (records), created from res/raw/levels.sql on first open.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private final Context context;
    private SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        super(context, "buscapalabras.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every ';' ends a statement here, so the SQL file must not hold a ';' inside a quoted
        // value; blank pieces, such as the text after the last ';', are skipped.
        try (InputStream in = context.getResources().openRawResource(R.raw.levels);
             Scanner statements = new Scanner(in, "UTF-8").useDelimiter(";")) {
            while (statements.hasNext()) {
                String statement = statements.next().trim();
                if (!statement.isEmpty()) {
                    db.execSQL(statement);
                }
            }
        } catch (java.io.IOException e) {
            // The unchecked exception escapes onCreate, whose work SQLiteOpenHelper runs in a
            // transaction, so creation is rolled back rather than left half built.
            throw new IllegalStateException("Could not read the levels", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // version 1 is the only one so far
    }

    public void open() {
        database = getWritableDatabase();
    }

    public Cursor getLevels() {
        return database.rawQuery("SELECT _id, name, locked FROM levels ORDER BY _id", null);
    }

    public Cursor getRecords(int levelId) {
        return database.rawQuery("SELECT * FROM records WHERE level_id = ? ORDER BY _id",
                new String[]{String.valueOf(levelId)});
    }

    // The record of the level that follows the given one, or none
    public Cursor getNextRecord(int levelId, int recordId) {
        // Within the same level, this picks the record with the next higher _id; after the level's
        // last record the cursor is empty.
        return database.rawQuery("SELECT * FROM records WHERE level_id = ? AND _id > ? ORDER BY _id LIMIT 1",
                new String[]{String.valueOf(levelId), String.valueOf(recordId)});
    }

    public void markRecordPlayed(int recordId) {
        ContentValues values = new ContentValues();
        values.put("solved", 1);
        database.update("records", values, "_id = ?", new String[]{String.valueOf(recordId)});
    }

    // True for an existing level that is still locked
    public boolean isLevelLocked(int levelId) {
        // Counts rows with this id and locked = 0; unlockLevel writes 1, so after unlockLevel the
        // same id gives false, and an unknown id gives false too.
        return DatabaseUtils.queryNumEntries(database, "levels", "_id = ? AND locked = 0",
                new String[]{String.valueOf(levelId)}) > 0;
    }

    public void unlockLevel(int levelId) {
        ContentValues values = new ContentValues();
        values.put("locked", 1);
        database.update("levels", values, "_id = ?", new String[]{String.valueOf(levelId)});
    }

    // Stores the first result of a record; a replay keeps it and gives false
    public boolean saveResult(int recordId, long time, int points) {
        ContentValues values = new ContentValues();
        values.put("solved_time", time);
        values.put("score", points);
        // update returns the number of changed rows: 1 on the first save, 0 on a replay or for an
        // unknown id.
        return database.update("records", values, "_id = ? AND solved_time = 0",
                new String[]{String.valueOf(recordId)}) > 0;
    }
}
