/*
 * Draws short-lived bitmap particles that follow finger touches on the launcher, plus a one-time
 * demo burst over the magic finger icon. setResourceIDsWithAnim loads the bitmaps and per-style
 * speed and lifetime settings, touches add particles through createBubble, and start posts a
 * runnable that redraws every 10 ms while particles remain. Each onDraw draws, moves and ages
 * every particle and drops expired ones; stop clears all of them and ends the loop. As a workspace
 * scroll listener it also starts the demo on page scroll and toggles a flag on overscroll.
 */
package com.quadevia.launcher.fingerslideanim;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.quadevia.launcher.BubbleTextView;
import com.quadevia.launcher.Launcher;
import com.quadevia.launcher.Workspace;
import com.quadevia.launcher.setting.SettingsProvider;
import com.quadevia.launcher.setting.data.SettingData;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Random;

import newer.galaxy.note.launcher.R;
import unnamed.SharedPrefs;

public class FingerSlideAnimView extends View implements Workspace.ScrollListener {
    private RectF drawRectF;
    private Paint mPaint;
    private int[] mResourceIDs;
    private Bitmap[] mBitmaps;
    /**
     * Live particles, read by the drawing loop and also polled by the demo thread started in
     * scrollToPage.
     */
    ArrayList<Bubble> bubbles;
    private boolean mEnable = true;
    private int mStyle = 1;
    private Random random;
    Runnable runnable;
    private boolean mAlreadyShowAnim;
    /**
     * Loaded from settings and refreshed by upDateRandomAnimEnable; gates overScrollFingerAnim.
     */
    private boolean mRandomAnimEnable;
    /**
     * True while the redraw runnable is scheduled, so start never posts a second loop.
     */
    private boolean mStart;
    private int mImageID;
    int addNumbers = 1;// 每次添加的个数，down时加1次,之后每move超过30个像素添加1次
    private float lastPointX, lastPointY;
    /**
     * Lets handleTouchEvent run while the view is disabled; set by overScrollFingerAnim and
     * cleared by stop.
     */
    private boolean randomAnimFlag = false;
    /**
     * Time of the last added particle, used with lastPointX and lastPointY to throttle move
     * events.
     */
    private long lastAddTime;

    private BubbleTextView mMagicFingerIconView;
    private Launcher mLauncher;
    /**
     * Window coordinates of a point at the icon's horizontal centre and a quarter of its height
     * down, where demo particles spawn.
     */
    int[] magicFingerLocation;

    /**
     * One particle: position, velocity in pixels per frame, an index into mBitmaps, and the number
     * of frames it has left to live.
     */
    class Bubble {
        private float x, y, speedX, speedY;

        /**
         * Counts down by one per drawn frame; onDraw removes the particle once it reaches zero.
         */
        public int getShowNumbers() {
            return showNumbers;
        }

        public float getSpeedX() {
            return speedX;
        }

        public float getSpeedY() {
            return speedY;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public void setLocation(int location) {
            this.location = location;
        }

        private int showNumbers;

        public void setShowNumbers(int showNumbers) {
            this.showNumbers = showNumbers;
        }

        public void setSpeedX(float speedX) {
            this.speedX = speedX;
        }

        public void setSpeedY(float speedY) {
            this.speedY = speedY;
        }

        public void setX(float x) {
            this.x = x;
        }

        public void setY(float y) {
            this.y = y;
        }

        private int location; // 位于bitmap的第几个
    }

    public FingerSlideAnimView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FingerSlideAnimView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLauncher = Launcher.getLauncher(context);
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setAntiAlias(true);
        drawRectF = new RectF();
        magicFingerLocation = new int[2];
        random = new Random();
        bubbles = new ArrayList<FingerSlideAnimView.Bubble>();
        // Redraws and reposts itself every 10 ms while particles exist; once none remain it calls
        // stop, which resets mStart so a later start can post it again.
        runnable = new Runnable() {
            @Override
            public void run() {
                postInvalidate();
                if (bubbles.size() > 0) {
                    postDelayed(runnable, 10L);
                } else {
                    stop();
                }
            }
        };
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mLauncher);
        // Whether the one-time demo has already played, read from default shared preferences.
        mAlreadyShowAnim = sp.getBoolean("pref_magic_finger_show_anim", false);
        mRandomAnimEnable = SettingsProvider.getBooleanCustomDefault(mLauncher, "pref_magic_finger_random_anim",
                getContext().getResources().getBoolean(R.bool.default_random_magic_finger_anim));

    }

    /**
     * Lifetime in frames for new particles, also the denominator for fade and rotation in onDraw.
     */
    private int showNumbers = 50;

    /**
     * Speed bounds in pixels per frame; createBubble draws each speed component from the range min
     * inclusive to max exclusive.
     */
    private int maxSpeedY = 10;
    private int maxSpeedX = 5;
    private int minSpeedY = 5;
    private int minSpeedX = 3;

    public void setResourceIDsWithAnim(MagicFingerItem item, boolean immediatelyAnim) {
        // Clearing first keeps old particles, whose indices point into the previous bitmap array,
        // from being drawn against the new one.
        stop();
        this.mResourceIDs = item.getResourcesIDs();
        this.mImageID = item.getImageID();
        this.mStyle = item.getStyle();
        // Styles 1 to 8 set lifetime, spawn count and speeds; any other value keeps the previous
        // settings. Style 4 gives fast upward launches of 20 to 30 pixels that onDraw pulls back
        // down.
        switch (mStyle) {
            case 1:
                showNumbers = 50;
                addNumbers = 1;
                maxSpeedY = 4;
                minSpeedY = 0;
                maxSpeedX = 4;
                minSpeedX = 0;
                break;
            case 2:
                showNumbers = 50;
                addNumbers = 1;
                maxSpeedY = 4;
                minSpeedY = 0;
                maxSpeedX = 4;
                minSpeedX = 0;
                break;
            case 3:
                showNumbers = 60;
                addNumbers = 1;
                maxSpeedY = 6;
                minSpeedY = 3;
                maxSpeedX = 3;
                minSpeedX = 0;
                break;
            case 4:
                showNumbers = 40;
                addNumbers = 3;
                maxSpeedY = 30;
                minSpeedY = 20;
                maxSpeedX = 5;
                minSpeedX = 0;
                break;
            case 5:
                showNumbers = 60;
                addNumbers = 1;
                maxSpeedY = 4;
                minSpeedY = 0;
                maxSpeedX = 4;
                minSpeedX = 0;
                break;
            case 6:
                showNumbers = 50;
                addNumbers = 1;
                maxSpeedY = 4;
                minSpeedY = 0;
                maxSpeedX = 4;
                minSpeedX = 0;
                break;
            case 7:
                showNumbers = 60;
                addNumbers = 1;
                maxSpeedY = 4;
                minSpeedY = 0;
                maxSpeedX = 4;
                minSpeedX = 0;
                break;
            case 8:
                showNumbers = 60;
                addNumbers = 1;
                maxSpeedY = 4;
                minSpeedY = 0;
                maxSpeedX = 4;
                minSpeedX = 0;
                break;
        }
        // With no bitmaps, createBubble returns null and start does nothing.
        if (mResourceIDs == null) {
            mBitmaps = null;
            stop();
            return;
        }

        if (mResourceIDs.length > 0) {
            mBitmaps = new Bitmap[mResourceIDs.length];
            Drawable[] res = new Drawable[mResourceIDs.length];
            for (int i = 0; i < mResourceIDs.length; i++) {
                res[i] = ResourcesCompat.getDrawable(getResources(), mResourceIDs[i], null);
                if (res[i] == null) {
                    throw new NullPointerException("resource didn't exist ");
                }
                // Each resource must be a BitmapDrawable, otherwise the cast throws
                // ClassCastException.
                mBitmaps[i] = ((BitmapDrawable) res[i]).getBitmap();
            }

            if (immediatelyAnim) {
                // Spawns addNumbers times 10 particles at the horizontal centre, a quarter of the
                // height down; style 4 gives 30.
                for (int i = 0; i < addNumbers * 10; i++) {
                    Bubble bubble = createBubble(getWidth() / 2f, getHeight() / 4f);
                    if (bubble != null) {
                        bubbles.add(bubble);
                    }
                }
            }
        }
    }

    final Bubble createBubble(float x, float y) {
        // Returns null when no bitmaps are loaded, so callers check for null before adding.
        if (mBitmaps == null || !(mBitmaps.length > 0)) {
            return null;
        }
        Bubble bubble = new Bubble();
        bubble.setX(x);
        bubble.setY(y);

        float speedX;
        // Draws uniform values until one reaches the minimum; style 3 (max 6, min 3) rejects 0.3 ×
        // 6 = 1.8 and accepts 0.7 × 6 = 4.2, and with a minimum of 0 the first draw is kept.
        do {
            speedX = random.nextFloat() * maxSpeedX;
        } while (speedX < minSpeedX);

        bubble.setSpeedX(random.nextBoolean() ? speedX : -speedX);

        float speedY = 0f;
        // Negative speeds move up the screen: styles 1, 4, 6 and 7 rise, 3 and 5 fall, 2 and 8
        // pick at random, and any other style stays at zero vertical speed.
        switch (mStyle) {
            case 1:
                do {
                    speedY = random.nextFloat() * maxSpeedY;
                } while (speedY < minSpeedY);
                speedY = -speedY;
                break;
            case 2:
                do {
                    speedY = random.nextFloat() * maxSpeedY;
                } while (speedY < minSpeedY);
                speedY = random.nextBoolean() ? speedY : -speedY;
                break;
            case 3:
                do {
                    speedY = random.nextFloat() * maxSpeedY;
                } while (speedY < minSpeedY);
                break;
            case 4:
                do {
                    speedY = random.nextFloat() * maxSpeedY;
                } while (speedY < minSpeedY);
                speedY = -speedY;
                break;
            case 5:
                do {
                    speedY = random.nextFloat() * maxSpeedY;
                } while (speedY < minSpeedY);
                break;
            case 6:
                do {
                    speedY = random.nextFloat() * maxSpeedY;
                } while (speedY < minSpeedY);
                speedY = -speedY;
                break;
            case 7:
                do {
                    speedY = random.nextFloat() * maxSpeedY;
                } while (speedY < minSpeedY);
                speedY = -speedY;
                break;
            case 8:
                do {
                    speedY = random.nextFloat() * maxSpeedY;
                } while (speedY < minSpeedY);
                speedY = random.nextBoolean() ? speedY : -speedY;
                break;
        }

        bubble.setSpeedY(speedY);

        // Each particle gets a random bitmap from the loaded set.
        bubble.setLocation(random.nextInt(mBitmaps.length));

        bubble.setShowNumbers(showNumbers);
        return bubble;
    }

    /**
     * Matrix steps apply in order: move the bitmap's centre to the origin, rotate it there, then
     * move it so its centre lands on centerX and centerY.
     */
    private static void drawRotateBitmap(Canvas canvas, Paint paint, Bitmap bitmap, float rotateInDegrees,
                                         float centerX, float centerY) {
        Matrix mtrix = new Matrix();
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();

        float halfWidth = width * 1.0f / 2;
        float halfHeight = height * 1.0f / 2;
        mtrix.postScale(1, 1); // 缩放
        mtrix.postTranslate(-halfWidth, -halfHeight); // 移到中心
        mtrix.postRotate(rotateInDegrees); // 旋转
        mtrix.postTranslate(centerX, centerY); // 移动到目标位置
        canvas.drawBitmap(bitmap, mtrix, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmaps != null && mBitmaps.length > 0 && bubbles.size() > 0) {
            // Iterates over a copy so that removing expired particles from bubbles does not break
            // the loop.
            ArrayList<Bubble> newBubbles = new ArrayList<FingerSlideAnimView.Bubble>(bubbles);
            for (Bubble bubble : newBubbles) {
                if (bubble.getShowNumbers() <= 0) {
                    bubbles.remove(bubble);
                } else {
                    int index = bubbles.indexOf(bubble);
                    if (mBitmaps[bubble.location] == null) {
                        // Reports the missing bitmap through the analytics agent and skips the
                        // particle for this frame.
                        MobclickAgent.reportError(getContext(), "FingerSlideAnimView Bitmap为空 " + mImageID);
                        continue;
                    }
                    // 绘制区域以图片的中心点为准
                    drawRectF.left = bubble.getX() - mBitmaps[bubble.location].getWidth() / 2f;
                    drawRectF.top = bubble.getY() - mBitmaps[bubble.location].getHeight() / 2f;
                    drawRectF.right = drawRectF.left + mBitmaps[bubble.location].getWidth();
                    drawRectF.bottom = drawRectF.top + mBitmaps[bubble.location].getHeight();

                    // Style 4 draws fully opaque and rotates by remaining frames × 360 /
                    // showNumbers, one full turn over the lifetime: with 40 frames that is 9
                    // degrees per frame. Adding 2 to the vertical speed each frame turns a launch
                    // of -25 downward after 13 frames.
                    if (mStyle == 4) {
                        mPaint.setAlpha(255);
                        float divider = 360 / (float) showNumbers;
                        float rotation = bubble.getShowNumbers() * divider;
                        drawRotateBitmap(canvas, mPaint, mBitmaps[bubble.location], rotation, bubble.getX(),
                                bubble.getY());
                        bubble.setSpeedY(bubble.getSpeedY() + 2f);// 简单的下落处理
                    } else if (mStyle == 5 || mStyle == 7 || mStyle == 8) {
                        // Alpha fades with the remaining frames, using integer division first:
                        // with 60 frames, 255 / 60 = 4, so a new particle starts at 240 and loses
                        // 4 each frame.
                        mPaint.setAlpha(255 / showNumbers * bubble.getShowNumbers());
                        float divider = 360 / (float) showNumbers;
                        float rotation = bubble.getShowNumbers() * divider;
                        drawRotateBitmap(canvas, mPaint, mBitmaps[bubble.location], rotation, bubble.getX(),
                                bubble.getY());
                    } else {
                        mPaint.setAlpha(255 / showNumbers * bubble.getShowNumbers());
                        canvas.drawBitmap(mBitmaps[bubble.location], null, drawRectF, mPaint);
                    }
                    // Moves the particle after drawing, so the next frame shows the new position.
                    bubble.setX(bubble.getX() + bubble.getSpeedX());
                    bubble.setY(bubble.getY() + bubble.getSpeedY());

                    bubble.setShowNumbers(bubble.getShowNumbers() - 1);

                    if (index < bubbles.size() && index >= 0)
                        bubbles.set(index, bubble);
                }
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mEnable = enabled;
    }

    public boolean getEnable() {
        return mEnable;
    }

    public boolean getRandomAnimFlag() {
        return randomAnimFlag;
    }

    /**
     * Touches are ignored only when the view is disabled and the overscroll flag is off. A down
     * event adds one particle but does not start the loop. Move and up events add a particle only
     * after the finger has moved over 30 pixels and over 120 ms have passed since the last add,
     * then call start.
     */
    public void handleTouchEvent(MotionEvent event) {

        if (!mEnable && !randomAnimFlag) {
            return;
        }

        float x = event.getX();
        float y = event.getY();

        long time = System.currentTimeMillis();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastPointX = x;
                lastPointY = y;
                lastAddTime = time;
                Bubble bubble = createBubble(x, y);
                if (bubble != null) {
                    bubbles.add(bubble);
                }
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Each added particle moves the last point to the current one, so later passes in
                // this loop find zero distance and add nothing; each event adds at most one
                // particle.
                for (int i = 0; i < addNumbers; i++) {
                    float distance = (float) Math.sqrt((x - lastPointX) * (x - lastPointX) + (y - lastPointY) * (y - lastPointY));
                    if (distance > 30 && (Math.abs(time - lastAddTime) > 120)) {
                        lastPointX = x;
                        lastPointY = y;
                        lastAddTime = time;

                        Bubble bubbleMore = createBubble(x, y);
                        if (bubbleMore != null) {
                            bubbles.add(bubbleMore);
                        }
                    }
                }

                start();
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void start() {
        if (!mStart && mBitmaps != null) {
            // The runnable keeps reposting itself until bubbles is empty.
            post(runnable);
            mStart = true;
        }
    }

    public void stop() {
        // Besides clearing particles, this also resets the overscroll flag, and postInvalidate
        // erases whatever was drawn.
        bubbles.clear();
        removeCallbacks(runnable);
        mStart = false;
        randomAnimFlag = false;
        postInvalidate();
    }

    /**
     * Plays the demo at most once. If the icon is visible, a background thread loads the love
     * resource on the UI thread. It then posts a burst of addNumbers × 3 particles at the icon
     * every 200 ms, 13 bursts for i from 2500 down to 100. Next it polls every 100 ms until no
     * particles remain, then posts MagicFingerApplyTask to apply the shape stored in settings. The
     * shown flag is saved right after the thread starts, so later scrolls return early.
     */
    @Override
    public void scrollToPage() {
        if (mAlreadyShowAnim) {
            return;
        }
        if (mMagicFingerIconView == null) {
            // Looked up lazily and cached after the first scroll that finds it.
            mMagicFingerIconView = mLauncher.getWorkspace().getMagicFingerView();
        }
        Rect v = new Rect();

        if (mMagicFingerIconView != null) {
            // Window position is taken even when the icon is hidden, but the demo only starts when
            // some part of it is visible on screen.
            boolean visible = mMagicFingerIconView.getGlobalVisibleRect(v);
            mMagicFingerIconView.getLocationInWindow(magicFingerLocation);
            magicFingerLocation[0] += mMagicFingerIconView.getMeasuredWidth() / 2;
            magicFingerLocation[1] += mMagicFingerIconView.getMeasuredHeight() / 4;

            if (visible) {
                Runnable showAnim = new Runnable() {
                    @Override
                    public void run() {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                setResourceIDsWithAnim(MagicFingerItemHelper.getLoveAnimResource(), false);
                            }
                        });
                        int i = 2500;
                        while (i > 0) {// 这种并不是很严谨的做法
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    for (int addIndex = 0; addIndex < addNumbers * 3; addIndex++) {
                                        Bubble bubble = createBubble(magicFingerLocation[0], magicFingerLocation[1]);
                                        if (bubble != null) {
                                            bubbles.add(bubble);
                                        }
                                    }
                                    start();
                                }
                            });
                            i -= 200;
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        while (bubbles.size() != 0) { // 等待气泡全部消失
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        String shapeName = SettingData.getPrefMagicFingerPositionName(getContext());

                        MagicFingerItem item = MagicFingerItemHelper.getMagicFingerItemByName(shapeName);

                        post(new MagicFingerApplyTask(FingerSlideAnimView.this, shapeName, item));

                    }
                };

                Thread task = new Thread(showAnim);
                task.start();

                mAlreadyShowAnim = true;
                SharedPrefs.getInstance(mLauncher).putBoolean(SharedPrefs.getPrefsName(mLauncher),
                        "pref_magic_finger_show_anim", true);
            }
        }
    }

    @Override
    public void upDateRandomAnimEnable() {
        // Rereads the setting; when it is enabled, loads the love resource without an immediate
        // burst.
        mRandomAnimEnable = SettingsProvider.getBooleanCustomDefault(mLauncher, "pref_magic_finger_random_anim",
                getContext().getResources().getBoolean(R.bool.default_random_magic_finger_anim));
        if (mRandomAnimEnable) {
            setResourceIDsWithAnim(MagicFingerItemHelper.getLoveAnimResource(), false);
        }
    }

    @Override
    public void overScrollFingerAnim(boolean show) {
        // Only acts when random animation is enabled; otherwise the flag keeps its last value.
        if (!mRandomAnimEnable) {
            return;
        }
        randomAnimFlag = show;
    }
}
