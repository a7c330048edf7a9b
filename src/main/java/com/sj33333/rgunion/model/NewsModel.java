/*
 * Behaves exactly as Model; it only passes its arguments on.
 */
package com.sj33333.rgunion.model;

import android.content.Context;

/**
 * Model of the news lists.
 */
public class NewsModel extends Model {

    public NewsModel(Context context, boolean networkState) {
        super(context, networkState);
    }
}
