/*
 * Collects ww values as their int numbers in the int list of the yw held by this xs0 builder, then
 * wraps that list in a d91. Both add methods first call b(), then check the list's j flag and,
 * when it is false, store a doubled copy before appending. build pairs the current list with
 * yw.O() and does not call b().
 */
package unnamed;

import ads_mobile_sdk.d91;
import ads_mobile_sdk.j;
import ads_mobile_sdk.ww;
import ads_mobile_sdk.xs0;
import ads_mobile_sdk.y81;
import ads_mobile_sdk.yw;
import ads_mobile_sdk.zs0;

import java.util.ArrayList;

public final class EnumListBuilder extends xs0 {
    public EnumListBuilder(zs0 prototype) {
        super(prototype);
    }

    public final void addValue(ww value) {
        b();
        yw builder = (yw) this.b;
        builder.getClass();
        IntValueList current = yw.o(builder);
        // replace an immutable list with a mutable copy of twice its size
        if (!((j) current).a) {
            y81 ints = (y81) current;
            yw.p(builder, ints.a(ints.c * 2));
        }
        IntValueList o = yw.o(builder);
        int number = value.getNumber();
        y81 y81Var = (y81) o;
        y81Var.b(number);
    }

    public final void addAllValues(ArrayList values) {
        b();
        yw builder = (yw) this.b;
        IntValueList current = yw.o(builder);
        // The copy check runs once before the loop; each iteration re-reads the list from the
        // builder, so appends land in the copy.
        if (!((j) current).a) {
            y81 ints = (y81) current;
            yw.p(builder, ints.a(ints.c * 2));
        }
        // Elements are cast to ww one by one, so a non-ww entry throws ClassCastException midway
        // and the earlier numbers stay appended; an empty list appends nothing.
        for (ww item : (ArrayList<ww>) values) {
            IntValueList o2 = yw.o(builder);
            int number = item.getNumber();
            y81 y81Var = (y81) o2;
            y81Var.b(number);
        }
    }

    public final d91 build() {
        yw builder = (yw) this.b;
        builder.getClass();
        return new d91(yw.o(builder), yw.O());
    }
}
