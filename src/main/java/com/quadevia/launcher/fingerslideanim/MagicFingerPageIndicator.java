/*
 * Draws a row of dots, one per ViewPager page, with the current page's dot in the selected colour
 * and radius. setViewPager reads the page count and adds a page-change listener that moves the
 * selection and redraws. onMeasure and setViewPager each compute the row's start x and centre y,
 * but only once both the count and the measured size are known. onDraw then lays out the dots from
 * that shared state, and draws nothing until setViewPager has set the count.
 */
package com.quadevia.launcher.fingerslideanim;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import newer.galaxy.note.launcher.R;

public class MagicFingerPageIndicator extends View {

    /**
     * Page count; -1 means no pager is attached yet, which makes onDraw draw nothing and onMeasure
     * skip the layout maths.
     */
    private int mNumbers = -1;
    private int mWidth;
    private int mHeight;

    private float mSelectRadius;
    private float mNormalRadius;
    /**
     * Gap between the edges of neighbouring dots; the constructor sets it to three normal radii (2
     * * r * 1.5).
     */
    private float mInterVal;

    private int mSelectColor;
    private int mNormalColor;

    private Paint mPaint;

    /**
     * Index of the selected page; while it is -1 no dot matches it.
     */
    private int mPosition = -1;

    /**
     * Left offset chosen so the dots and gaps together are centred across the view's width.
     */
    private float startX;
    private float cy;

    public MagicFingerPageIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicFingerPageIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by index within the styleable; when one is absent the literal
        // default applies, giving for example a normal radius of 8 and therefore a gap of 24 px.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MagicFingerPageIndicator);
        mSelectRadius = a.getDimension(3, 10);
        mNormalRadius = a.getDimension(1, 8);
        mInterVal = 2 * mNormalRadius * 1.5f;
        mSelectColor = a.getColor(2, Color.BLUE);
        mNormalColor = a.getColor(0, Color.GRAY);
        a.recycle();

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setAntiAlias(true);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mNumbers == -1) {
            return;
        }
        for (int i = 0; i < mNumbers; i ++) {
            // Each centre lies after i + 1 gaps and i whole dots, plus one radius. With r = 8, gap
            // 24, 3 pages and width 300, startX is 78 and the centres are 110, 150 and 190. The
            // selected dot keeps the same centre but uses mSelectRadius.
            float cx = startX + mInterVal * (i + 1) + mNormalRadius + 2 * mNormalRadius * i;
            if (mPosition == i) {
                mPaint.setColor(mSelectColor);
                canvas.drawCircle(cx, cy, mSelectRadius, mPaint);
            } else {
                mPaint.setColor(mNormalColor);
                canvas.drawCircle(cx, cy, mNormalRadius, mPaint);
            }
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wModel = MeasureSpec.getMode(widthMeasureSpec);
        int hModel = MeasureSpec.getMode(heightMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        int minWidth = 30;
        int minHeight = 0;
        // Any mode other than EXACTLY, wrap_content included, falls back to 30 px wide and 0 px
        // high, so the layout must give this view exact sizes for the dots to show.
        setMeasuredDimension((wModel == MeasureSpec.EXACTLY) ? wSize : minWidth, (hModel
                == MeasureSpec.EXACTLY) ? hSize : minHeight);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        if (mNumbers != -1) {
            // Centres the row: the width left after n dots and n + 1 gaps, halved.
            startX = (mWidth - mNumbers * mNormalRadius * 2 - (mNumbers + 1) * mInterVal) / 2;
            cy = mHeight/2f;
        }
    }

    public final void setViewPager(ViewPager viewPager) {
        if (viewPager == null) {
            throw new NullPointerException("viewPager can't be null");
        }
        PagerAdapter pagerAdapter = viewPager.getAdapter();
        if (pagerAdapter == null) {
            throw new NullPointerException("viewPager's adapter can't be null");
        }
        mNumbers = pagerAdapter.getCount();
        // Before the first measure mWidth is still 0, so the layout is left for onMeasure to
        // compute.
        if (mWidth != 0) {
            // Centres the row: the width left after n dots and n + 1 gaps, halved.
            startX = (mWidth - mNumbers * mNormalRadius * 2 - (mNumbers + 1) * mInterVal) / 2;
            cy = mHeight/2f;
        }
        // The selection starts on the first dot whatever page the pager is showing.
        mPosition = 0;
        invalidate();
        // Only page selection is acted on, so the dot jumps when a page is selected, not while the
        // user drags.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                invalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
