/*
 * Plain holder for one ad's id, title, image path and link, all stored as strings;
 * ViewPagerAdapter reads the image to fill a page.
 */
package com.sj33333.rgunion.beans;

/**
 * Advertisement shown in the home pager.
 */
public class Ad {
	private String id;
	private String title;
	private String image;
	private String link;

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

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}
}
