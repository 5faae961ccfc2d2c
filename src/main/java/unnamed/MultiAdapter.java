package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.liveeffect.PictureEffectSettingActivity;
import com.lib.liveeffect.views.ColorView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import newer.galaxy.note.launcher.R;

public final class MultiAdapter extends RecyclerView.Adapter {

    public final int type;
    public final Object source;

    public MultiAdapter(int n, Object obj) {
        this.type = n;
        this.source = obj;
    }

    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 2: {
                PictureEffectSettingActivity pictureEffectSettingActivity = (PictureEffectSettingActivity)this.source;
                ArrayList arrayList = pictureEffectSettingActivity.strokeShaders;
                return arrayList.size();
            }
            default:
        }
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
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int n) {
        switch (this.type) {
            case 2: {
                ColorItemHolder colorHolder = (ColorItemHolder)holder;
                PictureEffectSettingActivity pictureEffectSettingActivity = (PictureEffectSettingActivity)this.source;
                StrokeShader effect = (StrokeShader)pictureEffectSettingActivity.strokeShaders.get(n);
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
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.type) {
            case 2: {
                LayoutInflater layoutInflater = ((PictureEffectSettingActivity)this.source).getLayoutInflater();
                ColorView colorView = (ColorView) layoutInflater.inflate(R.layout.live_color_view_item, parent, false);
                ColorItemHolder colorHolder = new ColorItemHolder(colorView);
                colorHolder.colorView = colorView;
                return colorHolder;
            }
            default:
                throw new IllegalArgumentException("type " + type);
        }
    }
}
