/*
 * Holds one selectable tag parsed from JSON and works out how it should look: its label, border,
 * background and text colors, and font sizes. The colors depend on three inputs: tagStyle,
 * colorMode and isSelected. The IMAGE style is routed to the WithImage methods, and other styles
 * go through a switch on colorMode. The color fields start from app resources or fixed values and
 * can be replaced afterwards, as TagGroupSection does with multiColor.
 */
package com.albelix.shopFront.modal;

import android.graphics.Color;

import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class TagGroupListItem {

	/**
	 * Alpha on the 0 to 255 scale, applied to multiColor for the selected MULTI background.
	 */
	private static final byte DEFAULT_BG_COLOR_ALPHA = 38 ;
	public String id;
	public String title;
	public String subTitle;
	public String image;
	public boolean isSelected = false;
	public TagColorMode colorMode = TagColorMode.DEFAULT;
	public TagStyle tagStyle = TagStyle.PLAIN;

	/**
	 * Each new instance, from either constructor, reads these colors through App.instance()
	 * resources. This includes the no-argument constructor used when unparceling.
	 */
	public int primaryColor = App.instance().getResources().getColor(R.color.light_blue);
	public int defaultColor = App.instance().getResources().getColor(R.color.light_gray);
	public int multiColor = App.instance().getResources().getColor(R.color.white);
	public int blackColor = App.instance().getResources().getColor(R.color.black);
	public int whiteColor = App.instance().getResources().getColor(R.color.white);
	public int transperentColor = App.instance().getResources().getColor(android.R.color.transparent);
	public int linkTextColor = Color.parseColor("#007AFF");
	public int linkBorderColor = Color.parseColor("#E2E2E2");
	public int linkBgColor = Color.parseColor("#EEEEF2");



	public TagGroupListItem(){}

	/**
	 * Each key is read in its own try, so a missing or mistyped key leaves only that field at its
	 * default while the others still load.
	 */
	public TagGroupListItem(JSONObject jo){



		try{

			this.id = jo.getString("id");

		}catch (JSONException ignored){};

		try{

			this.title = jo.getString("title");

		}catch (JSONException ignored){};

		try{

			this.subTitle = jo.getString("subTitle");

		}catch (JSONException ignored){};

		try{

			// The image URL is taken from the high entry of the image object.
			JSONObject imageObj= jo.getJSONObject("image");
			this.image = imageObj.getString("high");

		}catch (JSONException ignored){};


		// a thumbnail, when present, takes precedence over the image
		try{

			JSONObject thumbObj= jo.getJSONObject("thumbnail");
			this.image = thumbObj.getString("high");

		}catch (JSONException ignored){};



	}

	public String titleText(){

		String text ="";
		if(this.title!=null){

			text = this.title;

			if(tagStyle== TagStyle.IMAGE){

				return text;

			} else {

				text = isSelected == true ? "\u2713 "+ text : text;

			}

		}

		return text;

	}

	public int borderColor(){

		// Image tags use their background color as their border.
		if(tagStyle== TagStyle.IMAGE) return this.bgColorWithImage();

		// colorMode must not be null here, because a switch on a null enum throws
		// NullPointerException. The same holds for the other color methods.
		switch (colorMode){

			case DEFAULT:

				return isSelected ? this.primaryColor : this.defaultColor;

			case LINK:

				return isSelected ? this.primaryColor : this.linkBorderColor;

			case FILLED:

				return this.primaryColor;

			case MULTI:

				return this.multiColor;

		}

		// Fallback for a mode that no case covers.
		return this.defaultColor;

	}

	public int bgColor(){


		if(tagStyle== TagStyle.IMAGE) return this.bgColorWithImage();

		switch (colorMode){

			case DEFAULT:

				return this.transperentColor;

			case LINK:

				if(isSelected){

					return this.primaryColor;

				} else {

					return this.linkBgColor;
				}

			case FILLED:

				if(isSelected){

					return this.primaryColor;

				} else {

					return this.transperentColor;
				}


			// Selected MULTI tags get a translucent version of their own multiColor: the same red,
			// green and blue at alpha 38.
			case MULTI:

				if(isSelected){

					return setColorAlpha(this.multiColor,DEFAULT_BG_COLOR_ALPHA);

				} else {

					return this.transperentColor;
				}

		}

		return this.transperentColor;

	}

	public int textColor(){

		if(tagStyle== TagStyle.IMAGE) return this.textColorWithImage();

		switch (colorMode){

			case DEFAULT:

				return isSelected ? this.primaryColor : this.blackColor;

			case LINK:

				return isSelected ? this.whiteColor : this.linkTextColor;

			case FILLED:

				return isSelected ? this.whiteColor : this.primaryColor;

			case MULTI:

				return this.multiColor;

		}

		return this.blackColor;

	}

	/**
	 * Fixed size for tags that are not image tags; textFontWithImage gives 15 for image tags.
	 */
	public int textFont(){

		return 13;

	}

	public int textColorWithImage(){


		// Selected image tags always use white text, whatever colorMode is.
		if(isSelected) return this.whiteColor;

		switch (colorMode){

			case DEFAULT:

				return this.blackColor;

			case LINK:

				return this.blackColor;

			case FILLED:

				return this.blackColor;

			case MULTI:

				return this.multiColor;

		}

		return this.blackColor;

	}

	public int textFontWithImage(){

		return 15;

	}

	public int bgColorWithImage(){


		// Unselected image tags fall through to defaultColor. Inside this branch isSelected is
		// true, so each case returns its selected value: primaryColor, or the translucent
		// multiColor for MULTI.
		if(isSelected){

			switch (colorMode){

				case DEFAULT:

					return isSelected ? this.primaryColor : this.defaultColor;

				case LINK:

					return isSelected ? this.primaryColor : this.defaultColor;

				case FILLED:

					return isSelected ? this.primaryColor : this.defaultColor;

				case MULTI:

					return isSelected ? setColorAlpha(this.multiColor,DEFAULT_BG_COLOR_ALPHA) : this.multiColor;

			}

		}

		return this.defaultColor;

	}

	/**
	 * Keeps the red, green and blue of color and replaces only its alpha.
	 */
	private static int setColorAlpha( int color, byte alpha ) {
		return Color.argb( alpha, Color.red( color ), Color.green( color ), Color.blue( color ) );
	}
}
