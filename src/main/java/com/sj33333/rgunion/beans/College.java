/*
 * Holds a college's id, name, English name, image and intro as strings. Each setter takes a
 * String, so Common.MapToBean can fill the bean from a server map.
 */
package com.sj33333.rgunion.beans;

import java.io.Serializable;

/**
 * College passed to the college screens as an Intent extra.
 */
public class College implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private String name_en;
	private String image;
	private String intro;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName_en() {
		return name_en;
	}

	/**
	 * A map key "name_en" reaches this setter, because MapToBean uppercases only the first letter
	 * of the key.
	 */
	public void setName_en(String name_en) {
		this.name_en = name_en;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}
}
