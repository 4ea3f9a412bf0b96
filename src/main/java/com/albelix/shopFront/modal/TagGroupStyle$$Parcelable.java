/*
 * Carries a TagGroupStyle across an Android Parcel. write and read share an IdentityCollection, so
 * an instance already handled in the same parcel travels as just its identity number and is read
 * back as that same object. Enums travel as their names, and padding and spacing travel as ints.
 * read must take the fields in exactly the order that write puts them.
 */
package com.albelix.shopFront.modal;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for TagGroupStyle, written inline by TagGroupSection$$Parcelable. A null style
 * is identity 0 of the map, so it travels as null.
 */
@SuppressWarnings("unchecked")
public class TagGroupStyle$$Parcelable
    implements Parcelable, ParcelWrapper<com.albelix.shopFront.modal.TagGroupStyle>
{

    private com.albelix.shopFront.modal.TagGroupStyle tagGroupStyle;

    public TagGroupStyle$$Parcelable(com.albelix.shopFront.modal.TagGroupStyle style) {
        tagGroupStyle = style;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(tagGroupStyle, parcel, flags, new IdentityCollection());
    }

    public static void write(com.albelix.shopFront.modal.TagGroupStyle style, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key of -1 means this style has not been written yet in this parcel. Any other key
        // means a back-reference, so only that number is written.
        int identity = identityMap .getKey(style);
        if (identity != -1) {
            parcel .writeInt(identity);
            return;
        }
        // put assigns the new identity, which is written before the fields so that read can
        // register the instance under it.
        parcel .writeInt(identityMap .put(style));
        // A null enum is written as a null string, which read turns back into null.
        parcel .writeString(style.type == null ? null : style.type.name());
        parcel .writeString(style.colorMode == null ? null : style.colorMode.name());
        parcel .writeInt(style.padding);
        parcel .writeInt(style.spacing);
    }

    @Override
    public com.albelix.shopFront.modal.TagGroupStyle getParcel() {
        return tagGroupStyle;
    }

    public final static Creator<TagGroupStyle$$Parcelable> CREATOR = new Creator<TagGroupStyle$$Parcelable>() {


        @Override
        public TagGroupStyle$$Parcelable createFromParcel(Parcel parcel) {
            return new TagGroupStyle$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public TagGroupStyle$$Parcelable[] newArray(int size) {
            return new TagGroupStyle$$Parcelable[size];
        }

    }
    ;

    public static com.albelix.shopFront.modal.TagGroupStyle read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A known identity is a back-reference to an instance that has already been read.
        if (identityMap .containsKey(identity)) {
            // A reserved identity belongs to an instance that is still being built, so the parcel
            // refers back to an object whose reading has not finished.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.albelix.shopFront.modal.TagGroupStyle) identityMap .get(identity));
        }
        // The style is registered under a reserved slot before its fields are read. Any reference
        // to it met while reading would then resolve to this same object.
        int reservedId = identityMap .reserve();
        com.albelix.shopFront.modal.TagGroupStyle style = new com.albelix.shopFront.modal.TagGroupStyle();
        identityMap .put(reservedId, style);
        String typeName = parcel .readString();
        // Enum.valueOf throws IllegalArgumentException for a name that is not a TagStyle constant,
        // so the written name must match a constant exactly.
        style.type = ((typeName == null) ? null : ((TagStyle) Enum.valueOf(TagStyle.class, typeName)));
        String colorModeName = parcel .readString();
        style.colorMode = ((colorModeName == null) ? null : ((TagColorMode) Enum.valueOf(TagColorMode.class, colorModeName)));
        style.padding = parcel .readInt();
        style.spacing = parcel .readInt();
        // The style is also registered under the identity read from the parcel, because that is
        // the number later back-references in the same parcel carry.
        identityMap .put(identity, style);
        return style;
    }

}
