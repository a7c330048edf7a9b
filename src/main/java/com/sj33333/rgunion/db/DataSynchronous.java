/*
 * Mirrors remote data into local SQLite tables and reads them back through map-driven queries.
 * updateByModule and updateByTbName fetch one module's rows through RemoteDataHandler, empty the
 * matching table and insert the rows; updates does this for each name from Table.getTableNames and
 * stops at the first failure. getDataList, getAll, getRow and getValue each pass the caller's map
 * through initMap, which resolves the table and adds an equality selection, ordering, paging and,
 * when asked, grouping and columns, then run it through DB.
 */
package com.sj33333.rgunion.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.sj33333.rgunion.beans.PostData;
import com.sj33333.rgunion.common.Common;
import com.sj33333.rgunion.handler.RemoteDataHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DataSynchronous {
	private Context context;
    private DatabaseHelper dbHelp ;
    private SQLiteDatabase db;
    
    public DataSynchronous(Context context){
    	this.dbHelp = new DatabaseHelper(context); 
    	this.context = context;  
    }
 // 通过模块名更新
    public boolean updateByModule(String module,Integer listRows,
    		String where){
    	String table = Table.getTbNameByModule(module);
    	db = this.dbHelp.getWritableDatabase();
    	List<Map<String, Object>> data_list ;
    	if (listRows == null || listRows.equals(null)){
			listRows = 200;
		}
		RemoteDataHandler hr = new RemoteDataHandler();
		
		// The server is asked for the module's rows in ascending order, listRows at a time, which
		// is 200 when the caller passes null.
		PostData post = new PostData().add("m", module).add("_sort", "asc")
				.add("listRows", "" + listRows);		
		
		Map<String, Object> map = hr.getData(post.getMap());
		
		if (map.get("list") != null) {
			data_list = (List) map.get("list");			
		}else{
			// No list came back: the local copy stays as it is and the update fails.
			return false;
		}
		
		// The table is emptied only after a list has arrived, then refilled from it, so it mirrors
		// the latest fetch.
		db.delete(table, null, null);
		
		String[] fields = (String[]) Table.getFieldsByTbName(table);		
		List cvlist = Common.ListToContentValues(data_list, fields);
		
		Log.d("nimei", table+" size: "+cvlist.size());
		
		for (int i = 0; i < cvlist.size(); i++) {
			ContentValues cv = (ContentValues) cvlist.get(i);
			db.insert(table, null, cv); 
		}
		
		return true;   	
    }
    
    public boolean updateByTbName(String table,Integer listRows,
    		String where){
    	// Same flow as updateByModule, but the module name is looked up from the table name.
    	String module = Table.getModuleByTbName(table);
    	db = this.dbHelp.getWritableDatabase();
    	List<Map<String, Object>> data_list ;
    	if (listRows == null || listRows.equals(null)){
			listRows = 200;
		}
		RemoteDataHandler hr = new RemoteDataHandler();
		
		PostData post = new PostData().add("m", module).add("_sort", "asc")
				.add("listRows", "" + listRows);		
		
		Map<String, Object> map = hr.getData(post.getMap());
		
		if (map.get("list") != null) {
			data_list = (List) map.get("list");			
		}else{
			// No list came back: the local copy stays as it is and the update fails.
			return false;
		}
		
		db.delete(table, null, null);
		
		String[] fields = (String[]) Table.getFieldsByTbName(table);		
		List cvlist = Common.ListToContentValues(data_list, fields);
		
		Log.d("nimei", table+" size: "+cvlist.size());
		
		for (int i = 0; i < cvlist.size(); i++) {
			ContentValues cv = (ContentValues) cvlist.get(i);
			db.insert(table, null, cv); 
		}
		
		return true;   	
    }
    
    public boolean updates(){
    	String[] table_names = Table.getTableNames();
    	boolean isSuccessed = true;
    	
    	for (int i = 0; i < table_names.length; i++) {
			// A failure stops the loop: tables earlier in the list stay refreshed, later ones keep
			// their old rows.
			if(!this.updateByTbName(table_names[i], null, null)){
				Log.d("nimei", table_names[i]+"更新失败，更新终止");
				isSuccessed = false;
				break;
			}else{
				Log.d("nimei", table_names[i]+"更新成功");
			}
		}
    	
    	return isSuccessed;
    }
    
    

	public Map<String, Object> getDataList(Map map) {
		Map<String, Object> mapData = new HashMap<String, Object>();
		// 默认状态为1
		if (map.get("status") == null) {
			// The caller's map is changed in place; status filters rows only if it is one of the
			// table's fields.
			map.put("status", "1");
		}

		map = this.initMap(map);

		try {
			DB mDB = new DB(context);

			mDB.open("read");

			Cursor lCursor = mDB.query(map);

			List<Map<String, Object>> list = Common.converCursorToList(lCursor,
					(String[]) Table.getFieldsByTbName(map.get("table")
							.toString()));

			// The count query keeps the same selection but swaps columns for count(1) and drops
			// the limit, so count covers all pages: 57 matches with listRows 20 and p 3 give 17
			// rows in list and count 57.
			String[] counts = { "count(1) as count" };
			map.put("columns", counts);

			if (map.get("limit") != null)
				map.remove("limit");

			Cursor cCursor = mDB.query(map);
			Integer count = 0;
			if (cCursor.moveToNext() && cCursor.getString(0) != null) {
				count = Integer.parseInt(cCursor.getString(0));
			}
			cCursor.close();
			mDB.close();

			mapData.put("status", 1);
			mapData.put("info", null);
			mapData.put("list", list);
			mapData.put("count", count);

		} catch (Exception e) {
			mapData.put("status", 0);
			mapData.put("info", e.getMessage());
			mapData.put("list", null);
			mapData.put("count", 0);
		} finally {
			// Removing columns afterwards keeps the count column out of the caller's map;
			// selection, limit and the other added keys stay.
			map.remove("columns");
		}
		// p and listRows come back as initMap normalised them, so a request without either reports
		// p "1" and listRows 20.
		mapData.put("p", map.get("p") == null ? null : map.get("p"));
		mapData.put("listRows", map.get("listRows") != null ? map
				.get("listRows") : null);
		return mapData;
	}

	/**
	 * Paging defaults apply here as well, so without p and listRows at most the first 20 rows come
	 * back.
	 */
	public List getAll(Map map) {
		map = this.initMap(map);

		DB mDB = new DB(context);
		mDB.open("read");

		Cursor cursor = mDB.query(map);

		List<Map<String, Object>> list = Common.converCursorToList(cursor,
				(String[]) Table.getFieldsByTbName(map.get("table").toString()));
		mDB.close();

		return list;
	}

	public Map<String, Object> getRow(Map map) {
		if (map.get("listRow") != null) {
			map.remove("listRow");
			map.put("listRow", 1);
		}

		map = this.initMap(map);

		DB mDB = new DB(context);
		mDB.open("read");

		Cursor cursor = mDB.query(map);

		List<Map<String, Object>> list = Common.converCursorToList(cursor,
				(String[]) Table.getFieldsByTbName(map.get("table").toString()));
		mDB.close();

		return list != null && !list.isEmpty() ? list.get(0) : new HashMap<String, Object>();
	}

	public String getValue(Map map) {
		map = this.initMap(map);

		DB mDB = new DB(context);
		mDB.open("read");

		String value = "";
		Cursor cursor = mDB.query(map);
		// Column 0 of the first row; use _field to choose it, e.g. _field "a,b" returns a. No
		// match or a NULL value gives "".
		if (cursor.moveToNext() && cursor.getString(0) != null) {
			value = cursor.getString(0);
		}
		cursor.close();
		mDB.close();
		return value;
	}

	/**
	 * 根据模块名或表名补全查询条件：表字段作为等值条件，p/listRows 转为 limit，
	 * _group 转为 groupBy，_field 转为 columns。
	 */
	@SuppressWarnings("unchecked")
	public Map initMap(Map map) {
		// A module in m overrides any table given directly.
		if (map.get("m") != null) {
			map.put("table", Table.getTbNameByModule(map.get("m").toString()));
		}

		if (map.get("table") == null) {
			// Without m or table, null is returned.
			map = null;
		} else {

			// Starts with "1 " so each field key can be appended as " and key= ?" in map iteration
			// order; keys id=5 and status=1 could give "1  and id= ? and status= ?" with args
			// {"5", "1"}.
			String selection = "1 ";
			List<String> list = new ArrayList<String>();
			String[] fields = (String[]) Table.getFieldsByTbName(map.get(
					"table").toString());

			for (Iterator it = map.keySet().iterator(); it.hasNext();) {
				String key = (String) it.next();
				for (int i = 0; i < fields.length; i++) {
					if (key.equals(fields[i])) {
						selection += (" and " + key + "= ?");
						list.add((map.get(key)).toString());
						break;
					}
				}
			}

			String[] selectionArgs = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				selectionArgs[i] = list.get(i);
			}

			map.put("selection", selection);
			map.put("selectionArgs", selectionArgs);

			if (map.get("orderBy") == null) {
				map.put("orderBy",
						Table.getSortByModule(Table.getModuleByTbName(map.get("table").toString())));
			}

			Integer page = (map.get("p") == null ? 1 : Integer.parseInt(map
					.get("p").toString()));
			map.put("p", "" + page);

			Integer listRows = (map.get("listRows") == null ? 20 : Integer
					.parseInt(map.get("listRows").toString()));

			// Example: p 3 and listRows 20 give limit "40,20", skipping 40 rows and returning the
			// next 20.
			String limit = "" + ((page - 1) * listRows) + "," + listRows;
			map.put("listRows", listRows);
			map.put("limit", limit);

			if (map.get("_group") != null) {
				map.put("groupBy", map.get("_group").toString());
			}

			if (map.get("_field") != null) {
				// _field is a comma-separated list; "a,b" becomes columns {"a", "b"}.
				map.put("columns", map.get("_field").toString().split(","));
			}
		}
		return map;

	}
    
	
	
}
