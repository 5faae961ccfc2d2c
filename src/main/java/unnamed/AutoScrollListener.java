/*
 * Drives automatic list scrolling from touches near a view's edges. Down and move events turn the
 * touch position into signed per-axis target velocities on the RampScroller. When no run is active
 * and the list can move vertically, a TaskRunnable is run or posted. Up and cancel end the run
 * through updateScrollState. Nothing happens until enabled is set true.
 */
package unnamed;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;

public final class AutoScrollListener implements View.OnTouchListener {
	public final ScrollingListView target;
	public final int edgeType;
	public final int delayMs;
	/**
	 * Index 0 holds the x-axis value and index 1 the y-axis value, matching the axis argument of
	 * computeScrollDelta.
	 */
	public final float[] edgeSize;
	public final float[] maxEdge;
	public final float[] speedScale;
	public final float[] minVelocity;
	public final float[] maxVelocity;
	public final AccelerateInterpolator interpolator;
	public final RampScroller scroller;
	public static final int tapTimeout = ViewConfiguration.getTapTimeout();
	public final ScrollingListView listView;
	public boolean enabled;
	public boolean touchDown;
	/** 是否正在滚动 */
	public boolean scrolling;
	public boolean animationStarted;
	public boolean delayed;
	public TaskRunnable scrollRunnable;
	
	public AutoScrollListener(ScrollingListView view) {
		this.edgeSize = new float[]{0f, 0f};
		this.maxEdge = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
		this.speedScale = new float[]{0f, 0f};
		this.minVelocity = new float[]{0f, 0f};
		this.maxVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
		this.interpolator = new AccelerateInterpolator();
		this.scroller = new RampScroller();
		this.scroller.startTime = Long.MIN_VALUE;
		this.scroller.stopTime = -1L;
		this.scroller.deltaTime = 0L;
		this.target = view;
		
		float density = Resources.getSystem().getDisplayMetrics().density;
		// With density 2, minVel is (int)630.5/1000 = 0.63 and maxVel is (int)3150.5/1000 = 3.15.
		float minVel = (int) (315F * density + 0.5F) / 1000f;
		float maxVel = (int) (1575F * density + 0.5F) / 1000f;
		float minExCovRate = 0.001f, maxExCovRate = 0.001f;
		
		this.maxVelocity[0] = maxVel;
		this.maxVelocity[1] = maxVel;
		this.minVelocity[0] = minVel;
		this.minVelocity[1] = minVel;
		this.edgeType = 1;
		this.maxEdge[0] = Float.MAX_VALUE;
		this.maxEdge[1] = Float.MAX_VALUE;
		this.edgeSize[0] = 0.2f;
		this.edgeSize[1] = 0.2f;
		this.speedScale[0] = minExCovRate;
		this.speedScale[1] = maxExCovRate;
		this.delayMs = tapTimeout;
		this.scroller.rampUpDuration = 500;
		this.scroller.rampDownDuration = 500;
		
		this.listView = view;
		
		
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent e) {
		if (!enabled) return false;
		boolean update = false;
		switch (e.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				touchDown = true;
				delayed = false;
				// falls through: a down event also updates the velocities
			case MotionEvent.ACTION_MOVE: {
				float vx = computeScrollDelta(e.getX(), v.getWidth(), target.getWidth(), 0);
				float vy = computeScrollDelta(e.getY(), v.getHeight(), target.getHeight(), 1);
				scroller.targetVelocityX = vx;
				scroller.targetVelocityY = vy;
				// Later moves only refresh the target velocities; a new run starts only when none
				// is active and the list has room to move vertically.
				update = !scrolling && canScrollInDirection();
				break;
			}
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				updateScrollState();
				break;
		}
		if (update) {
			if (scrollRunnable == null) scrollRunnable = new TaskRunnable(5, this);
			scrolling = true;
			animationStarted = true;
			// The first start after a down waits one tap timeout; delayed then stays true until
			// the next down, so later starts run at once.
			if (!delayed && delayMs > 0) {
				target.postOnAnimationDelayed(scrollRunnable, delayMs);
			} else {
				scrollRunnable.run();
			}
			delayed = true;
		}
		return false;
	}
	
	
	public static float clamp(float v, float min, float max) {
		if (v > max) return max;
		if (v < min) return min;
		return v;
	}
	
	/**
	 * @param pos 坐标
	 * @param size 总宽(高)度
	 * @param targetSize 目标控件的宽(高)度
	 */
	public final float computeScrollDelta(float pos, float size, float targetSize, int axis) {
		float offset = 0;
		// Example: size 1000 gives a 200 edge; pos 50 gives inside 0.75 and outside 0, so offset
		// is -0.75, interpolated to -0.5625.
		float edgeSiz = clamp(edgeSize[axis] * size, 0, maxEdge[axis]);
		float insideCoord = computeRelativeEdge(pos, edgeSiz);
		float outsideCoord = computeRelativeEdge(size - pos, edgeSiz);
		offset = outsideCoord - insideCoord;
		if (offset != 0F) {
			offset = offset < 0 ? -interpolator.getInterpolation(-offset) : offset > 0 ? interpolator.getInterpolation(offset) : 0;
			offset = clamp(offset, -1, 1);
		}
		if (offset == 0F) {
			return 0;
		}
		
		// With targetSize 1000 the speed from the example is 0.5625, raised to minVelocity, so the
		// result is -0.63 at density 2.
		float se = speedScale[axis];
		float min = minVelocity[axis];
		float max = maxVelocity[axis];
		float vel = targetSize * se;
		return offset > 0 ? clamp(vel * offset, min, max) : -clamp(vel * -offset, min, max);
	}
	
	/**
	 * 计算相对edge
	 * 
	 * @param pos 坐标
	 * @param size pos两边可触动区域的大小
	 */
	public final float computeRelativeEdge(float pos, float size) {
		// With edgeType 1, a negative position counts as full depth only while scrolling; type 2
		// measures only how far past the edge it is; zero size gives 0.
		if (size != 0F) {
			if (edgeType != 0 && edgeType != 1) {
				if (edgeType == 2 && pos < 0) return pos / -size;
			} else if (pos < size) {
				return pos >= 0 ? 1F - pos / size : edgeType == 1 && scrolling ? 1f : 0;
			}
		}
		return 0;
	}
	
	/**
	 * 更新scroller状态
	 */
	public final void updateScrollState() {
		// If a run has started, only scrolling is cleared; otherwise the ramp-down length is
		// clamped to the time since startTime, between 0 and rampDownDuration, before the stop
		// value and time are recorded.
		if (animationStarted) {
			scrolling = false;
			return;
		}
		long time = AnimationUtils.currentAnimationTimeMillis();
		int elapstedTime = (int) (time - scroller.startTime);
		int duration = scroller.rampDownDuration;
		if (elapstedTime > duration) {
			elapstedTime = duration;
		} else if (elapstedTime < 0) {
			elapstedTime = 0;
		}
		scroller.effectiveRampDown = elapstedTime;
		scroller.stopValue = scroller.getValueAt(time);
		scroller.stopTime = time;
	}
	
	public final boolean canScrollInDirection() {
		RampScroller sc = scroller;
		// A zero velocity gives 0/0 = NaN, which casts to int 0, so no vertical motion means no
		// scroll.
		int direction = (int) (sc.targetVelocityY / Math.abs(sc.targetVelocityY));
		int directionH = (int) (sc.targetVelocityX / Math.abs(sc.targetVelocityX));
		if (direction == 0) return false;
		// 仅垂直滚动
		ScrollingListView lv = listView;
		int count = lv.getCount();
		if (count != 0) {
			int l = lv.getChildCount();
			int f = lv.getFirstVisiblePosition();
			if (direction > 0) {
				// Scrolling down is possible while items remain below or the last child passes the
				// bottom; scrolling up is possible while the first visible item is past position 0
				// or cut off at the top.
				if (f + l < count || lv.getChildAt(l - 1).getBottom() > lv.getHeight()) return true;
			} else if (direction < 0 && (f > 0 || lv.getChildAt(0).getTop() < 0)) return true;
		}
		return false;
	}
}
