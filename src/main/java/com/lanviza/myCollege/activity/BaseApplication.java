/*
 * Keeps the running Application in a static field, set in onCreate, and initialises the universal
 * image loader with its default configuration so later image loads can use it.
 */
package com.lanviza.myCollege.activity;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用程序类：保存全局上下文，初始化图片加载器
 */
public class BaseApplication extends Application {

	private static BaseApplication instance = null;

	/**
	 * Returns null until onCreate has run.
	 */
	public static BaseApplication getInstance() {
		return instance;
	}

	public Context getContext() {
		return getApplicationContext();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

}
