/*
 * Holds the name and address of one attachment as plain get/set properties on top of BaseModel,
 * with no checks or conversion.
 */
package com.fm.fmfinancial.home.ziliao;

import com.fm.fmfinancial.base.BaseModel;

public class NewZiLiao extends BaseModel {
	private String adjunctName;
	private String adjunctAddr;

	public String getAdjunctName() {
		return adjunctName;
	}

	public void setAdjunctName(String adjunctName) {
		this.adjunctName = adjunctName;
	}

	public String getAdjunctAddr() {
		return adjunctAddr;
	}

	public void setAdjunctAddr(String adjunctAddr) {
		this.adjunctAddr = adjunctAddr;
	}

}
