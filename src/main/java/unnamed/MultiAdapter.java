package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/* kinds 0, 1 and the default need absent screens (icon editor, app chooser, photo frames):
import com.iconlib.edit.studio.fragment.BaseFragment;
import com.welrovan.select.activities.ChoseAppsActivity;
*/
import com.lib.liveeffect.PictureEffectSettingActivity;
import com.lib.liveeffect.views.ColorView;
/*
import com.midelor.compat.ComponentKey;
import com.midelor.photoframe.SelectRahmenActivity;
*/

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import newer.galaxy.note.launcher.R;

public final class MultiAdapter extends RecyclerView.Adapter {

    public final int type;
    public final Object source;

    public MultiAdapter(int type, Object source) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final int getItemCount() {
        switch (this.type) {
/*
            case 0: {
                BaseFragment baseFragment = (BaseFragment)this.source;
                ArrayList arrayList = baseFragment.items;
                return arrayList.size();
            }
            case 1: {
                ChoseAppsActivity choseAppsActivity = (ChoseAppsActivity)this.source;
                ArrayList arrayList = choseAppsActivity.appList;
                return arrayList != null ? arrayList.size() : 0;
            }
*/
            case 2: {
                PictureEffectSettingActivity pictureEffectSettingActivity = (PictureEffectSettingActivity)this.source;
                ArrayList strokeShaders = pictureEffectSettingActivity.strokeShaders;
                return strokeShaders.size();
            }
            default:
        }
/*
        SelectRahmenActivity selectRahmenActivity = (SelectRahmenActivity)this.source;
        ArrayList arrayList = selectRahmenActivity.frameItems;
        return arrayList.size();
*/
        return 0;
    }

    @Override
    public long getItemId(int position) {
        switch (this.type) {
            case 0: {
                return super.getItemId(position);
            }
            case 1: {
                return position;
            }
            case 2: {
                return super.getItemId(position);
            }
            default:
        }
        return super.getItemId(position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (this.type) {
/*
            case 0: {
                IconEditHolder iconHolder = (IconEditHolder)holder;
                IconEditItemBinding dataBinding = iconHolder.binding;
                TextView textView = dataBinding.title;
                BaseFragment baseFragment = (BaseFragment)this.source;
                textView.setText(((IconEditItem) baseFragment.items.get(position)).title);
                dataBinding.icon.setImageResource(((IconEditItem) baseFragment.items.get(position)).iconRes);
                iconHolder.itemView.setOnClickListener(new IconEditClickListener(baseFragment, position));
                break;
            }
            case 1: {
                final AppItemHolder appHolder = (AppItemHolder)holder;
                final ChoseAppsActivity choseAppsActivity = (ChoseAppsActivity)this.source;
                CheckedItem appItem = (CheckedItem)choseAppsActivity.appList.get(position);
                AppListItemBinding dataBinding2 = appHolder.binding;
                dataBinding2.title.setText(appItem.title);
                dataBinding2.icon.setImageBitmap(appItem.icon);
                ComponentKey key = new ComponentKey(appItem.componentName, UserHandles.fromUser(appItem.user));
                dataBinding2.checkBox.setChecked(choseAppsActivity.selectedKeys.contains(key));
                appHolder.itemView.setOnClickListener(new AppItemClickListener(this, appHolder, key, 0));
                break;
            }
*/
            case 2: {
                ColorItemHolder colorHolder = (ColorItemHolder)holder;
                PictureEffectSettingActivity pictureEffectSettingActivity = (PictureEffectSettingActivity)this.source;
                StrokeShader effect = (StrokeShader)pictureEffectSettingActivity.strokeShaders.get(position);
                ViewGroup.LayoutParams layoutParams = colorHolder.itemView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = -1;
                    layoutParams.height = DisplayUtil.dpToPx(32f, pictureEffectSettingActivity.getResources().getDisplayMetrics());
                }

                ColorView colorView = colorHolder.colorView;
                colorView.setStroke(true);
                colorView.setOnClickListener(new ItemClickAction(2, this, effect));

                switch (effect.type) {
                    case 0: {
                        colorView.setColor(effect.colors[0]);
                        break;
                    }
                    case 1: {
                        colorView.setColor(effect.colors[0]);
                        colorView.setColor2(effect.colors[1]);
                        colorView.setGradient(true);
                        break;
                    }
                    case 3: {
                        colorView.setMore(true);
                        colorView.setOnClickListener(new MoreColorClickListener(this, 0));
                        break;
                    }
                    case 4: {
                        colorView.setMore(true);
                        colorView.setOnClickListener(new MoreColorClickListener(this, 1));
                        break;
                    }
                }

                break;
            }
/*
            default: {
                FrameItemHolder frameHolder = (FrameItemHolder)holder;
                SelectRahmenActivity selectRahmenActivity = (SelectRahmenActivity)this.source;
                ViewGroup.LayoutParams layoutParams3 = frameHolder.itemView.getLayoutParams();
                if (layoutParams3 == null) {
                    layoutParams3 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                int minSide = Math.min(selectRahmenActivity.screenWidth, selectRahmenActivity.screenHeight);
                layoutParams3.height = (minSide - selectRahmenActivity.itemSpacing * 4) / 3;
                layoutParams3.width = layoutParams3.height;
                frameHolder.itemView.setLayoutParams(layoutParams3);
                FrameItem frameItem = (FrameItem)selectRahmenActivity.frameItems.get(position);
                InputStream stream = selectRahmenActivity.getResources().openRawResource(frameItem.resId);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = false;
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inPurgeable = true;
                options.inInputShareable = true;
                options.inSampleSize = 1;
                Bitmap bitmap = BitmapFactory.decodeStream(stream);
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                frameHolder.frameView.setImageBitmap(bitmap);
                frameHolder.frameView.setTag(frameItem);
                frameHolder.frameView.setOnClickListener(new ItemClickAction(3, this, frameItem));
            }
*/
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.type) {
/*
            case 0: {
                LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
                IconEditItemBinding itemBinding = (IconEditItemBinding) BindingUtil.inflate(layoutInflater,
                        R.layout.lib_icon_edit_item_layout, parent, false);
                return new IconEditHolder(itemBinding);
            }
            case 1: {
                LayoutInflater layoutInflater = LayoutInflater.from((ChoseAppsActivity)this.source);
                AppListItemBinding appBinding = (AppListItemBinding) BindingUtil.inflate(layoutInflater,
                        R.layout.lib_applist_item_layout, parent, false);
                AppItemHolder appHolder = new AppItemHolder(appBinding.getRoot());
                appHolder.binding = appBinding;
                return appHolder;
            }
*/
            case 2: {
                LayoutInflater layoutInflater = ((PictureEffectSettingActivity)this.source).getLayoutInflater();
                ColorView colorView = (ColorView) layoutInflater.inflate(R.layout.live_color_view_item, parent, false);
                ColorItemHolder colorHolder = new ColorItemHolder(colorView);
                colorHolder.colorView = colorView;
                return colorHolder;
            }
/*
            default: {
                View view = LayoutInflater.from((SelectRahmenActivity)this.source).inflate(R.layout.rahmen_item, parent, false);
                FrameItemHolder frameHolder = new FrameItemHolder(view);
                frameHolder.frameView = (ImageView)view.findViewById(R.id.rahmen_type);
                return frameHolder;
            }
*/
        }
        throw new IllegalArgumentException("type " + type);
    }
}
