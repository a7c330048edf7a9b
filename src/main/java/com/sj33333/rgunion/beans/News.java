/*
 * Holds one news item as strings, ready for Common.MapToBean. Each server key, such as cat_id or
 * create_time, finds its setter by uppercasing only the first letter of the key.
 */
package com.sj33333.rgunion.beans;

import java.io.Serializable;

/**
 * News row; Serializable so it can travel in an Intent.
 */
public class News implements Serializable {
	/**
	 * A fixed id keeps serialized News readable as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String title;
	private String image;
	private String thumb;
	private String create_time;
	/**
	 * create_time and created are separate keys; each is set only when the server map contains it
	 * and its value is not null.
	 */
	private String created;
	private String savename;
	private String cat_id;
	private String content;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getCreated() {
		return created;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public String getSavename() {
		return savename;
	}

	public void setSavename(String savename) {
		this.savename = savename;
	}

	public String getCat_id() {
		return cat_id;
	}

	public void setCat_id(String cat_id) {
		this.cat_id = cat_id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
