package com.sj33333.rgunion.widget;

public class FileManager {

	/**
	 * 获取储存文件的目录
	 */
	public static String getSaveFilePath() {
		// Both branches return a path ending in a slash.
		if (CommonUtil.hasSDCard()) {
			return CommonUtil.getRootFilePath() + "rgunion/files/";
		} else {
			return CommonUtil.getRootFilePath() + "rgunion/files/";
		}
	}

}
