package com.albelix.shopFront.modal;

/**
 * Colour scheme of a tag group's tags; see TagGroupListItem for the colours of each mode.
 */
public enum TagColorMode {
	/**
	 * Constant names are the wire values for both JSON and parcels, so renaming one breaks
	 * reading.
	 */
	DEFAULT,
	LINK,
	FILLED,
	MULTI
}
