/*
 * RecyclerView adapter for a game list whose first row is a title and whose later rows each show
 * up to two game tiles. Index 0 of items is a String title, and later entries are int arrays of
 * drawable ids: length 4 means two games, and any other length means one game with the second slot
 * hidden. The adapter is also the touch listener for every tile image and play button. A press
 * darkens the image, a release or cancel clears it, and a release also reports slot and row to
 * listener, with the row carried in view tags set at bind time. The size fields, inflater, items
 * and activity must be set before the list is shown.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import newer.galaxy.note.launcher.R;

public final class GameBoxAdapter extends RecyclerView.Adapter implements View.OnTouchListener {
    /**
     * Applied at creation to the first background's layout params, which the second background
     * then shares.
     */
    public int imageWidth;
    public int imageHeight;
    public LayoutInflater inflater;

    public ArrayList items;

    public FragmentActivity activity;
    public DbCallbackFactory listener;

    /**
     * Applied at bind time as the width of each game row's image container.
     */
    public int itemWidth;

    @Override
    public final int getItemViewType(int position) {
        // Position 0 gets type 0 (title), any positive position gets type 1 (game row), and
        // negative input also falls back to 0.
        if (position == 0) return 0;
        if (position > 0) return 1;
        return 0;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrayList items = this.items;
        // The title row always reads items.get(0); only position 0 gets the title view type.
        if (holder instanceof TitleViewHolder titleViewHolder) {
            if (items.get(0) instanceof String string) {
                titleViewHolder.titleView.setText(string);
            }
        } else if (holder instanceof GameViewHolder gameViewHolder) {
            // The width is changed on the existing params object and then set again, so the
            // container lays out at the new size.
            gameViewHolder.imageContainer.getLayoutParams().width = itemWidth;
            gameViewHolder.imageContainer.setLayoutParams(gameViewHolder.imageContainer.getLayoutParams());

            var background1 = gameViewHolder.background1;
            var background2 = gameViewHolder.background2;
            var play1 = gameViewHolder.play1;
            var play2 = gameViewHolder.play2;
            var context = activity;

            // Only int array entries are bound, and only indexes 0 and 2 are read here: for {a, x,
            // b, y}, a loads into the first tile and b into the second.
            if (items.get(position) instanceof int[] drawableIds) {
                if (drawableIds.length == 4) {
                    Glide.with((Context) context).load(drawableIds[0]).into(background1);
                    play1.setText(R.string.game_box_game_play);
                    play1.setTag(position);
                    background1.setTag(position);

                    Glide.with((Context) context).load(drawableIds[2]).into(background2);
                    // Alpha is restored to 1 because a recycled holder may have had its second
                    // slot hidden by a one-game row.
                    background2.setAlpha(1.0f);
                    play2.setAlpha(1.0f);
                    play2.setText(R.string.game_box_game_play);
                    play2.setTag(position);
                    background2.setTag(position);
                } else {
                    Glide.with((Context) context).load(drawableIds[0]).into(background1);
                    play1.setText(R.string.game_box_game_play);
                    play1.setTag(position);
                    background1.setTag(position);

                    // Clearing the tags makes onTouch ignore the hidden second slot; alpha 0 hides
                    // it, but the view still receives touches.
                    play2.setTag(null);
                    background2.setTag(null);
                    background2.setAlpha(0.0f);
                    play2.setAlpha(0.0f);
                }

            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        LayoutInflater inflater = this.inflater;
        RecyclerView.ViewHolder viewHolder = null;
        switch (type) {
            case 0:
                // Type 0, and any unknown type in the default branch, inflates the title layout.
                viewHolder = new TitleViewHolder(inflater.inflate(R.layout.game_box_title, viewGroup, false));
                break;
            case 1:
                var itemView = inflater.inflate(R.layout.game_box_game_list, viewGroup, false);
                GameViewHolder gameViewHolder = new GameViewHolder(itemView);
                gameViewHolder.imageContainer = itemView.findViewById(R.id.game_image_container);
                gameViewHolder.background1 = itemView.findViewById(R.id.game_box_game_background1);
                gameViewHolder.play1 = itemView.findViewById(R.id.game_box_game_list_play1);
                // All four tile views use this adapter as their touch listener and identify their
                // row through the tag set in onBindViewHolder.
                gameViewHolder.background1.setOnTouchListener(this);
                gameViewHolder.play1.setOnTouchListener(this);

                gameViewHolder.background2 = itemView.findViewById(R.id.game_box_game_background2);
                gameViewHolder.play2 = itemView.findViewById(R.id.game_box_game_list_play2);
                gameViewHolder.background2.setOnTouchListener(this);
                gameViewHolder.play2.setOnTouchListener(this);

                gameViewHolder.background1.getLayoutParams().height = imageHeight;
                gameViewHolder.background1.getLayoutParams().width = imageWidth;

                // background2 gets the same LayoutParams object as background1, so both tiles are
                // imageWidth by imageHeight.
                gameViewHolder.background1.setLayoutParams(gameViewHolder.background1.getLayoutParams());
                gameViewHolder.background2.setLayoutParams(gameViewHolder.background1.getLayoutParams());
                viewHolder = gameViewHolder;
                break;
            default:
                viewHolder = new TitleViewHolder(inflater.inflate(R.layout.game_box_title, viewGroup, false));
        }
        return viewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // A view without an Integer tag, such as the hidden second slot, consumes the touch and
        // does nothing else.
        if (!(view.getTag() instanceof Integer position)) return true;
        int id = view.getId();
        motionEvent.getAction();
        // Action values are the MotionEvent constants: 0 down, 1 up, 2 move, 3 cancel.
        switch (motionEvent.getAction()) {
            // Cancel clears the tint and then falls through to case 2's break, so it reports
            // nothing.
            case 3:
                if (id == R.id.game_box_game_background1 || id == R.id.game_box_game_background2) {
                    // findViewById on a view with the matching id returns that view itself, so the
                    // touched background is the one cleared.
                    var background1 = view.findViewById(id);
                    ((ImageView) background1).setColorFilter(null);
                } else if (id == R.id.game_box_game_list_play1) {
                    // A play button reaches its background through its parent, so the button must
                    // be a direct child of the same FrameLayout as that background.
                    var background1 = ((FrameLayout) view.getParent()).findViewById(R.id.game_box_game_background1);
                    ((ImageView) background1).setColorFilter(null);
                } else if (id == R.id.game_box_game_list_play2) {
                    var background1 = ((FrameLayout) view.getParent()).findViewById(R.id.game_box_game_background2);
                    ((ImageView) background1).setColorFilter(null);
                }
            case 2:
                break;
            case 1:
                if (id == R.id.game_box_game_background1 || id == R.id.game_box_game_background2) {
                    var background1 = view.findViewById(id);
                    ((ImageView) background1).setColorFilter(null);
                } else if (id == R.id.game_box_game_list_play1) {
                    var background1 = ((FrameLayout) view.getParent()).findViewById(R.id.game_box_game_background1);
                    ((ImageView) background1).setColorFilter(null);
                } else if (id == R.id.game_box_game_list_play2) {
                    var background1 = ((FrameLayout) view.getParent()).findViewById(R.id.game_box_game_background2);
                    ((ImageView) background1).setColorFilter(null);
                }
                // A release reports slot 0 for the first tile's image or button and 1 for the
                // second; tapping play2 on row 3 calls onGameSelected(1, 3).
                if (this.listener != null) {
                    if (id == R.id.game_box_game_list_play1) {
                        this.listener.onGameSelected(0, position);
                    } else if (id == R.id.game_box_game_list_play2) {
                        this.listener.onGameSelected(1, position);
                    } else if (id == R.id.game_box_game_background1) {
                        this.listener.onGameSelected(0, position);

                    } else if (id == R.id.game_box_game_background2) {
                        this.listener.onGameSelected(1, position);
                    }
                }
                // performClick runs after the listener, for every release on a tagged view.
                view.performClick();
                break;
            case 0:
                // Down multiplies the image by 0xff888888, scaling each color channel by 136/255,
                // about 53%, to show it as pressed.
                if (id == R.id.game_box_game_background1 || id == R.id.game_box_game_background2) {
                    var background1 = view.findViewById(id);
                    ((ImageView) background1).setColorFilter(0xff888888, PorterDuff.Mode.MULTIPLY);
                } else if (id == R.id.game_box_game_list_play1) {
                    var background1 = ((FrameLayout) view.getParent()).findViewById(R.id.game_box_game_background1);
                    ((ImageView) background1).setColorFilter(0xff888888, PorterDuff.Mode.MULTIPLY);
                } else if (id == R.id.game_box_game_list_play2) {
                    var background1 = ((FrameLayout) view.getParent()).findViewById(R.id.game_box_game_background2);
                    ((ImageView) background1).setColorFilter(0xff888888, PorterDuff.Mode.MULTIPLY);
                }
        }
        // Returning true on every action, including down, keeps the later move, up and cancel
        // events coming to this listener.
        return true;
    }
}
