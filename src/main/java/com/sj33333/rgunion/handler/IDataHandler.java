/*
 * Contract for a data source: set an access URL, then look up a whole map, one value, a row or a
 * list.
 */
package com.sj33333.rgunion.handler;

import java.util.List;
import java.util.Map;

public interface IDataHandler
{
    void setAccessURL(String accessURL);

    Map<String,Object> getData(Map<String,String> mapParam);
    String getValue(String key);
    Map getRow(String key);
    List getAll(String key);
}
