/*
 * Converts JSON strings with fastjson into a typed object, a typed list or a raw JSONObject. Each
 * method returns null for null input, and also when parsing throws, because the exception is
 * caught and dropped.
 */
package com.melroza.now.map.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class JsonToObject{
	public static  final  <T> T toObject(String json, Class<T>clazz) {
		T t = null;
		try{
			t = json == null ? null : JSON.parseObject(json, clazz);
		}catch(Exception e){

		}
		return t;
	}

	public static final <T>  List<T> toArray(String json, Class<T>clazz) {
		List<T> t = null;
		try{
			t =  json == null ? null : JSON.parseArray(json, clazz);
		}catch (Exception e){

		}
		return t;
	}

	public static JSONObject toObject(String json) {
		JSONObject j = null;
		try{
			j =  json == null ? null : JSON.parseObject(json);
		}catch (Exception e){}
		return j;
	}
}
