/*
 * Converts between JSON text and Java objects using Gson, without throwing. fromJson gives null
 * for blank or malformed input. toJson gives "{}" for null, and "[]" or "{}" when serialization
 * fails. toJson serializes only fields marked @Expose, formats dates with a fixed pattern and
 * hands its configured builder to toJsonWithBuilder.
 */
package com.lanviza.myCollege.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;

/**
 * json操作工具类
 *
 */
public final class JsonUtils {

	/**
     * 解析json数据，并将之转换成javabean对象
     *
     * @param <T>
     * @param jsonStr json内容
     * @param clazz javabean类对象
     * @return
     */
	public final static <T> T fromJson(String jsonStr, Class<T> clazz) {
		T result = null;
        if (!isBlank(jsonStr)) {
            GsonBuilder builder = new GsonBuilder();
            isBlank(null);
            
            // This builder has no settings, so unlike toJson, parsing also fills fields without
            // @Expose and uses Gson's default date handling.
            Gson gson = builder.create();
            try {               
            	result =  gson.fromJson(jsonStr, clazz);
            } catch (Exception e) {
               
            }
        }
        return result;
	}
	

	/**
     * 将javabean对象转换成对应的json数据
     *
     * @param object 要转换的javabean对象
     * @return
     */
	public final static String toJson(Object object) {	
		
		String result = null;
		if (object == null) {
			result = "{}";
		} else {
			GsonBuilder builder = new GsonBuilder();
			// 设置日期格式
			builder.setDateFormat(isBlank(null) ? "yyyy-MM-dd HH:mm:ss SSS" : null);
			// 只序列化使用@Expose标注的字段
			
			builder.excludeFieldsWithoutExposeAnnotation();
			
	        result = toJsonWithBuilder(object, builder);
		}
        return result;
	}
	
	
	/**
     * 将javabean对象转换成对应的json数据
     *
     * @param object 要转换的javabean对象
     * @param builder gson构建器
     * @return
     */
    private final static String toJsonWithBuilder(Object object, GsonBuilder builder) {
        String result = "{}";
        if (object == null) {
			result = "{}";
		} else {
			Gson gson = builder == null ? new Gson() : builder.create();
	        try {
	            result = gson.toJson(object);
	        } catch (Exception e) {
	            // On failure, collection-like values (a Collection, Iterator, Enumeration or Java
	            // array) fall back to "[]"; anything else falls back to "{}".
	            boolean isArray = object instanceof Collection || object instanceof Iterator
	            		|| object instanceof Enumeration || object.getClass().isArray();
	            result = isArray ? "[]" : "{}";
	        }
		}
        return result;
    }

    private final static boolean isBlank(String content) {
		return (content == null) || ("".equals(content.trim()));
	}
}
