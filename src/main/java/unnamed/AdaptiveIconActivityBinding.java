/*
 * Holds typed references to the views of the adaptive icon settings layout, found once in the
 * constructor and kept in public final fields. The static idToIndex table gives each view ID a
 * slot number. mapBindings is asked for 58 slots filled from the view tree using that table, and
 * the constructor casts each slot it keeps into its field. No variables are bound, so the flag set
 * in the constructor is the only pending work, and executeBindings just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import newer.galaxy.note.launcher.R;

public final class AdaptiveIconActivityBinding extends DataBindingBase {
    /**
     * Each field is read from the slot its view ID gets in idToIndex, not from field order:
     * backButton is R.id.back at slot 2, contentFrame is R.id.content at slot 5 and
     * fragmentContainer is R.id.fragment_container at slot 1.
     */
    public final ImageView backButton;
    public final FrameLayout contentFrame;
    public final LinearLayout enableIconShapeRow;
    public final LinearLayout flowerShapeContainer;
    public final RelativeLayout fragmentContainer;
    /**
     * The view with R.id.icon_theme_masking at slot 10; the cast in the constructor requires it to
     * be a SwitchCompat in the layout.
     */
    public final SwitchCompat iconThemeMaskingSwitch;
    public final LinearLayout previewIcons;
    /**
     * The numbered shape buttons come from slots 44 to 57 in order, except shape4Button, which
     * R.id.shape_4 places at slot 34 among the named shapes.
     */
    public final RadioButton shape1Button;
    public final RadioButton shape10Button;
    public final RadioButton shape11Button;
    public final RadioButton shape12Button;
    public final RadioButton shape13Button;
    public final RadioButton shape14Button;
    public final RadioButton shape15Button;
    public final RadioButton shape2Button;
    public final RadioButton shape3Button;
    public final RadioButton shape4Button;
    public final RadioButton shape5Button;
    public final RadioButton shape6Button;
    public final RadioButton shape7Button;
    public final RadioButton shape8Button;
    public final RadioButton shape9Button;
    public final RadioButton shapeAmberButton;
    public final RadioButton shapeCircleButton;
    /**
     * flower1Button to flower12Button come from slots 13 to 24, in the same order as
     * R.id.shape_flower_1 to R.id.shape_flower_12.
     */
    public final RadioButton flower1Button;
    public final RadioButton flower10Button;
    public final RadioButton flower11Button;
    public final RadioButton flower12Button;
    public final RadioButton flower2Button;
    public final RadioButton flower3Button;
    public final RadioButton flower4Button;
    public final RadioButton flower5Button;
    public final RadioButton flower6Button;
    public final RadioButton flower7Button;
    public final RadioButton flower8Button;
    public final RadioButton flower9Button;
    /**
     * The GridLayout with R.id.shape_group at slot 11, separate from flowerShapeContainer at slot
     * 12.
     */
    public final GridLayout shapeGroup;
    public final RadioButton shapeHeartButton;
    public final RadioButton shapeHexagonButton;
    public final RadioButton shapeHiveButton;
    public final RadioButton shapeLemonButton;
    public final RadioButton shapeNoneButton;
    public final RadioButton shapeOctagonButton;
    public final TextView shapeOtherTitle;
    public final RadioButton shapeRoundPentagonButton;
    public final RadioButton shapeRoundRectangleButton;
    public final RadioButton shapeRoundedSquareButton;
    public final RadioButton shapeSquareButton;
    public final RadioButton shapeSquareSmallCornersButton;
    public final RadioButton shapeSquircleButton;
    public final RadioButton shapeStampButton;
    public final RadioButton shapeStarButton;
    public final RadioButton shapeTeardropButton;
    /**
     * Pending-binding bits, read and written only while synchronized on this binding; any non-zero
     * value makes hasPendingBindings return true.
     */
    public long dirtyFlags;

    /**
     * Maps each view ID to its slot in the array mapBindings returns; slot 0 is not listed here,
     * and the constructor reads it as the root LinearLayout.
     */
    public static final SparseIntArray idToIndex;

    
    static {
        // Filled once when the class loads and shared by every instance. Slot numbers run from 1
        // to 57 without gaps, which is why the constructor asks for 58 slots; a new view needs the
        // next free number here and a larger count there.
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.fragment_container, 1);
        idToIndex.put(R.id.back, 2);
        idToIndex.put(R.id.preview_icons, 3);
        idToIndex.put(R.id.legacy_icon, 4);
        idToIndex.put(R.id.content, 5);
        idToIndex.put(R.id.main_settings, 6);
        idToIndex.put(R.id.enable_icon_shape, 7);
        idToIndex.put(android.R.id.title, 8);
        idToIndex.put(android.R.id.widget_frame, 9);
        idToIndex.put(R.id.icon_theme_masking, 10);
        idToIndex.put(R.id.shape_group, 11);
        idToIndex.put(R.id.flower_shape_container, 12);
        idToIndex.put(R.id.shape_flower_1, 13);
        idToIndex.put(R.id.shape_flower_2, 14);
        idToIndex.put(R.id.shape_flower_3, 15);
        idToIndex.put(R.id.shape_flower_4, 16);
        idToIndex.put(R.id.shape_flower_5, 17);
        idToIndex.put(R.id.shape_flower_6, 18);
        idToIndex.put(R.id.shape_flower_7, 19);
        idToIndex.put(R.id.shape_flower_8, 20);
        idToIndex.put(R.id.shape_flower_9, 21);
        idToIndex.put(R.id.shape_flower_10, 22);
        idToIndex.put(R.id.shape_flower_11, 23);
        idToIndex.put(R.id.shape_flower_12, 24);
        idToIndex.put(R.id.shape_other_title, 25);
        idToIndex.put(R.id.shape_none, 26);
        idToIndex.put(R.id.shape_square_small_corners, 27);
        idToIndex.put(R.id.shape_rounded_square, 28);
        idToIndex.put(R.id.shape_squircle, 29);
        idToIndex.put(R.id.shape_square, 30);
        idToIndex.put(R.id.shape_circle, 31);
        idToIndex.put(R.id.shape_teardrop, 32);
        idToIndex.put(R.id.shape_hexagon, 33);
        idToIndex.put(R.id.shape_4, 34);
        idToIndex.put(R.id.shape_amber, 35);
        idToIndex.put(R.id.shape_stamp, 36);
        idToIndex.put(R.id.shape_octagon, 37);
        idToIndex.put(R.id.shape_lemon, 38);
        idToIndex.put(R.id.shape_hive, 39);
        idToIndex.put(R.id.shape_round_pentagon, 40);
        idToIndex.put(R.id.shape_round_rectangle, 41);
        idToIndex.put(R.id.shape_heart, 42);
        idToIndex.put(R.id.shape_star, 43);
        idToIndex.put(R.id.shape_1, 44);
        idToIndex.put(R.id.shape_2, 45);
        idToIndex.put(R.id.shape_3, 46);
        idToIndex.put(R.id.shape_5, 47);
        idToIndex.put(R.id.shape_6, 48);
        idToIndex.put(R.id.shape_7, 49);
        idToIndex.put(R.id.shape_8, 50);
        idToIndex.put(R.id.shape_9, 51);
        idToIndex.put(R.id.shape_10, 52);
        idToIndex.put(R.id.shape_11, 53);
        idToIndex.put(R.id.shape_12, 54);
        idToIndex.put(R.id.shape_13, 55);
        idToIndex.put(R.id.shape_14, 56);
        idToIndex.put(R.id.shape_15, 57);
    }

    public AdaptiveIconActivityBinding(View view) {
        super(0, view, null);
        // The returned array is indexed by the slot numbers above; each cast below throws
        // ClassCastException if the layout's view at that ID has a different type.
        Object[] bindings = mapBindings(view, 58, null, idToIndex);
        this.backButton = (ImageView) bindings[2];
        this.contentFrame = (FrameLayout) bindings[5];
        this.enableIconShapeRow = (LinearLayout) bindings[7];
        this.flowerShapeContainer = (LinearLayout) bindings[12];
        this.fragmentContainer = (RelativeLayout) bindings[1];
        this.iconThemeMaskingSwitch = (SwitchCompat) bindings[10];
        this.previewIcons = (LinearLayout) bindings[3];
        this.shape1Button = (RadioButton) bindings[44];
        this.shape10Button = (RadioButton) bindings[52];
        this.shape11Button = (RadioButton) bindings[53];
        this.shape12Button = (RadioButton) bindings[54];
        this.shape13Button = (RadioButton) bindings[55];
        this.shape14Button = (RadioButton) bindings[56];
        this.shape15Button = (RadioButton) bindings[57];
        this.shape2Button = (RadioButton) bindings[45];
        this.shape3Button = (RadioButton) bindings[46];
        this.shape4Button = (RadioButton) bindings[34];
        this.shape5Button = (RadioButton) bindings[47];
        this.shape6Button = (RadioButton) bindings[48];
        this.shape7Button = (RadioButton) bindings[49];
        this.shape8Button = (RadioButton) bindings[50];
        this.shape9Button = (RadioButton) bindings[51];
        this.shapeAmberButton = (RadioButton) bindings[35];
        this.shapeCircleButton = (RadioButton) bindings[31];
        this.flower1Button = (RadioButton) bindings[13];
        this.flower10Button = (RadioButton) bindings[22];
        this.flower11Button = (RadioButton) bindings[23];
        this.flower12Button = (RadioButton) bindings[24];
        this.flower2Button = (RadioButton) bindings[14];
        this.flower3Button = (RadioButton) bindings[15];
        this.flower4Button = (RadioButton) bindings[16];
        this.flower5Button = (RadioButton) bindings[17];
        this.flower6Button = (RadioButton) bindings[18];
        this.flower7Button = (RadioButton) bindings[19];
        this.flower8Button = (RadioButton) bindings[20];
        this.flower9Button = (RadioButton) bindings[21];
        this.shapeGroup = (GridLayout) bindings[11];
        this.shapeHeartButton = (RadioButton) bindings[42];
        this.shapeHexagonButton = (RadioButton) bindings[33];
        this.shapeHiveButton = (RadioButton) bindings[39];
        this.shapeLemonButton = (RadioButton) bindings[38];
        this.shapeNoneButton = (RadioButton) bindings[26];
        this.shapeOctagonButton = (RadioButton) bindings[37];
        this.shapeOtherTitle = (TextView) bindings[25];
        this.shapeRoundPentagonButton = (RadioButton) bindings[40];
        this.shapeRoundRectangleButton = (RadioButton) bindings[41];
        this.shapeRoundedSquareButton = (RadioButton) bindings[28];
        this.shapeSquareButton = (RadioButton) bindings[30];
        this.shapeSquareSmallCornersButton = (RadioButton) bindings[27];
        this.shapeSquircleButton = (RadioButton) bindings[29];
        this.shapeStampButton = (RadioButton) bindings[36];
        this.shapeStarButton = (RadioButton) bindings[43];
        this.shapeTeardropButton = (RadioButton) bindings[32];
        // The -1 written here is replaced by 2 inside the synchronized block below, before
        // requestRebind runs.
        this.dirtyFlags = -1L;
        // The constructor requires slot 0 to be a LinearLayout and tags it with the layout's tag
        // string before setRootTag is called on the view passed in.
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag("layout/activity_adaptiveicon_0");
        setRootTag(view);
        // Setting the flags to 2 under the lock makes hasPendingBindings report work until
        // executeBindings runs.
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        // Called only after the flag is set, so the pass it requests sees pending work.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // With no bound variables there is nothing to write to the views, so a pass only clears
        // every flag under the same lock that hasPendingBindings uses.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reading under the lock means a flag set in the constructor on one thread is seen here on
        // another.
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }
}
