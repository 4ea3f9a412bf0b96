package com.albelix.shopFront.modal;

/**
 * How a tag group draws its tags: plain text chips, or chips with an image.
 */
public enum TagStyle {
	/**
	 * Constant names are the wire values for both JSON and parcels, so renaming one breaks
	 * reading.
	 */
	PLAIN,
	IMAGE
}
