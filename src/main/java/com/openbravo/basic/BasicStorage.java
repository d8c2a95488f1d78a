/*
 * Keeps process-wide objects in one static map keyed by string; a repeated put replaces the
 * earlier value and get returns null for an unknown key.
 */
package com.openbravo.basic;

import java.util.HashMap;
import java.util.Map;

public class BasicStorage {
	
	private static final Map<String,Object> objects = new HashMap<String,Object>();
	
	public static boolean contains(String key){
		return objects.containsKey(key);
	}
	
	public static Object getObject(String key){
		return objects.get(key);
	}
	
	public static void putObject(String key, Object value){
		objects.put(key, value);
	}
	
}
