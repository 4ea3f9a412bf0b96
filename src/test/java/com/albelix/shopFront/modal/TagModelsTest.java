/*
 * Tests the tag models: a TagGroupSection built from tag-group JSON, and a TagGroupListItem's
 * title and colours, which depend on colour mode, tag style and selection. The last test writes a
 * section to an Android Parcel through TagGroupSection$$Parcelable and reads it back.
 */
package com.albelix.shopFront.modal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.Parcel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TagModelsTest {

    private static final int PRIMARY = 0xFF2196F3, GRAY = 0xFFCCCCCC, WHITE = Color.WHITE, BLACK = Color.BLACK;

    private static TagGroupSection group(String style) throws Exception {
        // Builds a section with limit 2, five items and the given style JSON, or no style key when
        // style is null; only the first item has a thumbnail and only the first two have titles
        // and images.
        return new TagGroupSection(new JSONObject("{\"tagGroupId\":\"g1\",\"title\":\"Level\",\"viewAllLabel\":\"All\",\"limit\":2"
                + (style == null ? "" : ",\"style\":" + style)
                + ",\"items\":[{\"id\":\"t1\",\"title\":\"Easy\",\"image\":{\"high\":\"i1\"},\"thumbnail\":{\"high\":\"th1\"}},"
                + "{\"id\":\"t2\",\"title\":\"Hard\",\"image\":{\"high\":\"i2\"}},{\"id\":\"t3\"},{\"id\":\"t4\"},{\"id\":\"t5\"}]}"), true, false);
    }

    private static TagGroupListItem item(TagColorMode mode, TagStyle style, boolean selected) {
        TagGroupListItem item = new TagGroupListItem();
        item.colorMode = mode;
        item.tagStyle = style;
        item.isSelected = selected;
        // Every item gets the same multiColor, so the MULTI rows of the tables can name it
        // directly.
        item.multiColor = 0xFF3154B6;
        return item;
    }

    @Test
    public void aTagGroupParsesItsJson() throws Exception {
        TagGroupSection section = group("{\"type\":\"IMAGE\",\"colorMode\":\"MULTI\",\"padding\":8,\"spacing\":4}");
        assertEquals("g1", section.id);
        assertEquals("Level", section.title);
        assertEquals("All", section.viewAllLabel);
        assertEquals(2, section.rowLimit);
        assertEquals(TagStyle.IMAGE, section.style.type);
        assertEquals(8, section.style.padding);
        assertEquals(4, section.style.spacing);
        assertEquals(5, section.items.size());
        assertEquals(TagColorMode.MULTI, section.items.get(0).colorMode);
        assertEquals(TagStyle.IMAGE, section.items.get(1).tagStyle);
        // a thumbnail takes over the image
        assertEquals("th1", section.items.get(0).image);
        // Without a thumbnail, the image's high entry is used.
        assertEquals("i2", section.items.get(1).image);
        // the MULTI palette starts at its second colour and wraps round
        assertEquals(section.multiColorList[1], section.items.get(0).multiColor);
        assertEquals(section.multiColorList[0], section.items.get(4).multiColor);
    }

    @Test
    public void aGroupWithoutStyleKeepsNoItems() throws Exception {
        TagGroupSection section = group(null);
        assertNull(section.style);
        assertEquals(0, section.items.size());
    }

    @Test
    public void onlySelectedPlainTagsGetTheCheckMark() {
        TagGroupListItem plain = item(TagColorMode.DEFAULT, TagStyle.PLAIN, true);
        plain.title = "Yoga";
        assertEquals("\u2713 Yoga", plain.titleText());
        plain.isSelected = false;
        assertEquals("Yoga", plain.titleText());
        TagGroupListItem image = item(TagColorMode.DEFAULT, TagStyle.IMAGE, true);
        image.title = "Yoga";
        assertEquals("Yoga", image.titleText());
        // A selected item with no title yields an empty string, with no check mark.
        assertEquals("", item(TagColorMode.DEFAULT, TagStyle.PLAIN, true).titleText());
    }

    @Test
    public void coloursFollowModeStyleAndSelection() {
        int linkText = Color.parseColor("#007AFF"), linkBorder = Color.parseColor("#E2E2E2"), linkBg = Color.parseColor("#EEEEF2");
        // Selected MULTI tags tint with the item colour at alpha 38 of 255, about 15 percent.
        int tinted = Color.argb(38, 0x31, 0x54, 0xB6);
        // {mode, selected} -> text, background, border
        Object[][] plain = {
                {TagColorMode.DEFAULT, false, BLACK, Color.TRANSPARENT, GRAY},
                {TagColorMode.DEFAULT, true, PRIMARY, Color.TRANSPARENT, PRIMARY},
                {TagColorMode.LINK, false, linkText, linkBg, linkBorder},
                {TagColorMode.LINK, true, WHITE, PRIMARY, PRIMARY},
                {TagColorMode.FILLED, false, PRIMARY, Color.TRANSPARENT, PRIMARY},
                {TagColorMode.FILLED, true, WHITE, PRIMARY, PRIMARY},
                {TagColorMode.MULTI, false, 0xFF3154B6, Color.TRANSPARENT, 0xFF3154B6},
                {TagColorMode.MULTI, true, 0xFF3154B6, tinted, 0xFF3154B6}};
        // Each row gives mode and selection, then the expected text, background and border; the
        // row name in each message tells which case failed.
        for (Object[] row : plain) {
            TagGroupListItem item = item((TagColorMode) row[0], TagStyle.PLAIN, (Boolean) row[1]);
            String name = row[0] + (((Boolean) row[1]) ? " selected" : "");
            assertEquals(name, row[2], item.textColor());
            assertEquals(name, row[3], item.bgColor());
            assertEquals(name, row[4], item.borderColor());
        }
        // IMAGE tags share one colour for background and border, so each row lists the text colour
        // and then that shared colour.
        Object[][] image = {
                {TagColorMode.LINK, false, BLACK, GRAY},
                {TagColorMode.LINK, true, WHITE, PRIMARY},
                {TagColorMode.MULTI, false, 0xFF3154B6, GRAY},
                {TagColorMode.MULTI, true, WHITE, tinted}};
        for (Object[] row : image) {
            TagGroupListItem item = item((TagColorMode) row[0], TagStyle.IMAGE, (Boolean) row[1]);
            assertEquals(row[2], item.textColor());
            assertEquals(row[3], item.bgColor());
            assertEquals(row[3], item.borderColor());
        }
    }

    @Test
    public void aSectionTravelsThroughAParcel() throws Exception {
        TagGroupSection section = group("{\"type\":\"PLAIN\",\"colorMode\":\"LINK\",\"padding\":8,\"spacing\":4}");
        // Marking the section open, selecting item 1 and appending it again gives six entries with
        // one repeated object to carry.
        section.isOpen = true;
        section.items.get(1).isSelected = true;
        section.items.add(section.items.get(1));
        TagGroupSection back = roundTrip(section);
        assertEquals("g1", back.id);
        assertEquals("All", back.viewAllLabel);
        assertEquals(2, back.rowLimit);
        assertTrue(back.isOpen);
        assertEquals(TagColorMode.LINK, back.style.colorMode);
        assertEquals(4, back.style.spacing);
        assertEquals(6, back.items.size());
        assertEquals("Hard", back.items.get(1).title);
        assertTrue(back.items.get(1).isSelected);
        assertEquals(section.items.get(2).multiColor, back.items.get(2).multiColor);
        // a repeated item comes back as one instance
        assertSame(back.items.get(1), back.items.get(5));

        TagGroupSection unstyled = group(null);
        // A null style survives the trip as null.
        assertNull(roundTrip(unstyled).style);
    }

    private static TagGroupSection roundTrip(TagGroupSection section) {
        Parcel parcel = Parcel.obtain();
        new TagGroupSection$$Parcelable(section).writeToParcel(parcel, 0);
        // Rewinds so reading starts at the first byte written; without it createFromParcel would
        // read past the data.
        parcel.setDataPosition(0);
        TagGroupSection back = TagGroupSection$$Parcelable.CREATOR.createFromParcel(parcel).getParcel();
        // Returns the parcel to Android's pool once the copy is read out.
        parcel.recycle();
        return back;
    }
}
