package com.lanviza.myCollege.api;

/**
 * 功   能：读取缓存的回调，onResponse收到缓存的响应，没有缓存时为null
 */
public interface CacheCallback extends ResponseCallback {

}
