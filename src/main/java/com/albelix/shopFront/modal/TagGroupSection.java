/*
 * Describes one group of tags built from JSON, with its style, row limit and list of items, and
 * converts style sizes from density-independent units to pixels. When items are loaded, each takes
 * colorMode and tagStyle from the section's style and one color from multiColorList, so the
 * constructor reads the style before the items.
 */
package com.albelix.shopFront.modal;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class TagGroupSection {


	public String id;
	public String title;
	public String viewAllLabel;
	public int rowLimit = 0;
	public TagGroupStyle style;
	/**
	 * Palette cycled through to give each item its multiColor.
	 */
	public int[] multiColorList = {0xFF3154B6,0xFF2A602F,0xFFBC6C31,0xFFA21D48,0xFF444444};

	public boolean isOpen = false;

    public ArrayList<TagGroupListItem> items = new ArrayList<>();

	public TagGroupSection(){

	}


	public TagGroupSection(JSONObject jo,boolean loadItem,boolean isCategory){

		try{

			this.id = jo.getString("tagGroupId");

		}catch (JSONException ignored){};
		try{

			this.title = jo.getString("title");

		}catch (JSONException ignored){};

		try{
			this.viewAllLabel = jo.getString("viewAllLabel");

		}catch (JSONException ignored){};

		try{

			JSONObject styleJO = jo.getJSONObject("style");
			this.style = new TagGroupStyle(styleJO);

		}catch (JSONException ignored){};
		try{

			this.rowLimit = jo.getInt("limit");

		}catch (JSONException ignored){};


		// With loadItem false, items stays empty.
		if(loadItem){
			try{

				// If items is missing, or an entry is not an object, the JSONException ends the
				// loop and keeps the items added so far.
				JSONArray items= jo.getJSONArray("items");


				int mutiColorLimit = multiColorList.length;
				for(int i = 0,count = items.length();i<count ;i++){

					JSONObject item = items.getJSONObject(i);
					Log.d("mutiColorLimit",String.valueOf(mutiColorLimit));
					Log.d("i",String.valueOf(i));

					Log.d("moduless result",String.valueOf(i %mutiColorLimit));

					// colours are assigned starting from the second palette entry
					int colorIndex = (i + 1) %mutiColorLimit;
					// With the five-color default palette, items 0 to 4 get indexes 1, 2, 3, 4 and
					// 0, and item 5 starts again at 1.
					Log.d("colorIndex",String.valueOf(colorIndex));

					try {

						TagGroupListItem listItem = new TagGroupListItem(item);
						// When no style was parsed, this line throws NullPointerException, which
						// is caught below, so that item is skipped.
						listItem.colorMode = this.style.colorMode;
						listItem.tagStyle = this.style.type;
						listItem.multiColor = multiColorList[colorIndex];
						this.items.add(listItem);

					}catch (NullPointerException e){e.printStackTrace();}

				}

			}catch (JSONException ignored){};



		}


	}

	public final static String PARCEL_KEY = "TagGroupSection_PARCEL_KEY";

	public int getMargin(Context context){

		// Multiplies by screen density and truncates, so padding 5 at density 2.75 gives 13
		// pixels. style must be set before this is called.
		float scale = context.getResources().getDisplayMetrics().density;

		return  (int) ((style.padding * scale )  );
	}

	public int getSpacing(Context context){

		float scale = context.getResources().getDisplayMetrics().density;

		return  (int) ((style.spacing * scale )  );
	}

	public int getPadding(Context context){

		float scale = context.getResources().getDisplayMetrics().density;

		// A fixed 16 units, scaled the same way.
		return  (int) ((16 * scale )  );
	}



}
