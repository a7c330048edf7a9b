/*
 * Holds a contact entry's id, area, address, phone and signup time as strings. The String setters
 * let Common.MapToBean fill the bean from a server map.
 */
package com.sj33333.rgunion.beans;

import java.io.Serializable;

/**
 * Contact entry passed to ContactusFragment in its arguments.
 */
public class Contactus implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String area;
	private String address;
	private String tel1;
	private String signup_time;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTel1() {
		return tel1;
	}

	public void setTel1(String tel1) {
		this.tel1 = tel1;
	}

	public String getSignup_time() {
		return signup_time;
	}

	/**
	 * A map key "signup_time" reaches this setter, because MapToBean uppercases only the first
	 * letter of the key.
	 */
	public void setSignup_time(String signup_time) {
		this.signup_time = signup_time;
	}
}
