/*
 * Flattens a TagGroupListItem into an Android Parcel and rebuilds it field by field, in one fixed
 * order that write and read must both follow. The wrapper holds the item. writeToParcel and
 * CREATOR each start a fresh IdentityCollection and hand off to the static write and read, which
 * other wrappers can also call with a shared map. Each object is tagged with an integer key first,
 * so an instance met again in the same pass is written as its key alone and read back as the same
 * object.
 */
package com.albelix.shopFront.modal;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class TagGroupListItem$$Parcelable
    implements Parcelable, ParcelWrapper<com.albelix.shopFront.modal.TagGroupListItem>
{

    private com.albelix.shopFront.modal.TagGroupListItem tagGroupListItem;

    public TagGroupListItem$$Parcelable(com.albelix.shopFront.modal.TagGroupListItem item) {
        tagGroupListItem = item;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(tagGroupListItem, parcel, flags, new IdentityCollection());
    }

    public static void write(com.albelix.shopFront.modal.TagGroupListItem item, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an item not yet written. Any other value means the item already
        // went out in this pass, so only its key is written and read returns the earlier instance.
        int identity = identityMap .getKey(item);
        if (identity != -1) {
            parcel .writeInt(identity);
            return;
        }
        // put registers the item and yields the key that read uses for lookup. The fields after it
        // must stay in the same order as in read, because a Parcel carries no field names.
        parcel .writeInt(identityMap .put(item));
        parcel .writeInt(item.transperentColor);
        parcel .writeString(item.image);
        parcel .writeInt(item.multiColor);
        parcel .writeInt(item.whiteColor);
        parcel .writeInt(item.linkBgColor);
        // Enums are written by constant name, or as null. read turns the name back with
        // Enum.valueOf, so the name must still exist in TagStyle when the parcel is read.
        parcel .writeString(item.tagStyle == null ? null : item.tagStyle.name());
        parcel .writeInt(item.primaryColor);
        parcel .writeString(item.colorMode == null ? null : item.colorMode.name());
        parcel .writeInt(item.linkBorderColor);
        parcel .writeString(item.title);
        parcel .writeInt(item.defaultColor);
        parcel .writeString(item.subTitle);
        parcel .writeInt(item.blackColor);
        // Booleans are written as 1 or 0.
        parcel .writeInt(item.isSelected ? 1 : 0);
        parcel .writeString(item.id);
        parcel .writeInt(item.linkTextColor);
    }

    @Override
    public com.albelix.shopFront.modal.TagGroupListItem getParcel() {
        return tagGroupListItem;
    }

    public final static Creator<TagGroupListItem$$Parcelable> CREATOR = new Creator<TagGroupListItem$$Parcelable>() {


        @Override
        public TagGroupListItem$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts with an empty identity map, so shared instances are
            // only recognised within one parcel.
            return new TagGroupListItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public TagGroupListItem$$Parcelable[] newArray(int size) {
            return new TagGroupListItem$$Parcelable[size];
        }

    }
    ;

    public static com.albelix.shopFront.modal.TagGroupListItem read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A key already in the map is a back-reference to an item read earlier in this pass.
        if (identityMap .containsKey(identity)) {
            // A key that is only reserved has no finished object behind it yet, so read cannot
            // hand one out and stops with an exception.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.albelix.shopFront.modal.TagGroupListItem) identityMap .get(identity));
        }
        // The item is created and stored under a reserved slot before its fields are read. It is
        // stored again under the key from the parcel once it is complete.
        int reservedId = identityMap .reserve();
        com.albelix.shopFront.modal.TagGroupListItem item = new com.albelix.shopFront.modal.TagGroupListItem();
        identityMap .put(reservedId, item);
        item.transperentColor = parcel .readInt();
        item.image = parcel .readString();
        item.multiColor = parcel .readInt();
        item.whiteColor = parcel .readInt();
        item.linkBgColor = parcel .readInt();
        String styleName = parcel .readString();
        // valueOf throws IllegalArgumentException if the name is not a TagStyle constant.
        item.tagStyle = ((styleName == null) ? null : ((TagStyle) Enum.valueOf(TagStyle.class, styleName)));
        item.primaryColor = parcel .readInt();
        String colorModeName = parcel .readString();
        item.colorMode = ((colorModeName == null) ? null : ((TagColorMode) Enum.valueOf(TagColorMode.class, colorModeName)));
        item.linkBorderColor = parcel .readInt();
        item.title = parcel .readString();
        item.defaultColor = parcel .readInt();
        item.subTitle = parcel .readString();
        item.blackColor = parcel .readInt();
        // Any value other than 1 reads as false.
        item.isSelected = (parcel .readInt() == 1);
        item.id = parcel .readString();
        item.linkTextColor = parcel .readInt();
        identityMap .put(identity, item);
        return item;
    }

}
