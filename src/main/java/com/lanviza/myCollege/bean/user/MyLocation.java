/*
 * Location result holding coordinates, accuracy, fix time and provider, and the resolved address
 * from province down to district, with city and area codes and a text description. Every field is
 * a boxed type, so any part not supplied stays null rather than zero.
 */
package com.lanviza.myCollege.bean.user;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.BaseBean;

/**
 * 定位得到的位置信息
 * @className MyLocation
 * @package com.lanviza.myCollege.bean.user
 */
public class MyLocation extends BaseBean {

	private static final long serialVersionUID = 1L;

	/**
	 * 纬度
	 */
	@Expose
	private Double latitude;

	/**
	 * 经度
	 */
	@Expose
	private Double longitude;

	/**
	 * 精度
	 */
	@Expose
	private Float accuracy;

	/**
	 * 定位时间（毫秒）
	 */
	@Expose
	private Long time;

	/**
	 * 定位方式
	 */
	@Expose
	private String provider;

	/**
	 * 省份
	 */
	@Expose
	private String province;

	/**
	 * 城市
	 */
	@Expose
	private String city;

	/**
	 * 区县
	 */
	@Expose
	private String district;

	/**
	 * 城市代码
	 */
	@Expose
	private String cityCode;

	/**
	 * 区域代码
	 */
	@Expose
	private String adCode;

	/**
	 * 位置描述
	 */
	@Expose
	private String desc;

	/**
	 * Unboxing a null latitude or longitude throws, so check for null before using them in
	 * arithmetic.
	 */
	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public Float getAccuracy() {
		return accuracy;
	}

	public void setAccuracy(Float accuracy) {
		this.accuracy = accuracy;
	}

	/**
	 * The time is in milliseconds; divide by 1000 before passing it to anything that takes
	 * seconds.
	 */
	public Long getTime() {
		return time;
	}

	public void setTime(Long time) {
		this.time = time;
	}

	public String getProvider() {
		return provider;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	/**
	 * cityCode and adCode are kept as separate strings; neither is derived from the other here.
	 */
	public String getAdCode() {
		return adCode;
	}

	public void setAdCode(String adCode) {
		this.adCode = adCode;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

}
