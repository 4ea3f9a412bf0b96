/*
 * Writes a TagGroupSection into a Parcel and rebuilds it, nesting the style and every list item
 * through their own wrappers' static write and read. The same IdentityCollection is passed down,
 * so the section, its style and its items share one key numbering, and a repeated item is written
 * in full once and then as a key. Write and read follow one field order that must stay matched.
 */
package com.albelix.shopFront.modal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class TagGroupSection$$Parcelable
    implements Parcelable, ParcelWrapper<com.albelix.shopFront.modal.TagGroupSection>
{

    private com.albelix.shopFront.modal.TagGroupSection tagGroupSection;

    public TagGroupSection$$Parcelable(com.albelix.shopFront.modal.TagGroupSection section) {
        tagGroupSection = section;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(tagGroupSection, parcel, flags, new IdentityCollection());
    }

    public static void write(com.albelix.shopFront.modal.TagGroupSection section, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(section);
        // A key other than -1 means this section was already written in this pass, so only the key
        // goes out.
        if (identity != -1) {
            parcel .writeInt(identity);
            return;
        }
        parcel .writeInt(identityMap .put(section));
        parcel .writeInt(section.isOpen ? 1 : 0);
        parcel .writeString(section.viewAllLabel);
        // The style sits between the section's own fields and uses the shared map. Moving this
        // call means moving the matching read as well.
        com.albelix.shopFront.modal.TagGroupStyle$$Parcelable.write(section.style, parcel, flags, identityMap);
        parcel .writeString(section.id);
        parcel .writeInt(section.rowLimit);
        parcel .writeString(section.title);
        // Arrays and lists are written as a length followed by the entries, with -1 standing for
        // null so that read can tell null from empty.
        if (section.multiColorList == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(section.multiColorList.length);
            for (int color : section.multiColorList) {
                parcel .writeInt(color);
            }
        }
        if (section.items == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(section .items.size());
            for (com.albelix.shopFront.modal.TagGroupListItem listItem : section .items) {
                // Each item passes through the shared map, so the same TagGroupListItem object
                // appearing twice in the list is written in full once and then as its key.
                com.albelix.shopFront.modal.TagGroupListItem$$Parcelable.write(listItem, parcel, flags, identityMap);
            }
        }
    }

    @Override
    public com.albelix.shopFront.modal.TagGroupSection getParcel() {
        return tagGroupSection;
    }

    public final static Creator<TagGroupSection$$Parcelable> CREATOR = new Creator<TagGroupSection$$Parcelable>() {


        @Override
        public TagGroupSection$$Parcelable createFromParcel(Parcel parcel) {
            // Every top-level unparcel begins with an empty identity map.
            return new TagGroupSection$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public TagGroupSection$$Parcelable[] newArray(int size) {
            return new TagGroupSection$$Parcelable[size];
        }

    }
    ;

    public static com.albelix.shopFront.modal.TagGroupSection read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.albelix.shopFront.modal.TagGroupSection) identityMap .get(identity));
        }
        // The section is registered under a reserved slot before its nested style and items are
        // read, and is stored under its parcel key only at the end.
        int reservedId = identityMap .reserve();
        com.albelix.shopFront.modal.TagGroupSection section = new com.albelix.shopFront.modal.TagGroupSection();
        identityMap .put(reservedId, section);
        // Fields are read in exactly the order write emitted them.
        section.isOpen = (parcel .readInt() == 1);
        section.viewAllLabel = parcel .readString();
        section.style = com.albelix.shopFront.modal.TagGroupStyle$$Parcelable.read(parcel, identityMap);
        section.id = parcel .readString();
        section.rowLimit = parcel .readInt();
        section.title = parcel .readString();
        int colorCount = parcel .readInt();
        // A count of -1 yields null, which replaces the default palette, and 0 gives an empty
        // array. For example, the five-entry default list is written as 5 followed by five ints.
        int[] colors = ((colorCount < 0)?null:new int[colorCount]);
        for (int i = 0; i < colorCount; i++) {
            colors [i] = parcel .readInt();
        }
        section.multiColorList = colors;
        int itemCount = parcel .readInt();
        // A count of -1 likewise gives a null items list; otherwise the list is presized to the
        // count.
        ArrayList<TagGroupListItem> list = ((itemCount < 0)?null:new ArrayList<TagGroupListItem>(itemCount));
        for (int i = 0; i < itemCount; i++) {
            list .add(com.albelix.shopFront.modal.TagGroupListItem$$Parcelable.read(parcel, identityMap));
        }
        section.items = list;
        // Storing the finished section under its parcel key lets later back-references to it
        // resolve.
        identityMap .put(identity, section);
        return section;
    }

}
