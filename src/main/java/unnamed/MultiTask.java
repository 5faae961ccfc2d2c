/*
 * Runs one deferred action chosen by the integer kind, with arg cast to the type that case
 * expects. Cases cover array iteration, WorkManager helpers, refreshing a bottom-sheet color
 * preview and applying the theme, flattening nested producer results, building a database open
 * helper, sizing a memory cache, and building a polymorphic serializer. Any kind outside 0 to 13
 * treats arg as a Worker. An arg of the wrong runtime type fails with ClassCastException only when
 * invoke runs, not at construction.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.view.View;

import androidx.work.Worker;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;
import androidx.work.impl.utils.PruneWorkRunnableKt;

import com.iconlib.edit.studio.MainActivity;
import com.iconlib.edit.studio.fragment.ColorEditBottomSheetFragment;
import com.iconlib.edit.studio.fragment.DecorationBottomSheetFragment;
import com.iconlib.edit.studio.fragment.TextureBottomSheetFragment;
import com.welrovan.editlib.EditInfoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.flow.StateFlowKt;

public final class MultiTask implements Producer {

    /**
     * Selects the branch in invoke, and any value other than 0 to 13 reaches the default Worker
     * branch.
     */
    public final int kind;
    /**
     * Input for the selected branch, and its runtime type must match the cast in that branch.
     */
    public final Object arg;

    public MultiTask(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return new ArrayIterator((Object[]) this.arg);
            case 1:
                return CancelWorkRunnable.g((WorkManagerImpl) this.arg);
            case 2: {
                ColorEditBottomSheetFragment fragment = (ColorEditBottomSheetFragment) this.arg;
                // get(0) needs at least one hex code, and Color.parseColor throws
                // IllegalArgumentException on a string it cannot parse, so the theme is not
                // applied in that case.
                fragment.getBinding().colorPreview.setBackgroundColor(Color.parseColor((String) fragment.getModel().getHexCode().get(0)));
                Context ctx = fragment.requireContext();
                ThemeUtils.apply(ctx);
                return Unit.instance;
            }
            case 3: {
                ListHolder holder = (ListHolder) this.arg;
                List input = (List) holder.items;
                ArrayList collected = new ArrayList();
                int size = ((Collection) input).size();
                // Runs each nested producer in list order and gathers the lists they return into
                // one new list.
                for (int i = 0; i < size; i++) {
                    Producer sub = (Producer) input.get(i);
                    List result = (List) sub.invoke();
                    CollectionUtils.addAll(result, collected);
                }
                // Replaces the holder's items with EmptyList.instance, so the producers just run
                // are no longer reachable through it.
                holder.items = EmptyList.instance;
                return collected;
            }
            case 4: {
                ((CallbackFunction) this.arg).invoke(null);
                return Unit.instance;
            }
            case 5: {
                DecorationBottomSheetFragment fragment = (DecorationBottomSheetFragment) this.arg;
                fragment.getBinding().colorPreview.setBackgroundColor(Color.parseColor((String) fragment.getModel().getFill().getHexCode().get(0)));
                Context ctx = fragment.requireContext();
                ThemeUtils.apply(ctx);
                return Unit.instance;
            }
            case 6: {
                EditInfoActivity activity = (EditInfoActivity) this.arg;
                activity.dismissIconPackDialog();
                return Unit.instance;
            }
            case 7: {
                DatabaseConfig config = (DatabaseConfig) this.arg;
                String dbName = config.name;
                SQLiteOpenHelper helper;
                // The no-backup directory is used only when a name is present and the flag is set,
                // so a null name reaches the helper unchanged in the else branch.
                if (dbName != null && config.useNoBackupDirectory) {
                    File backupDir = new File(Objects.requireNonNull(config.context.getNoBackupFilesDir()), dbName);
                    helper = new SupportOpenHelper(config.context, backupDir.getAbsolutePath(), new DbCallbackFactory(18), config.migrationRegistry, config.allowDestructiveMigration);
                } else {
                    helper = new SupportOpenHelper(config.context, config.name, new DbCallbackFactory(18), config.migrationRegistry, config.allowDestructiveMigration);
                }
                // Applied after construction in both branches, so the path chosen above does not
                // affect the logging mode.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLogging);
                return helper;
            }
            case 8: {
                ContextHolder holder = (ContextHolder) this.arg;
                Context ctx = (Context) holder.context;
                // Share of the app heap given to the cache; smaller on low-RAM devices.
                double fraction;
                try {
                    ActivityManager am = ctx.getSystemService(ActivityManager.class);
                    fraction = am.isLowRamDevice() ? 0.15 : 0.2;
                } catch (Exception e) {
                    fraction = 0.2;
                }
                MemoryCache result = null;
                if (0.0 <= fraction && fraction <= 1.0) {
                    SizeTracker sizeEstimator = new SizeTracker();
                    int memoryClass;
                    try {
                        ActivityManager am = ctx.getSystemService(ActivityManager.class);
                        boolean isLarge = (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
                        memoryClass = isLarge ? am.getLargeMemoryClass() : am.getMemoryClass();
                    } catch (Exception e) {
                        // Fallback for when the service lookup or flag read throws, such as a null
                        // ActivityManager causing a NullPointerException.
                        memoryClass = 256;
                    }
                    // For example, memoryClass 256 and fraction 0.2 give 0.2 * 268,435,456 =
                    // 53,687,091 bytes after truncation, and a low-RAM device with memoryClass 128
                    // and fraction 0.15 gives 20,132,659.
                    long maxSize = (long) (fraction * (memoryClass * 1024.0 * 1024.0));
                    // A size of zero or less selects the no-op backend, and the same size
                    // estimator is shared by the backend and the cache.
                    MemoryCacheBackend backend = maxSize > 0L ? new SizedMemoryCache(maxSize, sizeEstimator) : new NoOpCache(3);
                    result = new MemoryCache(backend, sizeEstimator);
                } else {
                    Logger.warn("percent must be in the range [0.0, 1.0].");
                }
                return result;
            }
            case 9: {
                MainActivity activity = (MainActivity) this.arg;
                // The new state flow starts with a provider wrapping this activity as its initial
                // value.
                return StateFlowKt.MutableStateFlow(new ActivityStateProvider(activity));
            }
            case 10: {
                SerializersModuleBuilder builder = (SerializersModuleBuilder) this.arg;
                SerialDescriptorRef[] typeParams = new SerialDescriptorRef[0];
                LambdaFunction serialNameProvider = new LambdaFunction(14, builder);
                // The descriptor has no type parameters and an open polymorphic kind, and it takes
                // its serial names from a lambda bound to the builder.
                PolymorphicDescriptor descriptor = SerialDescriptors.createPolymorphic("kotlinx.serialization.Polymorphic", PolymorphicKindRef.OPEN, typeParams, serialNameProvider);
                SerializerRef base = builder.serializer;
                // getClass() acts as a null check on the builder's serializer before it is paired
                // with the descriptor.
                base.getClass();
                return new PolymorphicSerializer(descriptor, base);
            }
            case 11:
                return PruneWorkRunnableKt.a((WorkDatabase) this.arg);
            case 12: {
                List list = (List) this.arg;
                // Only the first element is used, so an empty list throws
                // IndexOutOfBoundsException.
                Resolvable resolvable = (Resolvable) list.get(0);
                return resolvable.resolve();
            }
            case 13: {
                TextureBottomSheetFragment fragment = (TextureBottomSheetFragment) this.arg;
                fragment.getBinding().colorPreview.setBackgroundColor(Color.parseColor((String) fragment.getModel().getFill().getHexCode().get(0)));
                Context ctx = fragment.requireContext();
                ThemeUtils.apply(ctx);
                return Unit.instance;
            }
            default: {
                Worker task = (Worker) this.arg;
                return task.getForegroundInfo();
            }
        }
    }

}
