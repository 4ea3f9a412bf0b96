/*
 * Models a playlist section parsed from JSON: an id, a header with a title, and rows, each holding
 * items with an id, title and subtitle. The outer constructor hands the nested objects down to
 * Header, Row and Item, and each of these reads its own keys in the same forgiving way.
 */
package com.albelix.shopFront.modal;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A playlist section (a collection): its header and rows of items. Each key is read on its own; a
 * missing one leaves that field as it is.
 */
public class PlayListSection {

	public String id;
	public Header header;
	/**
	 * The list starts empty rather than null, so a section without "rows" still iterates as zero
	 * rows.
	 */
	public ArrayList<Row> rows = new ArrayList<>();

	public PlayListSection(JSONObject jo){

		try{

			this.id = jo.getString("id");

		}catch (JSONException ignored){};

		try{

			this.header = new Header(jo.getJSONObject("header"));

		}catch (JSONException ignored){};

		try{

			// An element that is not an object throws partway through the loop. The rows added
			// before it are kept and the later rows are dropped.
			JSONArray rows = jo.getJSONArray("rows");
			for(int i = 0; i < rows.length(); i++){
				this.rows.add(new Row(rows.getJSONObject(i)));
			}

		}catch (JSONException ignored){};

	}

	public static class Header {

		public String title;

		Header(JSONObject jo){

			try{

				this.title = jo.getString("title");

			}catch (JSONException ignored){};

		}
	}

	public static class Row {

		/**
		 * The list starts empty, so a row with no "items" key reads as zero items. As with rows, a
		 * bad element stops the loop but keeps the items already added.
		 */
		public ArrayList<Item> items = new ArrayList<>();

		Row(JSONObject jo){

			try{

				JSONArray items = jo.getJSONArray("items");
				for(int i = 0; i < items.length(); i++){
					this.items.add(new Item(items.getJSONObject(i)));
				}

			}catch (JSONException ignored){};

		}
	}

	public static class Item {

		public String id;
		public String title;
		public String subTitle;

		public Item(JSONObject jo){

			try{

				this.id = jo.getString("id");

			}catch (JSONException ignored){};

			try{

				this.title = jo.getString("title");

			}catch (JSONException ignored){};

			try{

				this.subTitle = jo.getString("subTitle");

			}catch (JSONException ignored){};

		}
	}
}
