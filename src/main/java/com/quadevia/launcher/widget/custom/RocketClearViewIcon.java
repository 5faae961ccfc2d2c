/*
 * Shows a rocket-shaped memory booster on the launcher and plays a staged clean animation when it
 * is tapped. A tap, ignored while the shared isCleaning flag is set, starts several things at
 * once: bubbles flying toward the rocket, expanding ripples drawn in onDraw, a wave and progress
 * animation on RocketClearView, a shake of the rocket, and a background CleanTask. When the shake
 * ends, dropAnimation puts a bitmap copy of the rocket in the drag layer, using touch offsets
 * saved by dispatchTouchEvent, and nudges it down. riseAnimation then flies it up and fades it
 * out. The end of the rise clears the flags and reports freed memory by comparing the used-memory
 * angle from updateData before and after the clean.
 */
package com.quadevia.launcher.widget.custom;

import boost.BoostPopupDialog;
import util.Interpolation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Process;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quadevia.launcher.Launcher;
import com.quadevia.launcher.LauncherAppState;
import com.quadevia.launcher.Utilities;
import com.quadevia.launcher.dragndrop.DragLayer;
import com.quadevia.launcher.graphics.LauncherIcons;
import com.quadevia.launcher.util.ProcessUtil;

import java.util.ArrayList;
import java.util.Collections;

import newer.galaxy.note.launcher.R;
import unnamed.ResultUtil;

public class RocketClearViewIcon extends ShortcutStyleWidgetView {
    public AnimationSet mRiseAnimationSet;
    private int mDownX, mDownY;
    private Bitmap mCopyBitmap;
    private int mPoint2ItemLeft;
    private int mPoint2ItemTop;
    private int mOffset2Left;
    private int mOffset2Top;
    private ImageView mCopyRocket;
    private DragLayer mDragLayout;
    /**
     * Starts at -1 so the first time the window becomes visible always passes the 5-second
     * throttle in onWindowVisibilityChanged.
     */
    private long mUpdateTime = -1;
    private Handler mHandler = new Handler();
    /**
     * Pixels added to every ripple's radius on each drawn frame.
     */
    private float mSpeed = 0.5f;
    /**
     * Holds dp at first; the constructor converts it to px, and onDraw passes it through dip2px
     * again to get the ripple spawn spacing.
     */
    private int mDensity = 2;
    private int mColor = 0xFFFFFFFF;
    private boolean mIsAlpha = true;
    /**
     * Holds Circle objects; entries are cast back to Circle when read.
     */
    private ArrayList mRipples;
    private Launcher mContext;
    private RocketClearView mView;
    private ImageView mRocket;
    private Paint mRipplePaint;
    private Paint mBubblePaint;
    /**
     * Static, so every instance shares it; set in CleanTask.onPreExecute and cleared only when the
     * rise animation ends.
     */
    static boolean isCleaning;
    private View mClearView;
    private float mWidth;
    /**
     * Candidate start points, built on the first tap; mAnimaBubbles is the random subset animated
     * on each tap.
     */
    private ArrayList<Bubble> mBubbles = new ArrayList<Bubble>();
    static boolean isStartRippleAndBubble;
    private ArrayList<Bubble> mAnimaBubbles = new ArrayList<Bubble>();

    private Runnable mUpdateRunnable = new Runnable() {
        public void run() {
            updateData();
        }
    };
    /**
     * usedAngle is the share of memory in use as degrees of a circle; riseAnimation compares it
     * with a fresh value to work out what was freed.
     */
    float totalmemory = 0;
    float usedAngle = 0;

    public RocketClearViewIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = (Launcher) context;
        mDragLayout = mContext.getDragLayer();
        View rocketView =
                LayoutInflater.from(context).inflate(R.layout.clear_loading_rocket, null);
        addView(rocketView);
        mDrawableView = rocketView;
        mClearView = rocketView.findViewById(R.id.clear_view_rocket);
        mView = (RocketClearView) rocketView.findViewById(R.id.rocket);
        mRocket = (ImageView) rocketView.findViewById(R.id.rocket_logo);
        rocketView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!isCleaning) {
                    // At most 17 bubbles are animated per tap, fewer if the grid produced fewer
                    // candidates.
                    int bubbleSize = 17;
                    // The grid is built only once, from the measured size at the first tap, and
                    // reused afterwards.
                    if (mBubbles.size() == 0) {
                        int width = getMeasuredWidth();
                        int height = getMeasuredHeight();
                        // With a 200 px wide view, offsetX is 10, so grid x values run 10, 20, ...
                        // 190, giving up to 19 × 19 = 361 points.
                        int offsetX = width / 20;
                        int offsetY = height / 20;
                        Rect rect = new Rect();
                        mView.getHitRect(rect);
                        int[] coord = new int[2];
                        Utilities.mapCoordInSelfToDescendant(mView, RocketClearViewIcon.this, coord);
                        // Shifts the rocket's hit rect by the mapped coordinates so the contains
                        // check below drops grid points that the rocket covers.
                        rect.offset(-coord[0], -coord[1]);
                        for (int i = 1; i < 20; i++) {
                            for (int j = 1; j < 20; j++) {
                                Bubble bubble = new Bubble(i * offsetX, j * offsetY, rect.centerX(), rect.centerY());
                                if (!rect.contains(i * offsetX, j * offsetY)) {
                                    bubble.endX = rect.centerX();
                                    bubble.endY = rect.centerY();
                                    mBubbles.add(bubble);
                                }
                            }
                        }
                    }
                    mAnimaBubbles.clear();
                    // Shuffling before taking the first entries gives each tap a different random
                    // set of bubbles.
                    Collections.shuffle(mBubbles);
                    for (int i = 0; i < bubbleSize; i++) {
                        if (i < mBubbles.size()) {
                            mAnimaBubbles.add(mBubbles.get(i));
                        } else {
                            break;
                        }
                    }

                    // animate the bubbles toward the center of the rocket view
                    AnimatorSet animatorSet = new AnimatorSet();
                    for (int i = 0; i < mAnimaBubbles.size(); i++) {
                        final Bubble bubble = mAnimaBubbles.get(i);
                        ValueAnimator bubbleAnimator = ValueAnimator.ofFloat(0, 1.0f);
                        bubbleAnimator.setDuration(700);
                        // Staggered starts: bubble i waits i × 200 ms, so the 17th starts at 3200
                        // ms and ends at 3900 ms.
                        bubbleAnimator.setStartDelay(i * 200);
                        bubbleAnimator.setInterpolator(new AccelerateInterpolator());
                        bubbleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                float fraction = animation.getAnimatedFraction();
                                // The fraction already carries the accelerate curve, so bubbles
                                // speed up as they move between their start and end points.
                                bubble.locationX = Interpolation.interpolate(bubble.endX, bubble.startX, fraction, bubble.startX);
                                bubble.locationY = Interpolation.interpolate(bubble.endY, bubble.startY, fraction, bubble.startY);
                            }
                        });
                        animatorSet.play(bubbleAnimator);
                    }
                    animatorSet.start();

                    // While this flag is set, onDraw draws bubbles and ripples and keeps
                    // invalidating.
                    isStartRippleAndBubble = true;
                    invalidate();

                    //clean anim
                    mView.startWaveAnim();
                    ObjectAnimator.ofFloat(mView, "progress", 0.5f, 1.0f).setDuration(5000).start();

                    AnimatorSet animSet = new AnimatorSet();
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mRocket, "translationX", 0, -3, 0, 3, 0);
                    // A repeat count of 6 gives 7 passes of 500 ms, so dropAnimation runs after
                    // about 3.5 s of shaking.
                    objectAnimator.setRepeatCount(6);
                    objectAnimator.setDuration(500);
                    animSet.play(objectAnimator);
                    animSet.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            dropAnimation();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    animSet.start();


                    // executeOnExecutor runs onPreExecute on this thread before returning, so
                    // isCleaning is already true and a second tap is ignored; the thread pool
                    // avoids waiting behind the default serial executor.
                    new CleanTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        });
        mRipplePaint = new Paint();
        mRipplePaint.setColor(mColor);
        mRipplePaint.setStrokeWidth(dip2px(mContext, 1.0f));
        mRipplePaint.setStyle(Paint.Style.STROKE);
        mRipplePaint.setStrokeCap(Paint.Cap.ROUND);
        mRipplePaint.setAntiAlias(true);
        mRipples = new ArrayList();
        Circle ripple = new Circle();
        mRipples.add(ripple);
        // For example, at density 2.0, 2 dp becomes (int)(4 + 0.5) = 4 px.
        mDensity = dip2px(mContext, mDensity);
        mBubblePaint = new Paint();
        setBackgroundColor(0x00000000);
        // The theme drawable must be a BitmapDrawable or null; any other Drawable type throws
        // ClassCastException here.
        BitmapDrawable themeBitmapDrawable = (BitmapDrawable) LauncherAppState
                .getInstance(mContext)
                .getIconCache()
                .getThemeUtil()
                .getIconBackgroundDrawable(null);
        int padding;
        if (themeBitmapDrawable != null) {
            UserHandle userHandle = Process.myUserHandle();
            Bitmap bookIconBitmap = LauncherIcons.createBadgedIconBitmap(themeBitmapDrawable, userHandle, mContext, 23);
            mWidgetTitleView.setIcon(bookIconBitmap);
            padding = 9;
        } else {
            Drawable ab = new ColorDrawable(0);
            mWidgetTitleView.setIcon(ab);
            padding = 3;
        }
        int pix = Utilities.pxFromDp(padding, getResources().getDisplayMetrics());
        mDrawableView.setPadding(pix, pix, pix, pix);
        // A ViewGroup skips onDraw by default; this enables the bubble and ripple drawing.
        setWillNotDraw(false);
    }

    public void dropAnimation() {
        mRocket.setDrawingCacheEnabled(true);
        // The bitmap must be copied before destroyDrawingCache releases the cache it came from.
        mCopyBitmap = Bitmap.createBitmap(mRocket.getDrawingCache());
        mRocket.destroyDrawingCache();
        Bitmap icon = mCopyBitmap;
        int pointX = mDownX;
        int pointY = mDownY;

        if (mCopyRocket == null) {
            mCopyRocket = new ImageView(mContext.getApplicationContext());
        }

        mCopyRocket.setImageBitmap(icon);

        DragLayer.LayoutParams lp = new DragLayer.LayoutParams(0, 0);
        lp.width = icon.getWidth();
        lp.height = icon.getHeight();
        //set location
        lp.x = pointX - mPoint2ItemLeft + mOffset2Left;
        lp.y = pointY - mPoint2ItemTop + mOffset2Top;
        lp.customPosition = true;
        mCopyRocket.setLayoutParams(lp);

        // The copy view is reused across taps and added to the drag layer only once.
        if (mCopyRocket.getParent() == null) {
            mDragLayout.addView(mCopyRocket);
        }
        mCopyRocket.setVisibility(View.INVISIBLE);
        // The real rocket is hidden so only the copy is seen moving; riseAnimation shows it again.
        mRocket.setVisibility(View.GONE);
        mCopyRocket.setVisibility(View.VISIBLE);
        mCopyRocket.setAlpha(1.0f);

        // Drops the copy 100 px over 100 ms; riseAnimation starts from a y of 100, so the motion
        // carries on without a jump.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 100);
        translateAnimation.setDuration(100);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                riseAnimation();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mCopyRocket.startAnimation(translateAnimation);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isStartRippleAndBubble) {
            int color = mBubblePaint.getColor();
            mBubblePaint.setColor(0xAAFFFFFF);
            mBubblePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            for (int i = 0; i < mAnimaBubbles.size(); i++) {
                Bubble bubble = mAnimaBubbles.get(i);
                // A location of (0, 0) means the bubble's delayed animator has not updated it yet,
                // so it is not drawn.
                if (bubble.locationX == 0.0f && bubble.locationY == 0.0f) {
                    continue;
                } else {
                    // Either axis within 4 px of the target hides the bubble, so bubbles vanish as
                    // they reach the rocket.
                    if ((Math.abs(bubble.locationX - bubble.endX) <= 4.0f) || (Math.abs(bubble.locationY - bubble.endY) <= 4.0f)) {
                        continue;
                    } else {
                        canvas.drawCircle(bubble.locationX, bubble.locationY, bubble.radius, mBubblePaint);
                    }
                }
            }
            // Restores the paint's previous color, since the paint is shared across frames.
            mBubblePaint.setColor(color);

            canvas.save();
            for (int i = 0; i < mRipples.size(); i++) {
                Circle circle = (Circle) mRipples.get(i);
                mRipplePaint.setAlpha(circle.alpha);
                int left = mClearView.getLeft();
                float x = left + mClearView.getWidth() / 2;
                int top = mClearView.getTop();
                float y = top + mClearView.getHeight() / 2;
                // A ripple's width is used as its radius; subtracting the stroke width keeps the
                // ring just inside that radius.
                canvas.drawCircle(x, y, circle.width - mRipplePaint.getStrokeWidth(), mRipplePaint);
                // A ripple is dropped once its radius passes half of the measured width.
                if (circle.width > mWidth / 2) {
                    mRipples.remove(i);
                    continue;
                }
                if (mIsAlpha) {
                    // Linear fade: with mWidth 200, a radius of 50 gives 255 − 2.55 × 50 = 127.5,
                    // stored as 127.
                    circle.alpha = (int) (255.0 - 255.0 / (mWidth / 2.0) * circle.width);
                }
                circle.width += mSpeed;
            }
            if (mRipples.size() > 0) {
                Circle ripple = (Circle) mRipples.get(mRipples.size() - 1);
                // A new ripple is added once the newest one has grown past this spacing; with
                // mDensity 4 at density 2.0 that is 8 px, which takes 16 frames at 0.5 px each.
                if (ripple.width > dip2px(mContext, mDensity)) {
                    mRipples.add(new Circle());
                }
            }
            // Requesting another frame from inside onDraw keeps the animation running until
            // riseAnimation clears isStartRippleAndBubble.
            invalidate();

            canvas.restore();
        }
    }

    public void updateData() {
        ProcessUtil.getTotalMemorytoLong();
        ProcessUtil.getAvailMemorytoLong(mContext);
        totalmemory = ProcessUtil.getTotalMemorytoLong();
        long availMemory = ProcessUtil.getAvailMemorytoLong(getContext());
        // This is float division, so a total of 0 gives NaN or Infinity rather than an exception.
        // For example, total 4096 and available 1024 give 3072 / 4096 × 360 = 270 degrees.
        float sweepAngle = (totalmemory - availMemory) / totalmemory * 360;
        usedAngle = sweepAngle;
    }

    private static int dip2px(Launcher context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 1 dp at density 2.75 gives
        // (int) 3.25 = 3.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Offsets are recorded only on ACTION_DOWN, and the event is always passed on so the click
        // listener still fires.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = (int) ev.getX();
            mDownY = (int) ev.getY();
            mPoint2ItemTop = mDownY
                    - mRocket.getTop() - ((FrameLayout) mRocket.getParent()).getTop();
            mPoint2ItemLeft = mDownX
                    - mRocket.getLeft() - ((FrameLayout) mRocket.getParent()).getLeft();

            // Raw minus local coordinates gives this view's offset on screen, which dropAnimation
            // adds back to place the copy.
            mOffset2Left = (int) (ev.getRawX() - mDownX);
            mOffset2Top = (int) (ev.getRawY() - mDownY);
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public String getTitle() {
        Resources res = getResources();
        String boost = res.getString(R.string.boost);
        return boost;
    }

    @Override
    protected void onAttachedToWindow() {
        // Run before super so usedAngle holds a value before any clean can compare against it.
        updateData();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is ignored here.
            mContext.unregisterReceiver(mReceiver);
        } catch (Exception e) {
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The stored width caps ripple radius and sets the fade rate in onDraw.
        mWidth = getMeasuredWidth();
        getMeasuredHeight();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        if (visibility == View.VISIBLE) {
            long currentTime = System.currentTimeMillis();
            // Throttle: visible at 0 s schedules a refresh, at 3 s nothing is scheduled, and at 6
            // s another refresh is scheduled one second later.
            if (currentTime - mUpdateTime > 5 * 1000) {
                if (mHandler != null && mUpdateRunnable != null) {
                    mHandler.postDelayed(mUpdateRunnable, 1000);
                }
                mUpdateTime = currentTime;
            }
            try {
                // Registered as not exported, so it only receives broadcasts from this app, such
                // as the one CleanTask sends.
                ResultUtil.registerReceiver(mContext, mReceiver,
                        new IntentFilter("newer.galaxy.note.launcher.ACTION_KK_BOOST_CLEAR_ROCKET_UPDATA"), Context.RECEIVER_NOT_EXPORTED);
            } catch (Exception e) {

            }


        } else {
            if (mHandler != null && mUpdateRunnable != null) {
                // Cancels a pending refresh and stops listening while the window is hidden.
                mHandler.removeCallbacks(mUpdateRunnable);
            }
            try {
                mContext.unregisterReceiver(mReceiver);
            } catch (Exception e) {
            }
        }
        super.onWindowVisibilityChanged(visibility);

    }

    public void riseAnimation() {
        // Moves from 100 px down to 1000 px up while fading from opaque to clear over 300 ms, with
        // both parts sharing one interpolator.
        TranslateAnimation riseAnim = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 100, Animation.ABSOLUTE, -1000);
        AlphaAnimation alphaAnima = new AlphaAnimation(1.0f, 0.0f);
        mRiseAnimationSet = new AnimationSet(true);
        mRiseAnimationSet.addAnimation(riseAnim);
        mRiseAnimationSet.addAnimation(alphaAnima);
        mRiseAnimationSet.setDuration(300);
        mRiseAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The copy is hidden but left in the drag layer so the next tap can reuse it.
                if (mCopyRocket != null && mCopyRocket.getParent() != null) {
                    mCopyRocket.setVisibility(View.GONE);
                }
                mRocket.setVisibility(View.VISIBLE);
                // Puts the wave progress back to 0.5.
                ObjectAnimator.ofFloat(mView, "progress", 0.5f, 0.5f).setDuration(5000).start();
                mView.stopWaveAnim();
                // Clearing both flags allows new taps and stops the self-invalidating ripple loop
                // in onDraw.
                isCleaning = false;
                isStartRippleAndBubble = false;
                invalidate();

                totalmemory = ProcessUtil.getTotalMemorytoLong();
                long availMemory = ProcessUtil.getAvailMemorytoLong(getContext());
                float sweepAngle =(totalmemory - availMemory) / totalmemory * 360;

                Intent intent = new Intent();
                intent.putExtra("sweepAngle", sweepAngle);


                // A positive angleOff means less memory is in use than before the clean. With a 4
                // GiB total, a drop of 36 degrees is 0.1 × 4294967296, or 429496729.
                float angleOff = usedAngle - sweepAngle;
                usedAngle = sweepAngle;
                int memory = (int) (angleOff / 360 * totalmemory);
                // Shifting right by 20 divides by 1,048,576, so 429496729 becomes 409.
                memory = memory >> 20;
                String toast = "";
                // The release message is shown only when the angle fell and the amount rounds to
                // at least one unit; otherwise the nothing-released text is used.
                if (angleOff > 0 && memory > 0) {
                    toast = getContext().getString(
                            R.string.cleaner_widget_toast_have_release, memory);
                } else {
                    toast = getResources().getString(
                            R.string.cleaner_widget_toast_have_nothing_to_release);
                }

                // The popup receives the message together with the new used angle.
                BoostPopupDialog.showResult(mContext, toast, usedAngle);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mCopyRocket.startAnimation(mRiseAnimationSet);
    }

    /**
     * Runs the process kill off the main thread, while the tap's animations run independently of
     * when it finishes.
     */
    final class CleanTask extends AsyncTask<Integer, Integer, Integer> {
        protected void onPreExecute() {
            isCleaning = true;
            // This broadcast is limited to this package; this view's receiver calls updateData, so
            // usedAngle is measured just before processes are killed.
            mContext.sendBroadcast(new Intent("newer.galaxy.note.launcher.ACTION_KK_BOOST_CLEAR_ROCKET_UPDATA").setPackage("newer.galaxy.note.launcher"));
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(Integer... params) {
            // Runs on a pool thread.
            ProcessUtil.killAllProcess(mContext);
            ProcessUtil.getTotalMemorytoLong();
            ProcessUtil.getAvailMemorytoLong(mContext);
            return 0;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
        }
    }

    /**
     * Refreshes usedAngle when the rocket update action arrives, including the one sent at the
     * start of each clean.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(),
                    "newer.galaxy.note.launcher.ACTION_KK_BOOST_CLEAR_ROCKET_UPDATA")) {
                updateData();
            }
        }
    };

    @Override
    public void updateThemeChange() {
        // Applies the same icon and padding choice as the constructor: 9 dp with a themed
        // background, otherwise 3 dp with a transparent icon.
        Drawable drawable = LauncherAppState.getInstance(mContext).getIconCache().getThemeUtil().getIconBackgroundDrawable(null);
        BitmapDrawable themeBitmapDrawable = (BitmapDrawable) drawable;
        int padding;
        if (themeBitmapDrawable != null) {
            UserHandle userHandle = Process.myUserHandle();
            Bitmap bookIconBitmap = LauncherIcons.createBadgedIconBitmap(themeBitmapDrawable, userHandle, mContext, 23);
            mWidgetTitleView.setIcon(bookIconBitmap);
            padding = 9;
        } else {
            Drawable ab = new ColorDrawable(0);
            mWidgetTitleView.setIcon(ab);
            padding = 3;
        }
        int pix = Utilities.pxFromDp(padding, getResources().getDisplayMetrics());
        mDrawableView.setPadding(pix, pix, pix, pix);


    }

    /**
     * One expanding ripple ring: width is its current radius in px and alpha runs from 255 down
     * toward 0.
     */
    final class Circle {
        float width = 0;
        int alpha = 255;
    }

    final class Bubble {
        float startX, startY;
        float endX, endY;
        /**
         * Every bubble has the same fixed radius of 8 px.
         */
        float radius;
        /**
         * The location stays at (0, 0), which onDraw skips, until the bubble's animator first
         * updates it.
         */
        float locationX, locationY;

        public Bubble(float startX, float startY, float targetX, float targetY) {
            this.startX = startX;
            this.startY = startY;
            this.endX = targetX;
            this.endY = targetY;
            radius = 8f;
        }
    }
}
