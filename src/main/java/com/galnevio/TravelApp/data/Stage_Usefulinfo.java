/*
 * Plain holder for one useful-info entry of a stage. The type decides which section it belongs to,
 * header and text give its content, and telephone and website are extra contact lines. No
 * constructor sets anything, so unset strings are null, type is 0 and image is false.
 */
package com.galnevio.TravelApp.data;

/**
 * One row of a stages_usefulinfo_* table; type 1 is tourist information, 2 accommodation and 3
 * restaurants.
 */
public class Stage_Usefulinfo {
	private int id;
	private int stageID;
	private int type;
	private String header;
	private String text;
	private String telephone;
	private String website;
	/**
	 * A flag only; no image data is kept here.
	 */
	private boolean image;

	public void setId(int id) {
		this.id = id;
	}

	public void setStageID(int stageID) {
		this.stageID = stageID;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public boolean isImage() {
		return image;
	}

	public void setImage(boolean image) {
		this.image = image;
	}
}
