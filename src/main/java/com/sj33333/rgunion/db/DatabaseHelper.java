/*
 * On first creation, runs the statements from Table.getTableString(). It then builds a CREATE
 * TABLE IF NOT EXISTS for every table name from its field list and primary key, so a table the
 * first step already made is left as it is.
 */
package com.sj33333.rgunion.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local copy of the server's tables (see Table). Columns hold text, as DataSynchronous stores it.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "rgunion.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String sql : Table.getTableString()) {
            db.execSQL(sql);
        }
        for (String table : Table.getTableNames()) {
            // Names are quoted: "describe" is an SQL keyword.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + table + "\" (");
            String[] fields = (String[]) Table.getFieldsByTbName(table);
            // Columns get no declared type; for fields a, b and key a this yields CREATE TABLE IF
            // NOT EXISTS "t" ("a", "b", PRIMARY KEY ("a")).
            for (int i = 0; i < fields.length; i++) {
                sql.append(i > 0 ? ", " : "").append('"').append(fields[i]).append('"');
            }
            String pk = Table.getPkName(table);
            // An empty key name adds no PRIMARY KEY clause.
            if (!pk.isEmpty()) {
                sql.append(", PRIMARY KEY (\"").append(pk).append("\")");
            }
            db.execSQL(sql.append(')').toString());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }
}
