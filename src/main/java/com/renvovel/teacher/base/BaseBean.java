/*
 * Serializable base bean holding one public key string; the no-argument constructor leaves it
 * null.
 */
package com.renvovel.teacher.base;

import java.io.Serializable;

public class BaseBean implements Serializable {

	public String key;
	public BaseBean(String key) {
		super();
		this.key = key;
	}
	public BaseBean() {
		super();
	}

}
