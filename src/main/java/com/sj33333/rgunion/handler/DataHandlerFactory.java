/*
 * Builds one IDataHandler in the constructor and keeps it in the public iDataHandler field.
 * getData and setAccessURL forward to that instance. createDataHandler logs which source it takes
 * based on networkState and returns a RemoteDataHandler bound to the context.
 */
package com.sj33333.rgunion.handler;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class DataHandlerFactory {
    public IDataHandler iDataHandler;

    public DataHandlerFactory(Context context,boolean networkState) {
        iDataHandler = createDataHandler(context,networkState);
    }

    public IDataHandler createDataHandler(Context context, boolean networkState) {

        IDataHandler iDataHandler;

        if (networkState) {
            Log.d("nimei", "远程数据");
            iDataHandler = new RemoteDataHandler(context);
        } else {
            Log.d("nimei", "本地数据");
            iDataHandler = new RemoteDataHandler(context);
        }

        return iDataHandler;
    }

    public Map<String, Object> getData(Map<String, String> mapParam) {
        return iDataHandler.getData(mapParam);
    }

    public IDataHandler createLocalDataHandler(Context context) {
        return new RemoteDataHandler(context);
    }

    public IDataHandler createRemoteDataHandler() {
        // Unlike the other creators, this one uses the no-argument constructor, so the handler
        // gets no context.
        return new RemoteDataHandler();
    }

    public void setAccessURL(String accessURL)
    {
        iDataHandler.setAccessURL(accessURL);
    }
}
