/*
 * Plain holder for one stage's detail row. CountryDetailActivity fills stage_number, title and the
 * two texts from equally named columns and then reads them back through the getters. id and
 * stageID have accessors, but that screen does not set them, so they stay 0 there.
 */
package com.galnevio.TravelApp.data;

/**
 * One row of a stages_detail_* table.
 */
public class StageDetail {
	private int id;
	private int stageID;
	/**
	 * A string, not a number, so values like "31.2" are kept exactly as stored.
	 */
	private String stage_number;
	private String title;
	private String introductory_text;
	private String detail_text;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getStageID() {
		return stageID;
	}

	public void setStageID(int stageID) {
		this.stageID = stageID;
	}

	public String getStage_number() {
		return stage_number;
	}

	public void setStage_number(String stage_number) {
		this.stage_number = stage_number;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIntroductory_text() {
		return introductory_text;
	}

	public void setIntroductory_text(String introductory_text) {
		this.introductory_text = introductory_text;
	}

	public String getDetail_text() {
		return detail_text;
	}

	public void setDetail_text(String detail_text) {
		this.detail_text = detail_text;
	}
}
