/*
 * Writes a ShopFrontModule to a Parcel and rebuilds it. An IdentityCollection makes an instance
 * written twice in one parcel be stored once and read back as the same object. write puts an
 * identity int first, and an instance already written gets only that int. read takes the int and
 * returns the known instance, or it reserves a slot, builds a new module and fills name,
 * tabDefault and the tab list in the order write used.
 */
package com.albelix.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for ShopFrontModule, with the name it inherits from Module; read must mirror
 * write exactly.
 */
@SuppressWarnings("unchecked")
public class ShopFrontModule$$Parcelable
    implements Parcelable, ParcelWrapper<com.albelix.module.ShopFrontModule>
{

    private com.albelix.module.ShopFrontModule shopFrontModule;

    public ShopFrontModule$$Parcelable(com.albelix.module.ShopFrontModule module) {
        shopFrontModule = module;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(shopFrontModule, parcel, flags, new IdentityCollection());
    }

    public static void write(com.albelix.module.ShopFrontModule module, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet written; otherwise only its earlier id goes out,
        // as a back reference.
        int identity = identityMap .getKey(module);
        if (identity != -1) {
            parcel .writeInt(identity);
            return;
        }
        // put assigns the new id, which is written ahead of the fields so that read can register
        // the module before reading them.
        parcel .writeInt(identityMap .put(module));
        parcel .writeString(module.name);
        parcel .writeString(module.tabDefault);
        // Length -1 marks a null list so read restores null instead of an empty one.
        if (module.activityTabs == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(module.activityTabs.size());
            for (String tab : module.activityTabs) {
                parcel .writeString(tab);
            }
        }
    }

    @Override
    public com.albelix.module.ShopFrontModule getParcel() {
        return shopFrontModule;
    }

    public final static Creator<ShopFrontModule$$Parcelable> CREATOR = new Creator<ShopFrontModule$$Parcelable>() {


        @Override
        public ShopFrontModule$$Parcelable createFromParcel(Parcel parcel) {
            return new ShopFrontModule$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ShopFrontModule$$Parcelable[] newArray(int size) {
            return new ShopFrontModule$$Parcelable[size];
        }

    }
    ;

    public static com.albelix.module.ShopFrontModule read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A known id returns the instance already built. A reserved id means that instance is
        // still being built, so reading stops with the loop error.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.albelix.module.ShopFrontModule) identityMap .get(identity));
        }
        // The module is registered under a reserved id before its fields are read.
        int reservedId = identityMap .reserve();
        com.albelix.module.ShopFrontModule module = new com.albelix.module.ShopFrontModule();
        identityMap .put(reservedId, module);
        module.name = parcel .readString();
        module.tabDefault = parcel .readString();
        int tabCount = parcel .readInt();
        // A count of -1 restores null and 0 restores an empty list; a count of 2 reads two
        // strings, in the order they were written.
        ArrayList<String> tabs = ((tabCount < 0)?null:new ArrayList<String>(tabCount));
        for (int i = 0; i < tabCount; i++) {
            tabs .add(parcel .readString());
        }
        module.activityTabs = tabs;
        // Maps the id taken from the parcel to the module, so later back references to that id
        // return this same object.
        identityMap .put(identity, module);
        return module;
    }

}
