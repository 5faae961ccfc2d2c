/*
 * Builds one guide page by inflating a layout with an image, a title, a description and a bottom
 * button text into this LinearLayout. Each of the three constructors stores the context and then
 * calls init, which looks up the four child views once. The setters fill those views and return
 * this, so a page can be set up in one chain such as setImage(...).setTitleText(...).
 */
package com.quadevia.launcher.fullscreendisplay.guide;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import newer.galaxy.note.launcher.R;

/**
 * 引导页每一个页面的view
 */

public class GuideView extends LinearLayout {

	/**
	 * Kept only so init can reach the inflater; each constructor assigns it before calling init.
	 */
	private Context mContext;
	private ImageView mImageView;
	private TextView mTextView1;
	private TextView mTextView2;
	private TextView mButtomText;

	public GuideView(Context context) {
		super(context);
		this.mContext = context;
		init();
	}

	public GuideView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init();
	}

	public GuideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext = context;
		init();
	}

	private void init() {
		// Passing this as the root attaches the inflated views as children of this layout, which
		// is what lets the findViewById calls below find them.
		LayoutInflater.from(mContext).inflate(R.layout.fullscreen_display_guide, this);
		mImageView = (ImageView) findViewById(R.id.guide_image);
		mTextView1 = (TextView) findViewById(R.id.guide_text1);
		mTextView2 = (TextView) findViewById(R.id.guide_text2);
		mButtomText = (TextView) findViewById(R.id.guide_button);

	}

	public GuideView setButtomBackgroundColor(int color) {
		if (mButtomText != null)
			mButtomText.setBackgroundColor(color);
		return this;
	}

	/**
	 * Stringrid is a string resource id, while color is a packed ARGB value passed straight to
	 * setTextColor; if init found no such view, the call does nothing and still returns this.
	 */
	public GuideView setButtomText(int Stringrid, int color) {
		if (mButtomText != null) {
			mButtomText.setText(Stringrid);
			mButtomText.setTextColor(color);
		}
		return this;
	}

	public GuideView setDesText(int Stringrid, int color) {
		if (mTextView2 != null) {
			mTextView2.setText(Stringrid);
			mTextView2.setTextColor(color);
		}
		return this;
	}

	public GuideView setImage(int imgId) {
		if (mImageView != null)
			mImageView.setImageResource(imgId);
		return this;
	}

	public GuideView setImageBitmap(Bitmap bitmap) {
		if (mImageView != null)
			mImageView.setImageBitmap(bitmap);
		return this;
	}

	public GuideView setTitleText(int Stringrid, int color) {
		if (mTextView1 != null) {
			mTextView1.setText(Stringrid);
			mTextView1.setTextColor(color);
		}
		return this;
	}
}
