/*
 * A single Parcelable.Creator serving many parcelable types, picked by the int given at
 * construction; createFromParcel and newArray switch on the same numbers, and any unlisted number
 * falls to ads_mobile_sdk.dg0. Most cases hand the parcel to the target's own constructor, while
 * others build the object and read its fields inline, so those reads must follow the order in
 * which each type writes itself. Case 0 and the default read a length-delimited format through
 * ParcelReader: find the object's end, loop over field headers, read known ids, skip the rest, and
 * check the end.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.IntentSenderRequest;
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.compose.runtime.ParcelableSnapshotMutableLongState;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableChar;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableLong;
import androidx.databinding.ObservableShort;
import androidx.versionedparcelable.ParcelImpl;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.iconback.IconBackOption;
import com.android.customization.model.stroke.IconStrokeOption;
import com.android.wallpaper.model.AppResourceWallpaperInfo;
import com.android.wallpaper.model.ImageWallpaperInfo;
import com.gallery.imageselector.CropBitmapItem;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.material.badge.BadgeState$State;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.internal.ParcelableSparseIntArray;
import com.lib.liveeffect.fingerslideanim.MagicFingerItem;
import com.midelor.clean.model.AndroidAppProcess;
import com.midelor.clean.model.Cgroup;
import com.midelor.clean.model.ControlGroup;
import com.midelor.clean.model.ProcFile;
import com.midelor.clean.model.Stat;
import com.midelor.clean.model.Statm;
import com.midelor.compat.ComponentKey;
import com.liveeffectlib.wallpaper.WallpaperItem;

import java.util.Locale;

import pl.droidsonroids.gif.GifAnimationMetaData;

public final class MultiTypeParcelCreator implements Parcelable.Creator {
    /**
     * The shared instance uses type 0, the ApiMetadata branch.
     */
    public static final MultiTypeParcelCreator CREATOR = new MultiTypeParcelCreator(0);
    /**
     * Selects the branch in both methods: 0 to 28 are listed, and every other value takes the
     * default.
     */
    public final int type;

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                android.os.Parcel parcel2 = parcel;
                // The position is recorded before the leading int is read. On a mismatch, the
                // parcel is moved to 4 bytes before that recorded position and the shared
                // ApiMetadata.i is returned without reading any fields.
                int dataPosition = parcel.dataPosition();
                if (parcel2.readInt() != -204102970) {
                    parcel2.setDataPosition(dataPosition - 4);
                    return ApiMetadata.i;
                }
                // readObjectEnd gives the position where this object's fields stop, and the loop
                // reads until it reaches it.
                int metadataEnd = ParcelReader.readObjectEnd(parcel2);
                ComplianceOptions complianceOptions = null;
                boolean flag = false;
                while (parcel2.dataPosition() < metadataEnd) {
                    int header = parcel2.readInt();
                    // Casting to char keeps the low 16 bits of the header as the field id; the
                    // whole header still goes to ParcelReader for reading or skipping.
                    char fieldId = (char) header;
                    // Field 1 holds the ComplianceOptions and field 2 the boolean; any other id is
                    // skipped, so unknown fields do not break reading. Fields missing from the
                    // parcel stay null and false.
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelReader.skipField(parcel2, header);
                        } else {
                            flag = ParcelReader.readBoolean(parcel2, header);
                        }
                    } else {
                        complianceOptions = (ComplianceOptions) ParcelReader.readParcelable(parcel2, header, ComplianceOptions.CREATOR);
                    }
                }
                // Runs with the recorded end once the loop has consumed every field, before the
                // ApiMetadata is built.
                ParcelReader.checkEnd(parcel2, metadataEnd);
                return new ApiMetadata(complianceOptions, flag);
            case 1:
                return new AndroidAppProcess(parcel);
            case 2:
                // After the constructor has been given the parcel, fields e, c and d are read in
                // this fixed order.
                AppResourceWallpaperInfo appResourceWallpaperInfo = new AppResourceWallpaperInfo(parcel);
                appResourceWallpaperInfo.e = parcel.readString();
                appResourceWallpaperInfo.c = parcel.readInt();
                appResourceWallpaperInfo.d = parcel.readInt();
                return appResourceWallpaperInfo;
            case 3:
                // These defaults are set before reading, but i, k, l, m and t are all overwritten
                // by the reads below, so for a parcelled state the parcel alone decides them.
                BadgeState$State badgeState$State = new BadgeState$State(0);
                badgeState$State.i = 255;
                badgeState$State.k = -2;
                badgeState$State.l = -2;
                badgeState$State.m = -2;
                badgeState$State.t = Boolean.TRUE;
                badgeState$State.a = parcel.readInt();
                // The nullable Integers go through readSerializable, so each may come back null,
                // and each cast expects the written object to be an Integer.
                badgeState$State.b = (Integer) parcel.readSerializable();
                badgeState$State.c = (Integer) parcel.readSerializable();
                badgeState$State.d = (Integer) parcel.readSerializable();
                badgeState$State.e = (Integer) parcel.readSerializable();
                badgeState$State.f = (Integer) parcel.readSerializable();
                badgeState$State.g = (Integer) parcel.readSerializable();
                badgeState$State.h = (Integer) parcel.readSerializable();
                badgeState$State.i = parcel.readInt();
                badgeState$State.j = parcel.readString();
                badgeState$State.k = parcel.readInt();
                badgeState$State.l = parcel.readInt();
                badgeState$State.m = parcel.readInt();
                badgeState$State.o = parcel.readString();
                badgeState$State.p = parcel.readString();
                badgeState$State.q = parcel.readInt();
                badgeState$State.s = (Integer) parcel.readSerializable();
                badgeState$State.u = (Integer) parcel.readSerializable();
                badgeState$State.v = (Integer) parcel.readSerializable();
                badgeState$State.w = (Integer) parcel.readSerializable();
                badgeState$State.x = (Integer) parcel.readSerializable();
                badgeState$State.y = (Integer) parcel.readSerializable();
                badgeState$State.z = (Integer) parcel.readSerializable();
                // C is read before A and B; this order has to match the order in which the fields
                // were written.
                badgeState$State.C = (Integer) parcel.readSerializable();
                badgeState$State.A = (Integer) parcel.readSerializable();
                badgeState$State.B = (Integer) parcel.readSerializable();
                badgeState$State.t = (Boolean) parcel.readSerializable();
                // The Locale also arrives as a Serializable and may be null.
                badgeState$State.n = (Locale) parcel.readSerializable();
                badgeState$State.D = (Boolean) parcel.readSerializable();
                return badgeState$State;
            case 4:
                return new Cgroup(parcel);
            case 5:
                return new ComponentKey(parcel);
            case 6:
                return new ControlGroup(parcel);
            case 7:
                CropBitmapItem cropBitmapItem = new CropBitmapItem();
                cropBitmapItem.a = parcel.readString();
                cropBitmapItem.b = parcel.readString();
                // The boolean is stored as a byte, and any non-zero byte means true.
                cropBitmapItem.d = parcel.readByte() != 0;
                // A null class loader makes readParcelable use the default loader.
                cropBitmapItem.c = (Uri) parcel.readParcelable(null);
                return cropBitmapItem;
            case 8:
                return new DateValidatorPointForward(parcel.readLong());
            case 9:
                return new GifAnimationMetaData(parcel);
            case 10:
                return new IconBackOption(parcel);
            case 11:
                return new IconDecOption(parcel);
            case 12:
                return new IconStrokeOption(parcel);
            case 13:
                return new ImageWallpaperInfo(parcel);
            case 14:
                // The IntentSender is required: getClass throws NullPointerException if it is
                // null. The Intent may be null, and the two ints that follow become the last
                // constructor arguments.
                Parcelable readParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                readParcelable.getClass();
                return new IntentSenderRequest((IntentSender) readParcelable, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            case 15:
                return new MagicFingerItem(parcel);
            case 16:
                ObservableBoolean observableBoolean = new ObservableBoolean();
                // Only exactly 1 reads as true; every other int gives false.
                observableBoolean.i = parcel.readInt() == 1;
                return observableBoolean;
            case 17:
                ObservableChar observableChar = new ObservableChar();
                // Read as an int and narrowed to char, which keeps only the low 16 bits.
                observableChar.i = (char) parcel.readInt();
                return observableChar;
            case 18:
                ObservableFloat observableFloat = new ObservableFloat();
                observableFloat.i = parcel.readFloat();
                return observableFloat;
            case 19:
                ObservableLong observableLong = new ObservableLong();
                observableLong.i = parcel.readLong();
                return observableLong;
            case 20:
                ObservableShort observableShort = new ObservableShort();
                // Read as an int and narrowed to short, which keeps only the low 16 bits.
                observableShort.i = (short) parcel.readInt();
                return observableShort;
            case 21:
                return new ParcelImpl(parcel);
            case 22:
                return new ParcelableSnapshotMutableFloatState(parcel.readFloat());
            case 23:
                return new ParcelableSnapshotMutableLongState(parcel.readLong());
            case 24:
                // The size comes first, then all the keys, then all the values. Example: size 2,
                // keys [3, 7] and values [10, 20] give the pairs 3→10 and 7→20.
                int size = parcel.readInt();
                ParcelableSparseIntArray parcelableSparseIntArray = new ParcelableSparseIntArray(size);
                int[] keys = new int[size];
                int[] values = new int[size];
                // readIntArray reads its own length prefix and throws if it differs from the array
                // length, which is size here.
                parcel.readIntArray(keys);
                parcel.readIntArray(values);
                for (int index = 0; index < size; index++) {
                    parcelableSparseIntArray.put(keys[index], values[index]);
                }
                return parcelableSparseIntArray;
            case 25:
                return new ProcFile(parcel);
            case 26:
                return new Stat(parcel);
            case 27:
                return new Statm(parcel);
            case 28:
                WallpaperItem wallpaperItem = new WallpaperItem();
                wallpaperItem.a = parcel.readString();
                wallpaperItem.b = parcel.readString();
                wallpaperItem.c = parcel.readString();
                // Booleans are bytes where non-zero means true; the two string arrays come next,
                // each created from its own length prefix.
                wallpaperItem.e = parcel.readByte() != 0;
                wallpaperItem.f = parcel.createStringArray();
                wallpaperItem.g = parcel.createStringArray();
                wallpaperItem.h = parcel.readString();
                wallpaperItem.i = parcel.readLong();
                wallpaperItem.j = parcel.readInt();
                wallpaperItem.k = parcel.readInt();
                // d is read after j and k rather than with the earlier strings, and moving any of
                // these reads would shift every later field.
                wallpaperItem.d = parcel.readInt();
                wallpaperItem.l = parcel.readInt();
                wallpaperItem.m = parcel.readString();
                wallpaperItem.n = parcel.readString();
                wallpaperItem.o = parcel.readString();
                wallpaperItem.p = parcel.readLong();
                wallpaperItem.q = parcel.readByte() != 0;
                wallpaperItem.r = parcel.readLong();
                wallpaperItem.s = parcel.readByte() != 0;
                return wallpaperItem;
            default:
                android.os.Parcel parcel3 = parcel;
                // Uses the same delimited format as case 0: field 1 is the string, every other id
                // is skipped, and a missing field leaves it null.
                int end = ParcelReader.readObjectEnd(parcel3);
                String str = null;
                while (parcel3.dataPosition() < end) {
                    int header = parcel3.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(parcel3, header);
                    } else {
                        str = ParcelReader.readString(parcel3, header);
                    }
                }
                ParcelReader.checkEnd(parcel3, end);
                return new ads_mobile_sdk.dg0(str);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Each number maps to the same class here as in createFromParcel, so arrays match the
        // objects that are created.
        switch (this.type) {
            case 0:
                return new ApiMetadata[i];
            case 1:
                return new AndroidAppProcess[i];
            case 2:
                return new AppResourceWallpaperInfo[i];
            case 3:
                return new BadgeState$State[i];
            case 4:
                return new Cgroup[i];
            case 5:
                return new ComponentKey[i];
            case 6:
                return new ControlGroup[i];
            case 7:
                return new CropBitmapItem[i];
            case 8:
                return new DateValidatorPointForward[i];
            case 9:
                return new GifAnimationMetaData[i];
            case 10:
                return new IconBackOption[i];
            case 11:
                return new IconDecOption[i];
            case 12:
                return new IconStrokeOption[i];
            case 13:
                return new ImageWallpaperInfo[i];
            case 14:
                return new IntentSenderRequest[i];
            case 15:
                return new MagicFingerItem[i];
            case 16:
                return new ObservableBoolean[i];
            case 17:
                return new ObservableChar[i];
            case 18:
                return new ObservableFloat[i];
            case 19:
                return new ObservableLong[i];
            case 20:
                return new ObservableShort[i];
            case 21:
                return new ParcelImpl[i];
            case 22:
                return new ParcelableSnapshotMutableFloatState[i];
            case 23:
                return new ParcelableSnapshotMutableLongState[i];
            case 24:
                return new ParcelableSparseIntArray[i];
            case 25:
                return new ProcFile[i];
            case 26:
                return new Stat[i];
            case 27:
                return new Statm[i];
            case 28:
                return new WallpaperItem[i];
            default:
                return new ads_mobile_sdk.dg0[i];
        }
    }

    /**
     * type picks the class for both methods; values outside 0 to 28 select ads_mobile_sdk.dg0.
     */
    public MultiTypeParcelCreator(int i) {
        this.type = i;
    }
}
