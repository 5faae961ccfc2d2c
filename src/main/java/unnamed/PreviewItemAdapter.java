package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
/* mode 0 (magic finger of another version) left out of this build
import com.lib.liveeffect.fingerslideanim.FingerSlideAnimView;
import com.lib.liveeffect.fingerslideanim.MagicFingerContainerView;
import com.lib.liveeffect.fingerslideanim.MagicFingerItem;
import com.lib.request.NodeBean;
*/
import com.evmeria.store.Wallpaper3dPreview;
import com.evmeria.store.wallpaper3dStoreMain;
import com.evmeria.utils.RoundRectImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import newer.galaxy.note.launcher.R;

/**
 * Adapter serving two lists chosen by mode: magic finger previews (0) and the 3D wallpaper store
 * (1). Each mode reads its own meaning into the shared fields below.
 */
public final class PreviewItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    // 0: magic finger previews, 1: 3D wallpaper store
    public final int mode;
    public ArrayList items;
    public Context context;


    public Object host;


    // In wallpaper mode this holds the placeholder drawable
    public Object selectedName;
    // In wallpaper mode this holds the available list width
    public int selectedPosition;

    /**
     * Wallpaper mode. items, context, host, the placeholder and the width must all be assigned
     * before the first bind, because this constructor sets none of them.
     */
    public PreviewItemAdapter() {
        this.mode = 1;
    }

    /* mode 0 (magic finger of another version) left out of this build
    public PreviewItemAdapter(MagicFingerContainerView previewView, Context context) {
        this.mode = 0;
        this.host = previewView;
        this.selectedPosition = -1;
        this.context = context;
        // This is the shared list object itself, so onItemsLoaded refilling
        // MagicFingerStore.allItems in place also refills this adapter's items.
        this.items = MagicFingerStore.allItems;
        // Defaults to "none", the same name onItemsLoaded gives the entry at index 0.
        this.selectedName = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_magic_finger_position_name", "none");
        previewView.setPreviewSelectItem((String) this.selectedName);
        HashMap hashMap = BitmapCache.cache;
        // Loaded nodes are read back as MagicFingerItem, so the type token here must match the
        // cast in onItemsLoaded.
        ImageLoader.loadNodes(context, MagicFingerPrefs.source, "magic_finger", "magic_finger", new AdapterCallback(0, this), new Options<>(MagicFingerItem.class).type);
    }
    */

    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * Rebuilds the shared list in a fixed order: the "none" entry at index 0, then built-ins, then
     * loaded items. onClick treats index 0 as "none", so that entry must stay first.
     */
    /* mode 0 (magic finger of another version) left out of this build
    public static void onItemsLoaded(PreviewItemAdapter adapter, ArrayList nodes) {
        MagicFingerContainerView previewView = (MagicFingerContainerView) adapter.host;
        ArrayList loaded = new ArrayList<>();
        for (int i = 0; i < nodes.size(); i++) {
            NodeBean bean = (NodeBean) nodes.get(i);
            MagicFingerItem item = (MagicFingerItem) bean.getResources();
            // Name and preview URL come from the node, not from its resource object.
            item.setName(bean.getName());
            item.setPreviewUrl(bean.getPreview());
            loaded.add(item);
        }
        ArrayList all = MagicFingerStore.allItems;
        all.clear();
        MagicFingerItem noneItem = new MagicFingerItem(R.drawable.ic_none, null);
        noneItem.setName("none");
        all.add(noneItem);
        all.addAll(MagicFingerStore.builtInItems);
        all.addAll(loaded);
        adapter.items = all;
        // The saved selection is read again because the rebuilt list may put the selected name at
        // a different position.
        String name = PreferenceManager.getDefaultSharedPreferences(previewView.getContext())
                .getString("pref_magic_finger_position_name", "none");
        adapter.selectedName = name;
        previewView.setPreviewSelectItem(name);
        previewView.post(new TaskRunnable(27, adapter));
    }
    */

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.mode) {
            case 1:
                WallpaperHolder holder = (WallpaperHolder) viewHolder;
                View view = holder.container;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                wallpaper3dStoreMain store = (wallpaper3dStoreMain) this.context;
                float density = store.getResources().getDisplayMetrics().density;
                float scaledDensity = store.getResources().getDisplayMetrics().scaledDensity;

                // Subtracts three 12dp gaps from the list width and gives half the rest to each
                // column. The height then uses a 576:1024 aspect. For example, at density 2 a gap
                // is 24px (24.5 truncated), so a 1080px width gives 1008, a column of 504 and a
                // height of 896.
                int contentWidth = this.selectedPosition - ((int) (12 * density + 0.5f) * 3);
                int itemHeight = (int) ((contentWidth / 2f) * 1024 / 576);

                layoutParams.height = itemHeight;
                view.setLayoutParams(layoutParams);

                RoundRectImageView rimv = holder.imageView;
                rimv.invalidate();

                ArrayList<WallpaperBean> wallpaperBeanList = (ArrayList<WallpaperBean>) this.items;

                WallpaperBean bean = wallpaperBeanList.get(position);
                ImageView ivPrime = holder.primeFlag;
                if (ivPrime != null) {
                    ivPrime.setVisibility(bean.isPrime ? View.VISIBLE : View.GONE);
                }

                String src = bean.previewUrl;

                // Only an item with id 1001 and an empty URL uses a bundled drawable. Every other
                // item goes through Glide with the placeholder.
                if (!TextUtils.isEmpty(src) || bean.id != 1001) {
                    ((RequestBuilder) Glide.with(this.context).load(src).placeholder((PlaceholderDrawable) this.selectedName))
                            .listener(new GlideRequestListener(1))
                            .into(rimv);
                } else {
                    String drawableName = bean.drawableName;

                    wallpaper3dStoreMain activity = (wallpaper3dStoreMain) this.context;
                    // getIdentifier returns 0 when no drawable has that name, and then no image is
                    // set.
                    int identifier = activity.getResources().getIdentifier(drawableName, "drawable", activity.getPackageName());
                    if (identifier != 0) {
                        rimv.setImageResource(identifier);
                    }
                }


                // The wallpaper id is stored as the tag so onClick can find the bean without a
                // position.
                rimv.setTag(bean.id);
                rimv.setOnClickListener(this);

                break;
            default:
                /* mode 0 (magic finger of another version) left out of this build
                MagicFingerHolder magicFingerHolder = (MagicFingerHolder) xVar;
                MagicFingerContainerView magicFingerContainerView = (MagicFingerContainerView) this.host;
                MagicFingerItem magicFingerItem = (MagicFingerItem) this.items.get(i);
                ImageView imageView = magicFingerHolder.itemImage;
                // Holders are recycled, so the previous bitmap and both preview tags are cleared
                // before the new item is shown.
                imageView.setImageBitmap(null);
                imageView.setTag(R.id.preview_tag_id, null);
                imageView.setTag(R.id.preview_tag_file_path, null);
                // A positive bundled resource id takes precedence over downloaded data. data[0]
                // and the preview URL together pick the cached bitmap.
                if (magicFingerItem.getImageID() > 0) {
                    imageView.setImageResource(magicFingerItem.getImageID());
                } else if (magicFingerItem.getData() != null) {
                    HashMap hashMap = BitmapCache.cache;
                    Bitmap bitmap = ImageLoader.getCachedBitmap(magicFingerContainerView.getContext(), magicFingerItem.getData()[0], magicFingerItem.getPreviewUrl());
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap);
                    } else {
                        // On a cache miss the bitmap is loaded asynchronously into this holder's
                        // image view.
                        ImageLoader.loadInto(magicFingerContainerView.getContext(), magicFingerHolder.itemImage, magicFingerItem.getData()[0], magicFingerItem.getPreviewUrl(), 0, null);
                    }
                }
                if (TextUtils.equals((String) this.selectedName, ((MagicFingerItem) this.items.get(i)).getName())) {
                    magicFingerHolder.selectIcon.setVisibility(View.VISIBLE);
                    // selectedPosition is only learned here during binding. onClick relies on it
                    // to refresh the previously selected row.
                    this.selectedPosition = i;
                } else {
                    magicFingerHolder.selectIcon.setVisibility(View.GONE);
                }
                // The position tag is read back in onClick. It must match the index into items.
                magicFingerHolder.itemFrame.setTag(Integer.valueOf(i));
                break;
                */
        }
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 1:
                // The tag is the wallpaper id set during binding, not a list position.
                int wallpaperId = ((Integer) view.getTag()).intValue();
                if (this.host != null && view.getId() == R.id.home_image_container) {
                    wallpaper3dStoreMain activity = (wallpaper3dStoreMain) ((HostRef) this.host).host;
                    WallpaperBean wallpaperBean = wallpaper3dStoreMain.currentWallpaper;
                    // A tap on the already-current wallpaper applies it directly, and only in one
                    // specific package. Any other tap opens the preview screen.
                    if (wallpaperBean == null || wallpaperId != wallpaperBean.id || !activity.getPackageName().equals("launcher.new4d.launcher.home")) {
                        Intent intent = new Intent(activity, Wallpaper3dPreview.class);
                        ArrayList<WallpaperBean> wallpapers = activity.wallpapers;
                        WallpaperBean selected = null;
                        if (wallpapers != null && wallpapers.size() > 0) {
                            Iterator<WallpaperBean> it = activity.wallpapers.iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    WallpaperBean next = it.next();
                                    if (next.id == wallpaperId) {
                                        selected = next;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                        // When no wallpaper in the activity's list has this id, the extra is null.
                        intent.putExtra("WallpaperBean", selected);
                        activity.startActivity(intent);
                        return;
                    }
                    AppUtils.applyWallpaper(wallpaperBean.previewUrl, activity.prefs, "picPreURL");
                    WidgetGroup.makeText(activity, "Set wallpaper successfully", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
                /* mode 0 (magic finger of another version) left out of this build
                if (view.getId() == R.id.fl_item) {
                    int intValue2 = ((Integer) view.getTag()).intValue();
                    MagicFingerItem magicFingerItem = (MagicFingerItem) this.items.get(intValue2);
                    boolean canApply;
                    // The "none" entry and items without data can always be applied. Other items
                    // apply only once their preview bitmap is cached, so a tap before the download
                    // ends does nothing.
                    if (magicFingerItem.getImageID() == R.drawable.ic_none || magicFingerItem.getData() == null) {
                        canApply = true;
                    } else {
                        HashMap hashMap = BitmapCache.cache;
                        canApply = ImageLoader.getCachedBitmap(this.context, magicFingerItem.getData()[0], magicFingerItem.getPreviewUrl()) != null;
                    }
                    if (canApply) {
                        FingerSlideAnimView fingerSlideAnimView = FingerSlideAnimView.instance;
                        if (fingerSlideAnimView != null) {
                            fingerSlideAnimView.applyItem(magicFingerItem, true);
                            fingerSlideAnimView.refresh();
                            // Index 0 is the "none" entry: the effect is disabled and the default
                            // drawable ids are restored.
                            if (intValue2 == 0) {
                                fingerSlideAnimView.setEnabled(false);

                                fingerSlideAnimView.setResourceIDs(MagicFingerStore.getMagicFingerDrawableIDs());
                                fingerSlideAnimView.refresh();
                            } else {
                                fingerSlideAnimView.setEnabled(true);
                            }
                        }
                        MagicFingerPrefs.changed = true;
                        this.selectedName = magicFingerItem.getName();
                        Context context3 = ((MagicFingerContainerView) this.host).getContext();
                        String name = magicFingerItem.getName();
                        SharedPrefs.get(context3).putString(SharedPrefs.prefsName(context3), "pref_magic_finger_position_name", name);
                        // Both the new row and the old row are refreshed. selectedPosition still
                        // holds the old index here, and the new row's bind updates it.
                        notifyItemChanged(intValue2);
                        if (this.selectedPosition >= 0) {
                            notifyItemChanged(this.selectedPosition);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
                */

        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 1: default:
                wallpaper3dStoreMain context = (wallpaper3dStoreMain) this.context;

                // Wallpaper mode inflates with the activity context, which onBindViewHolder also
                // casts to the store activity.
                View itemView = LayoutInflater.from(context).inflate(R.layout.wallpaper_main_view_adapter, parent, false);

                WallpaperHolder wallpaperHolder = new WallpaperHolder(itemView);
                wallpaperHolder.container = (ConstraintLayout) itemView.findViewById(R.id.home_item_container);
                wallpaperHolder.imageView = (RoundRectImageView) itemView.findViewById(R.id.home_image_container);
                ImageView loadingView = (ImageView) itemView.findViewById(R.id.iv_loading);
                wallpaperHolder.primeFlag = (ImageView) itemView.findViewById(R.id.prime_flag);
                return wallpaperHolder;
            /* mode 0 (magic finger of another version) left out of this build
            default:
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.magic_finger_item2, viewGroup, false);
                MagicFingerHolder magicFingerHolder = new MagicFingerHolder(inflate2);
                magicFingerHolder.itemImage = (ImageView) inflate2.findViewById(R.id.iv_item);
                magicFingerHolder.selectIcon = (ImageView) inflate2.findViewById(R.id.iv_select);
                magicFingerHolder.itemFrame = inflate2.findViewById(R.id.fl_item);
                // One listener serves every row. onClick tells rows apart by the fl_item id and
                // the position tag.
                magicFingerHolder.itemFrame.setOnClickListener(this);
                return magicFingerHolder;
            */
        }
    }
}
