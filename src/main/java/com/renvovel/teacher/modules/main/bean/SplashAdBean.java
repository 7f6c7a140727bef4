package com.renvovel.teacher.modules.main.bean;

/**
 * 开屏广告实体
 */
public class SplashAdBean {

	/**
	 * show_type : 1
	 * url : https://www.facebook.com
	 * end_time : 1503847405
	 * id : 1
	 * image :
	 * image1 :
	 * start_time : 1503761354
	 */
	public int  show_type;
	/**
	 * start_time and end_time are primitive longs, so an unset value reads as 0.
	 */
	public String url;
	public long   end_time;
	public String id;
	public String image;
	public String image1;
	public long   start_time;

}
