package com.renvovel.teacher.modules.main.bean;

import java.util.List;

/**
 * Counts such as like_num and visited_num are kept as strings, so parse them before doing
 * arithmetic. create_time is a boxed Long and may be null.
 */
public class ArtistSayingBean{

	/**
	 * title :
	 * content : 就像一根细绳常常把我们的心拉在一起
	 * sub_content :
	 * image :
	 * redirect_url :
	 * hide : ["BAIDU","COOPEN","DIAN"]
	 * supported : 1
	 * like_num : 5
	 * visited_num : 71
	 * id : 8
	 * create_time : 1540394427
	 * sub_title :
	 * expert :
	 */

	public String title;
	public String content;
	public String sub_content;
	public String image;
	public String redirect_url;
	public String supported;
	public String like_num;
	public String visited_num;
	public String id;
	public Long create_time;
	public String sub_title;
	public String expert;
	public List<String> hide;
}
