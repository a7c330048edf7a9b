/*
 * Holds one draw result as three properties, letteryFlag, score and a DrawData object, each read
 * and written through a plain getter and setter.
 */
package com.sj33333.rgunion.beans;

public class LuckydrawData{
	int letteryFlag;
	int score;
	DrawData drawData;
	public int getLetteryFlag() {
		return letteryFlag;
	}
	public void setLetteryFlag(int letteryFlag) {
		this.letteryFlag = letteryFlag;
	}
	public int getScore() {
		return score;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public DrawData getDrawData() {
		return drawData;
	}
	public void setDrawData(DrawData drawData) {
		this.drawData = drawData;
	}
}
