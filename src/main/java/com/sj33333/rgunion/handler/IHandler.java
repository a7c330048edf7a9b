/*
 * Contract for a view-bound handler: attach an adapter, search by keyword, set the selection and
 * report loading.
 */
package com.sj33333.rgunion.handler;

import android.view.View;

public interface IHandler
{
    void setAdapter(View view);

    boolean searchByKeyWord(String keyWord);

    public void setSelection(int selection);

    boolean isLoading();
}
