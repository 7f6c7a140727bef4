/*
 * Describes one attached media item by a local path or a network URL, with a del flag that
 * defaults to true and an int media type.
 */
package com.renvovel.teacher.modules.main.bean;

public class ImageBean {

	public String  image_path;      //本地图片路径
	public String  image_url;       //网络图片路径
	public boolean del = true;      //是否显示删除符号
	public int medie_type;//0 是图片 1是音频

	public ImageBean() {
	}

	public ImageBean(String image_path, String image_url, boolean del) {
		this.image_path = image_path;
		this.image_url = image_url;
		this.del = del;
	}

	/**
	 * Leaves image_url null, so an item built this way carries only a local path.
	 */
	public ImageBean(String image_path, boolean del) {
		this.image_path = image_path;
		this.del = del;
	}

	public ImageBean(String image_url, boolean del, int medie_type) {
		this.image_url = image_url;
		this.del = del;
	}

	public int getMedie_type() {
		return medie_type;
	}

	public void setMedie_type(int medie_type) {
		this.medie_type = medie_type;
	}
}
