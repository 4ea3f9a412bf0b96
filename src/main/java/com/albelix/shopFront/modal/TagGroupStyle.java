package com.albelix.shopFront.modal;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

/**
 * A tag group's style from its "style" JSON object; padding and spacing are in dp.
 */
@Parcel
public class TagGroupStyle {

	/**
	 * These defaults hold whenever the JSON lacks a key.
	 */
	public TagStyle type = TagStyle.PLAIN;
	public TagColorMode colorMode = TagColorMode.DEFAULT;
	public int padding = 0;
	public int spacing = 0;

	/**
	 * TagGroupStyle$$Parcelable.read uses this constructor and then sets every field from the
	 * parcel.
	 */
	public TagGroupStyle(){

	}

	/**
	 * Each key is read on its own; a missing key keeps that field's default.
	 */
	public TagGroupStyle(JSONObject jo){

		try{

			this.type = TagStyle.valueOf(jo.getString("type"));

		}catch (JSONException ignored){};

		try{

			this.colorMode = TagColorMode.valueOf(jo.getString("colorMode"));

		}catch (JSONException ignored){};

		try{

			this.padding = jo.getInt("padding");

		}catch (JSONException ignored){};

		try{

			this.spacing = jo.getInt("spacing");

		}catch (JSONException ignored){};

	}
}
