/*
 * Keeps the latest answer map from DataHandlerFactory and reads typed values out of it. select,
 * insert and updateData replace the whole map, and observers are told only when update() is called
 * afterwards.
 */
package com.sj33333.rgunion.model;

import android.content.Context;

import com.sj33333.rgunion.beans.PostData;
import com.sj33333.rgunion.handler.DataHandlerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * Loads one answer of the server at a time (status, info, list, count, p, listRows, ...) and
 * tells its observers when update() is called.
 */
public class Model extends Observable {
    private DataHandlerFactory dataHandlerFactory;
    private Map<String, Object> data = new HashMap<String, Object>();
    /** Last page asked for by updateData. */
    private int page = 0;

    public Model(Context context, boolean networkState) {
        dataHandlerFactory = new DataHandlerFactory(context, networkState);
    }

    public void select(PostData postData) {
        // select and insert take the same path: both send the post data's map and replace the
        // whole answer.
        data = dataHandlerFactory.getData(postData.getMap());
    }

    public void insert(PostData postData) {
        data = dataHandlerFactory.getData(postData.getMap());
    }

    /** Loads the next page: page 1 on the first call. */
    public void updateData(PostData postData) {
        // Incremented before sending, so the first call asks for p=1 and the next for p=2; within
        // one Model the counter only grows.
        page++;
        postData.add("p", "" + page);
        select(postData);
    }

    public void update() {
        // Without setChanged, Observable's notifyObservers does nothing.
        setChanged();
        notifyObservers();
    }

    public Object get(String key) {
        return data.get(key);
    }

    public int getStatus() {
        return getInt("status");
    }

    public String getInfo() {
        return data.get("info") == null ? null : data.get("info").toString();
    }

    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> getList() {
        Object list = data.get("list");
        // A missing or non-list value gives a new empty list; the elements are not checked.
        return list instanceof List ? (List<Map<String, Object>>) list : new ArrayList<Map<String, Object>>();
    }

    public int getCount() {
        return getInt("count");
    }

    public int getPage() {
        return getInt("p");
    }

    public int getListRows() {
        return getInt("listRows");
    }

    public void setAccessURL(String accessURL) {
        dataHandlerFactory.setAccessURL(accessURL);
    }

    /** A number of the answer, given as number or text; 0 when missing. */
    private int getInt(String key) {
        Object value = data.get(key);
        if (value == null) {
            return 0;
        }
        // For example 2 or 2.0 gives 2, and " 15 " gives 15; text that is not a whole number
        // throws NumberFormatException.
        return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString().trim());
    }
}
