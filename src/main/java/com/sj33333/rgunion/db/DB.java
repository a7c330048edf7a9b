/*
 * Thin wrapper over a SQLiteDatabase from DatabaseHelper: call open first, then insert, delete,
 * update or query, then close. query(Map) reads the entries table, columns, selection,
 * selectionArgs, groupBy, having, orderBy and limit from a map and passes them to
 * SQLiteDatabase.query, with any absent entry as null.
 */
package com.sj33333.rgunion.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.Map;

public class DB {
    private DatabaseHelper DBHelper;
    private SQLiteDatabase db;
    private final Context context;
    private static String TAG = "coupon";

    public DB(Context ctx){
        this.context = ctx;
        DBHelper = new DatabaseHelper(context);
    }

    public DB open(String rw) throws SQLException{
        Log.d(TAG , "db open");
        // Only the exact string "read" gives a readable database; any other non-null value opens
        // it writable, as the no-argument open does.
        if (rw.equals("read")){
            db = DBHelper.getReadableDatabase();
        }else{
            db = DBHelper.getWritableDatabase();
        }
        return this;
    }

    public DB open() throws SQLException{
        db = DBHelper.getWritableDatabase();
        return this;
    }

    public void close(){
        // Closing the helper also closes the database it handed out, so open must be called again
        // before further use.
        if(DBHelper!= null)
            DBHelper.close();
    }

    public long insert(String tableName , ContentValues values){
        return db.insert(tableName, null, values);
    }

    public boolean delete (String tableName , String whereClause , String[] whereArgs){
        return db.delete(tableName, whereClause, whereArgs) > 0;
    }

    public Cursor query(Map map) {

        String table = null;
        String orderBy = null;
        String having =null;
        String groupBy = null;
        String[] selectionArgs = null;
        String selection = null;
        String[] columns = null;
        String limit = null;

        try {
            table = this.condition(map , "table");
            orderBy = this.condition(map,"orderBy");
            having = this.condition(map , "having");
            groupBy = this.condition(map , "groupBy");
            selectionArgs = this.conditionForArray(map , "selectionArgs");
            selection = this.condition(map , "selection");
            columns = this.conditionForArray(map, "columns");
            limit = this.condition(map, "limit");

        } catch (Exception e) {

            e.printStackTrace();
        }

        // Entries absent from the map arrive as null, which SQLiteDatabase.query treats as an
        // omitted clause.
        return db.query(table, columns,selection, selectionArgs,groupBy, having, orderBy, limit);
    }
    public int update(String table ,ContentValues values ,String whereClause , String[] whereArgs){
        return db.update(table, values, whereClause, whereArgs);
    }

    public String condition(Map map , String key){
        String s = null;
        try {
            // An absent key makes toString throw, which is caught, so null is returned; other
            // values become text, e.g. Integer 20 becomes "20".
            s = map.get(key).toString();
        } catch (Exception e) {
        }
        return s;
    }

    public String[] conditionForArray(Map map , String key){
        String[] s = null;
        try {
            // A value that is not a String[] fails the cast and also yields null.
            s = (String[]) map.get(key);
        } catch (Exception e) {
        }
        return s;
    }
    public Cursor query(String sql){
        return	db.rawQuery(sql, null);
    }
}
