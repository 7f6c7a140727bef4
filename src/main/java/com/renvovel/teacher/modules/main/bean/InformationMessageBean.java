/*
 * Holds the message feed: a count and the newest time for system messages, and a list of
 * Information items, each with a title, image, link, type and visit count.
 */
package com.renvovel.teacher.modules.main.bean;

import java.util.List;

public class InformationMessageBean {

	/**
	 * system_msg_newest_time : 1610269589
	 * system_msg_total : 2
	 * list : [{"image":"","create_time":1610269589,"id":4,"redirect_url":"","title":"北京第二附属中学","type":1,"visited_num":2},{"image":"","create_time":1610269188,"id":2,"redirect_url":"","title":"沪教版（六年制，必修）高中数学（一）","type":3,"visited_num":4}]
	 */

	public long system_msg_newest_time;
	public int system_msg_total;
	public List<Information> list;

	public static class Information {
		/**
		 * image :
		 * create_time : 1610269589
		 * id : 4
		 * redirect_url :
		 * title : 北京第二附属中学
		 * type : 1
		 * visited_num : 2
		 */

		public String image;
		public Long   create_time;
		public int    id;
		public String redirect_url;
		public String title;
		public int    type;
		public String visited_num;
		/**
		 * Has no key in the sample payload; as a boolean field it is false unless something sets
		 * it.
		 */
		public boolean needRed ;

	}
}
