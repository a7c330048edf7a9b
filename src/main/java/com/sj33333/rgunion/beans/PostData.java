/*
 * Collects request parameters as string pairs in one HashMap; add returns this, so calls can be
 * chained.
 */
package com.sj33333.rgunion.beans;

import java.util.HashMap;
import java.util.Map;

public class PostData {
	Map <String,String> map = new HashMap<String,String>();
	
	public PostData add(String k , String v ){
		map.put(k, v);
		return this;
	}
	public boolean isEmpty(String k) {
		return map.isEmpty();
	}	
	/**
	 * True both for an absent key and for a key mapped to null.
	 */
	public boolean isNull(String k) {
		return map.get(k) == null;
	}
	public Map<String, String> getMap() {
		return map;
	}
	public void clear() {
		map.clear();
	}
}
