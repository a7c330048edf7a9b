/*
 * Pairs a device file path with the form field name it is uploaded under; both are set once in the
 * constructor and cannot change afterwards.
 */
package com.sj33333.rgunion.beans;

/**
 * A file to upload: its path on the device and the form field it is sent under.
 */
public class FormFile {
	private String path;
	private String field;

	public FormFile(String path, String field) {
		this.path = path;
		this.field = field;
	}

	public String getPath() {
		return path;
	}

	public String getField() {
		return field;
	}
}
