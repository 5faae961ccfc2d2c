/*
 * One-argument function whose behaviour is fixed by the kind passed at construction. The kinds
 * share no state: they cover parsing, boolean tests, JSON descriptor setup and formatting,
 * serializer lookup, SQL stepping and DAO queries. Kinds run only for their side effects return
 * Unit.instance. Any kind above 16 uses the last branch, and an argument of the wrong type for its
 * kind throws ClassCastException.
 */
package unnamed;

import androidx.work.impl.model.WorkProgressDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;

import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.color.CustomColorGroupDialogFragment;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;

public final class SwitchFunction implements CallbackFunction {
    public final int kind;

    public SwitchFunction(int i) {
        this.kind = i;
    }

    public SwitchFunction(CustomColorGroupDialogFragment fragment) {
        // This constructor always selects kind 1.
        this.kind = 1;
    }

    @Override
    public final Object invoke(Object it) {
        Unit unit = Unit.instance;
        int kind = this.kind;
        // z starts true and is shared by kinds 4 and 10, which each set it false in their own
        // case.
        boolean z = true;
        switch (kind) {
            case 0:
                String content = (String) it;
                return ColorCustomOption.ColorCustomInfo.a(content);
            case 1:
                ((Integer) it).intValue();
                return unit;
            case 2:
                return DebugProbesImpl.b((DebugProbesImpl.CoroutineOwner) it);
            case 3:
                // A null argument gives Unit; anything else calls Errors.fail() and, if that
                // returns, gives null.
                if (it != null) {
                    Errors.fail();
                    return null;
                }
                return unit;
            case 4:
                // Any nonzero value maps to true: 0 gives false, 5 or -1 gives true.
                if (((Integer) it).intValue() == 0) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 5:
                return unit;
            case 6:
                // Registers five named elements on the builder. Each is a DeferredDescriptor over
                // an indexed supplier or provider, so no element descriptor is built at
                // registration time.
                DescriptorBuilder builder = (DescriptorBuilder) it;
                IndexedSupplier primitiveSupplier = new IndexedSupplier(5);
                DescriptorBuilder.addElement(builder, "JsonPrimitive", new DeferredDescriptor(primitiveSupplier));
                IndexedProvider nullProvider = new IndexedProvider(5);
                DescriptorBuilder.addElement(builder, "JsonNull", new DeferredDescriptor(nullProvider));
                IndexedSupplier literalSupplier = new IndexedSupplier(6);
                DescriptorBuilder.addElement(builder, "JsonLiteral", new DeferredDescriptor(literalSupplier));
                IndexedProvider objectProvider = new IndexedProvider(6);
                DescriptorBuilder.addElement(builder, "JsonObject", new DeferredDescriptor(objectProvider));
                IndexedSupplier arraySupplier = new IndexedSupplier(7);
                DescriptorBuilder.addElement(builder, "JsonArray", new DeferredDescriptor(arraySupplier));
                return unit;
            case 7:
                Map.Entry entry = (Map.Entry) it;
                String str = (String) entry.getKey();
                JsonValue value = (JsonValue) entry.getValue();
                // The key is written through printQuoted, then a colon, then the value's string
                // form.
                StringBuilder sb = new StringBuilder();
                JsonStrings.printQuoted(str, sb);
                sb.append(':');
                sb.append(value);
                return sb.toString();
            case 8:
                String message = (String) it;
                return "JSON validation failed: ".concat(message);
            case 9:
                KotlinClass kClass = (KotlinClass) it;
                // When no serializer is found, an interface still gets a SerializersModuleBuilder
                // for its class; any other class gets null.
                Object serializer = CoroutineSupport.serializerOrNull(kClass);
                if (serializer == null) {
                    if (ClassMapping.getJavaClass(kClass).isInterface()) {
                        return new SerializersModuleBuilder(kClass);
                    }
                    return null;
                }
                return serializer;
            case 10:
                WeakReference weakReference = (WeakReference) it;
                // True only once the referent has been cleared.
                if (weakReference.get() != null) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 11:
                SqlStatement sqlStatement = (SqlStatement) it;
                return sqlStatement.step();
            case 12:
                return WorkProgressDao_Impl.c((SqlConnection) it);
            case 13:
                return WorkSpecDao_Impl.H((SqlConnection) it);
            case 14:
                return WorkSpecDao_Impl.z((SqlConnection) it);
            case 15:
                return WorkSpecDao_Impl.l((SqlConnection) it);
            case 16:
                return WorkSpecDao_Impl.B((SqlConnection) it);
            default:
                return WorkSpecDao_Impl.v((SqlConnection) it);
        }
    }
}
