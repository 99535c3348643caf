/*
 * Static helpers that convert between epoch milliseconds, "yyyy-MM-dd HH:mm:ss" strings and
 * display text. Every method builds its own SimpleDateFormat on each call, using the device's
 * default time zone and locale, so no formatter is shared between calls. The parsing helpers do
 * not throw on bad text: they return 0, or the input string as it stands after any dot-to-colon
 * replacement. normalizeDateTime and reformatDate return null for blank input. isInHourRange,
 * isExpired and formatRelativeTime compare against the current clock.
 */
package com.lanviza.myCollege.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 
 * 日期操作工具类
 *
 */
public final class DateUtils {

	/**
	 * 格式化日期
	 * @param timestamp
	 * @return
	 */
	public static String formatTimestamp(Long timestamp, String format) {
		// The Long is unboxed when the Date is built, so a null timestamp throws
		// NullPointerException.
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(new Date(timestamp));
	}

	/**
	 * 将日期中年月日格式化为时间（日期格式化不一致时）
	 * @param date
	 * @return
	 */
	public static String normalizeDateTime(String date) {
		if (CommonUtils.isBlank(date)) {
			date = null;
		} else if (date.contains("-") && !date.contains(":")) {
			date = date.trim() + " " + "00:00:00";
		} else {
			// Only a value that splits into exactly two parts on single spaces is rebuilt with
			// each half trimmed. For example, "2020-01-05  10:00" with two spaces splits into
			// three parts and is returned unchanged.
			String results[] = date.split(" ");
			if (results != null && results.length == 2) {
				String ymd = results[0].trim();
				String time = results[1].trim();
				date = ymd + " " + time;
			}
		}
		return date;
	}

	/**
	 * 拼好日期格式（默认原始数据为yyyy-MM-dd HH:mm:ss格式）
	 * @param date
	 * @return
	 */
	public static String reformatDate(String date, String format) {

		if (CommonUtils.isBlank(date)) {
			date = null;
		} else {
			// Dots become colons so that "2020-01-05 10.30.00" parses as "2020-01-05 10:30:00".
			// Dots anywhere in the string are replaced, not only in the time part.
			if (date.contains(".")) {
				date = date.replace(".", ":");
			}
			SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat oFormat = new SimpleDateFormat(format);
			try {
				// If parsing fails, the catch leaves date holding the dot-replaced string, and
				// that string is what is returned.
				date = oFormat.format(sFormat.parse(date));
			} catch (ParseException e) {
				// 转换失败时返回原始数据
			}
		}
		return date;
	}

	public static boolean isInHourRange(int start, int end) {
		boolean isInRange = false; 
		try {
			Date nowdate = new Date();			
			  
				long now = nowdate.getTime();
				
				String nowYMD = formatTimestamp(now, "yyyy-MM-dd");
				// Hours below 10 are zero-padded, so a start of 8 gives "08:00:00".
				String nowStart = start < 10 ? ("0" + start + ":00:00") : (start + ":00:00");
				String nowEnd = end < 10 ? ("0" + end + ":00:00") : (end + ":00:00");			
				// For an end of 23 or more, the bound moves to the last second of that hour, e.g.
				// 23 gives "23:59:59". A smaller end stops exactly on the hour, so an end of 18
				// covers times up to 18:00:00.
				nowEnd = end < 23 ? nowEnd : (end + ":59:59");		
				nowStart = nowYMD + " " + nowStart;
				nowEnd = nowYMD + " " + nowEnd;
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date start_dt = sdf.parse(nowStart);
				long start_millis = start_dt.getTime();
				
				Date end_dt = sdf.parse(nowEnd);
				long end_millis = end_dt.getTime();
				
			
				// Both bounds fall on today's date and are inclusive. If start is later than end,
				// the result is false.
				if (now >= start_millis && now <= end_millis) {
					isInRange = true;
				}
				
			
		} catch (ParseException e) {
			e.printStackTrace();
		}		

		return isInRange;
	}

	public static boolean isExpired(long cacheTime) {
		// Five minutes in milliseconds (300000). A cache time exactly 300000 ms old already counts
		// as expired.
		long timeInterval = 1000*60*5;
		
		long now = new Date().getTime();
		if ((now - cacheTime) >= timeInterval) {
			return true;
		}
		return false;
	}

	public static String formatNow(String format) {		
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		Date date = new Date();
		return sdf.format(date);
	}

	/**
	 * 将yyyy-MM-dd HH:mm:ss格式的时间转换为毫秒，空值或格式有误时为0
	 */
	public static long toMillis(String date) {
		if (!CommonUtils.isBlank(date)) {
			try {
				return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
			} catch (ParseException e) {
			}
		}
		return 0;
	}

	/**
	 * Works like toMillis but expects a milliseconds field, as in "yyyy-MM-dd HH:mm:ss:SSS". Dots
	 * are turned into colons first, so "2020-01-05 10:30:00.123" parses. Blank or unparseable
	 * input gives 0.
	 */
	public static long parseMillis(String timestamp) {
		if (CommonUtils.isBlank(timestamp)) {

		} else {
			if (timestamp.contains(".")) {
				timestamp = timestamp.replace(".", ":");
			}
			SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
			try {
				long millis = sFormat.parse(timestamp).getTime();
				return millis;
			} catch (Exception e) {
				
			}
		}
		return 0;
	}
	
	
	/**
	 * 根据时间推算相对时刻
	 * @param timestamp 格式：yyyy-MM-dd HH:mm:ss
	 * @return
	 */
	public static String formatRelativeTime(String timestamp) {
		// 时间戳中的'.'替换成':'
		if (timestamp != null && timestamp.contains(".")) {
			timestamp = timestamp.replace(".", ":");
		}
	
		// On ParseException the stack trace is printed and the input string is returned, with any
		// dots already replaced by colons.
		SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date date = sFormat.parse(timestamp);
			Date now = new Date();
			long interval = now.getTime() - date.getTime();
			// Under one hour gives whole minutes with a floor of 1, so 30 seconds ago shows
			// "1分钟前". A timestamp in the future gives a negative interval, which also lands in
			// this branch and shows "1分钟前".
			if (interval < 60*60*1000) {
				interval = interval / (60*1000); 
				timestamp = (interval > 0 ? interval : 1) + "分钟前";
			} else if(interval < 24*60*60*1000) {
				interval = interval / (60*60*1000); 
				timestamp = (interval > 0 ? interval : 1) + "小时前";
			} else if(interval < 24*60*60*1000*2) {
				timestamp = "昨天";
			} else if(interval < 24*60*60*1000*3) {
				interval = interval / (24*60*60*1000);
				timestamp = (interval > 0 ? interval : 1) + "天前";
			} else {
				timestamp = new SimpleDateFormat("yyyy-MM-dd").format(date);
			}
			
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return timestamp;
	}
	
}
