/*
 * Rebuilds Parcelable objects of thirty classes from a Parcel, with each creator instance bound to
 * one class by the integer type given at construction. createFromParcel switches on type and reads
 * fields in the exact order the matching writer put them, and newArray returns an array of the
 * same class for the same type. Types 0 through 28 each have their own case, and any other value
 * falls to the default case, which decodes an rs0. Case 28 and the default read ParcelReader's
 * tagged layout, where a header gives the object's end and each field carries an id.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;

import androidx.activity.result.ActivityResult;
import androidx.compose.runtime.ParcelableSnapshotMutableDoubleState;
import androidx.compose.runtime.ParcelableSnapshotMutableIntState;
import androidx.databinding.ObservableByte;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableParcelable;
import androidx.navigation.NavBackStackEntryState;

import ads_mobile_sdk.pk0;
import ads_mobile_sdk.rs0;

import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.mask.IconMaskOption;
import com.android.customization.model.shadow.IconShadowOption;
import com.android.customization.model.shape.IconShapeOption;
import com.android.customization.picker.data.config.LauncherResetConfig;
import com.android.customization.picker.data.config.LayoutGravity;
import com.android.customization.picker.data.config.WidgetConfig;
import com.android.wallpaper.model.CurrentWallpaperInfoVN;
import com.android.wallpaper.model.DefaultWallpaperInfo;
import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.facebook.ads.internal.util.parcelable.WrappedParcelable;
import com.gallery.imageselector.entry.Image;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.midelor.clean.model.AndroidProcess;
import com.midelor.clean.model.Status;
import com.midelor.compat.ComponentKey;
import com.midelor.freestyle.util.FreeStyleAppInfo;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
   /**
    * Chooses the class that is decoded and allocated; createFromParcel and newArray must keep the
    * same mapping.
    */
   public final int type;

   public ParcelCreator(int type) {
      this.type = type;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      switch(this.type) {
      case 0:
         // The nested Parcelable is loaded with this class's class loader.
         Parcelable parcelable = parcel.readParcelable(ParcelCreator.class.getClassLoader());
         ObservableParcelable observableParcelable = new ObservableParcelable();
         observableParcelable.i = parcelable;
         return observableParcelable;
      case 1:
         int resultCode = parcel.readInt();
         Intent data;
         // A nonzero int marks that an Intent follows; 0 means the result carries no data.
         if (parcel.readInt() != 0) {
            data = Intent.CREATOR.createFromParcel(parcel);
         } else {
            data = null;
         }

         return new ActivityResult(resultCode, data);
      case 2:
         // Cases that pass the parcel to a constructor leave the read order to that class.
         return new AndroidProcess(parcel);
      case 3:
         CurrentWallpaperInfoVN wallpaperInfo = new CurrentWallpaperInfoVN(parcel);
         // After the constructor has read its part, the rest follows in this fixed order: a string
         // list, an int, two strings and two ints.
         wallpaperInfo.c = new ArrayList();
         parcel.readStringList(wallpaperInfo.c);
         wallpaperInfo.h = parcel.readInt();
         wallpaperInfo.d = parcel.readString();
         wallpaperInfo.g = parcel.readString();
         wallpaperInfo.e = parcel.readInt();
         wallpaperInfo.f = parcel.readInt();
         return wallpaperInfo;
      case 4:
         return new DateValidatorPointBackward(parcel.readLong());
      case 5:
         return new DefaultWallpaperInfo(parcel);
      case 6:
         FreeStyleAppInfo appInfo = new FreeStyleAppInfo();
         appInfo.a = -1;
         appInfo.a = parcel.readInt();
         appInfo.b = (ComponentKey)parcel.readParcelable(ComponentKey.class.getClassLoader());
         return appInfo;
      case 7:
         return new IconMarkBean(parcel);
      case 8:
         return new IconMaskOption(parcel);
      case 9:
         return new IconShadowOption(parcel);
      case 10:
         return new IconShapeOption(parcel);
      case 11:
         Image image = new Image();
         image.a = parcel.readString();
         image.b = parcel.readLong();
         image.c = parcel.readString();
         image.d = parcel.readLong();
         return image;
      case 12:
         // A count prefix says how many WidgetConfig entries follow, each decoded by its own
         // creator; a count of 2 reads two entries before the gravity name.
         int widgetCount = parcel.readInt();
         ArrayList widgets = new ArrayList(widgetCount);

         for(int index = 0; index != widgetCount; ++index) {
            widgets.add(WidgetConfig.CREATOR.createFromParcel(parcel));
         }

         // Enum.valueOf throws IllegalArgumentException if the stored name matches no
         // LayoutGravity constant.
         LayoutGravity gravity = LayoutGravity.valueOf(parcel.readString());
         boolean flag;
         // Any nonzero int reads as true.
         if (parcel.readInt() != 0) {
            flag = true;
         } else {
            flag = false;
         }

         // Java evaluates arguments left to right, so the int is read before the long, matching
         // the write order.
         return new LauncherResetConfig(widgets, gravity, flag, parcel.readInt(), parcel.readLong());
      case 13:
         return new NavBackStackEntryState(parcel);
      case 14:
         return new NetworkWallpaperInfo(parcel);
      case 15:
         // The observable wrappers read their single primitive and store it in field i.
         byte byteValue = parcel.readByte();
         ObservableByte observableByte = new ObservableByte();
         observableByte.i = byteValue;
         return observableByte;
      case 16:
         double doubleValue = parcel.readDouble();
         ObservableDouble observableDouble = new ObservableDouble();
         observableDouble.i = doubleValue;
         return observableDouble;
      case 17:
         int intValue = parcel.readInt();
         ObservableInt observableInt = new ObservableInt();
         observableInt.i = intValue;
         return observableInt;
      case 18:
         double stateValue = parcel.readDouble();
         ParcelableSnapshotMutableDoubleState doubleState = new ParcelableSnapshotMutableDoubleState();
         // When a snapshot is current, a second record with snapshot id 1 is chained after the
         // first; otherwise the state holds a single record.
         DoubleRecord record = new DoubleRecord(stateValue);
         if (SnapshotState.current.get() != null) {
            StateRecord nextRecord = new DoubleRecord(stateValue);
            nextRecord.snapshotId = 1;
            record.next = nextRecord;
         }

         doubleState.b = record;
         return doubleState;
      case 19:
         return new ParcelableSnapshotMutableIntState(parcel.readInt());
      case 20:
         int size = parcel.readInt();
         ParcelableSparseBooleanArray sparseArray = new ParcelableSparseBooleanArray(size);
         // Parcel.readIntArray and readBooleanArray compare the stored length with these arrays
         // and throw if they differ, so size must equal the written count.
         int[] keys = new int[size];
         boolean[] values = new boolean[size];
         parcel.readIntArray(keys);
         parcel.readBooleanArray(values);

         // Keys and values are paired by index; a repeated key keeps the later value.
         for(int position = 0; position < size; ++position) {
            sparseArray.put(keys[position], values[position]);
         }

         return sparseArray;
      case 21:
         RangeDateSelector rangeSelector = new RangeDateSelector();
         rangeSelector.b = null;
         rangeSelector.c = null;
         rangeSelector.d = null;
         rangeSelector.e = null;
         // readValue keeps a written null, so either end of the range may come back null.
         Long rangeStart = (Long)parcel.readValue(Long.class.getClassLoader());
         rangeSelector.b = rangeStart;
         Long rangeEnd = (Long)parcel.readValue(Long.class.getClassLoader());
         rangeSelector.c = rangeEnd;
         return rangeSelector;
      case 22:
         ResultReceiver receiver = new ResultReceiver();
         IBinder binder = parcel.readStrongBinder();
         int stubToken = ResultReceiverStub.token;
         ResultReceiverInterface callback;
         if (binder == null) {
            callback = null;
         } else {
            // A binder in this process yields its own interface object, which is used directly; a
            // remote binder is wrapped in a proxy that holds it.
            IInterface localInterface = binder.queryLocalInterface(ResultReceiverInterface.DESCRIPTOR);
            if (localInterface != null && localInterface instanceof ResultReceiverInterface) {
               callback = (ResultReceiverInterface)localInterface;
            } else {
               ResultReceiverProxy proxy = new ResultReceiverProxy();
               callback = proxy;
               proxy.remote = binder;
            }
         }

         receiver.a = callback;
         return receiver;
      case 23:
         SingleDateSelector singleSelector = new SingleDateSelector();
         // Same null-preserving read as the range selector, so the selection may be null.
         singleSelector.a = (Long)parcel.readValue(Long.class.getClassLoader());
         return singleSelector;
      case 24:
         return new Status(parcel);
      case 25:
         return new WallpaperColorWrap(parcel);
      case 26:
         // Four strings, then four ints, in the order the WidgetConfig constructor takes them.
         String firstText = parcel.readString();
         String secondText = parcel.readString();
         String thirdText = parcel.readString();
         String fourthText = parcel.readString();
         int firstNumber = parcel.readInt();
         int secondNumber = parcel.readInt();
         int thirdNumber = parcel.readInt();
         int fourthNumber = parcel.readInt();
         return new WidgetConfig(firstText, secondText, thirdText, fourthText, firstNumber, secondNumber, thirdNumber, fourthNumber);
      case 27:
         return new WrappedParcelable(parcel);
      case 28:
         // readHeader returns the offset where this object's data ends, and fields are read until
         // the position reaches it.
         int objectEnd = ParcelReader.readHeader(parcel);
         String textValue = null;
         int numberValue = 0;

         while(parcel.dataPosition() < objectEnd) {
            int fieldHeader = parcel.readInt();
            // The low 16 bits of each field header are the field id; a header whose low half is 2
            // goes to numberValue.
            char fieldId = (char)(fieldHeader & '\uffff');
            // Id 1 is the text and id 2 the number; if an id repeats, the last value read wins.
            if (fieldId != 1) {
               if (fieldId != 2) {
                  // Unknown ids are skipped by their header, and a field absent from the parcel
                  // keeps its default of null or 0.
                  ParcelReader.skipField(parcel, fieldHeader);
               } else {
                  numberValue = ParcelReader.readInt(parcel, fieldHeader);
               }
            } else {
               textValue = ParcelReader.readString(parcel, fieldHeader);
            }
         }

         ParcelReader.ensureAtEnd(parcel, objectEnd);
         return new pk0(textValue, numberValue);
      default:
         // Same tagged layout as case 28. This branch also serves every type above 28 or below 0.
         int dataEnd = ParcelReader.readHeader(parcel);
         int codeValue = 0;
         String firstString = null;
         String secondString = null;

         while(parcel.dataPosition() < dataEnd) {
            int header = parcel.readInt();
            char id = (char)(header & '\uffff');
            // Id 1 sets codeValue, id 2 firstString and id 3 secondString; repeated ids keep the
            // last value read.
            if (id != 1) {
               if (id != 2) {
                  if (id != 3) {
                     ParcelReader.skipField(parcel, header);
                  } else {
                     secondString = ParcelReader.readString(parcel, header);
                  }
               } else {
                  firstString = ParcelReader.readString(parcel, header);
               }
            } else {
               codeValue = ParcelReader.readInt(parcel, header);
            }
         }

         ParcelReader.ensureAtEnd(parcel, dataEnd);
         return new rs0(codeValue, firstString, secondString);
      }
   }

   @Override
   public final Object[] newArray(int size) {
      // Mirrors createFromParcel's mapping, so any type beyond 28 or below 0 yields rs0 arrays.
      switch(this.type) {
      case 0:
         return new ObservableParcelable[size];
      case 1:
         return new ActivityResult[size];
      case 2:
         return new AndroidProcess[size];
      case 3:
         return new CurrentWallpaperInfoVN[size];
      case 4:
         return new DateValidatorPointBackward[size];
      case 5:
         return new DefaultWallpaperInfo[size];
      case 6:
         return new FreeStyleAppInfo[size];
      case 7:
         return new IconMarkBean[size];
      case 8:
         return new IconMaskOption[size];
      case 9:
         return new IconShadowOption[size];
      case 10:
         return new IconShapeOption[size];
      case 11:
         return new Image[size];
      case 12:
         return new LauncherResetConfig[size];
      case 13:
         return new NavBackStackEntryState[size];
      case 14:
         return new NetworkWallpaperInfo[size];
      case 15:
         return new ObservableByte[size];
      case 16:
         return new ObservableDouble[size];
      case 17:
         return new ObservableInt[size];
      case 18:
         return new ParcelableSnapshotMutableDoubleState[size];
      case 19:
         return new ParcelableSnapshotMutableIntState[size];
      case 20:
         return new ParcelableSparseBooleanArray[size];
      case 21:
         return new RangeDateSelector[size];
      case 22:
         return new ResultReceiver[size];
      case 23:
         return new SingleDateSelector[size];
      case 24:
         return new Status[size];
      case 25:
         return new WallpaperColorWrap[size];
      case 26:
         return new WidgetConfig[size];
      case 27:
         return new WrappedParcelable[size];
      case 28:
         return new pk0[size];
      default:
         return new rs0[size];
      }
   }
}
