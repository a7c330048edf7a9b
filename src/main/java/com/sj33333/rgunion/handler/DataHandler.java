/*
 * Base IDataHandler in which every method does nothing: the getters return null and setAccessURL
 * ignores its argument. mData is a protected map, null by default, for subclasses to fill.
 */
package com.sj33333.rgunion.handler;

import java.util.List;
import java.util.Map;

public class DataHandler implements IDataHandler
{
    protected Map<String,Object> mData = null;

    public DataHandler()
    {
    }

    @Override
    public Map<String, Object> getData(Map<String, String> mapParam)
    {
        return null;
    }

    @Override
    public String getValue(String value)
    {
        return null;
    }

    @Override
    public Map<String, Object> getRow(String key)
    {
        return null;
    }

    @Override
    public List getAll(String key)
    {
        return null;
    }

    @Override
    public void setAccessURL(String accessURL)
    {
    }
}
