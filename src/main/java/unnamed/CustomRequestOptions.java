/*
 * Narrows the return type of Glide's RequestOptions builder methods to this subclass, so chained
 * calls keep the CustomRequestOptions type. Every override calls the base method with the same
 * arguments and casts its result. The cast holds because the base methods return this object or a
 * clone, and clone keeps the runtime class. No option is stored or changed here beyond what the
 * base class does.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class CustomRequestOptions extends RequestOptions {
	/**
	 * Merges another RequestOptions into this one through the base apply, so the merge rules are
	 * exactly those of apply below.
	 */
	public final CustomRequestOptions applyOptions(RequestOptions options) {
		return (CustomRequestOptions) super.apply(options);
	}

	/**
	 * Locks the options and makes later changes act on clones instead of throwing, so a shared
	 * instance is not mutated.
	 */
	@Override
	public final CustomRequestOptions autoClone() {
		return (CustomRequestOptions) super.autoClone();
	}

	/**
	 * Values set on other overwrite the matching ones here; values left unset on other keep this
	 * object's values.
	 */
	@Override
	public final CustomRequestOptions apply(BaseRequestOptions<?> other) {
		return (CustomRequestOptions) super.apply(other);
	}

	/**
	 * centerCrop, centerInside and circleCrop add a required transformation, while the optional
	 * variants below skip resource types they cannot transform.
	 */
	@Override
	public final CustomRequestOptions centerCrop() {
		return (CustomRequestOptions) super.centerCrop();
	}

	@Override
	public final CustomRequestOptions centerInside() {
		return (CustomRequestOptions) super.centerInside();
	}

	@Override
	public final CustomRequestOptions circleCrop() {
		return (CustomRequestOptions) super.circleCrop();
	}

	/**
	 * The copy gets new option and transformation maps and starts unlocked, so it can be changed
	 * even when this one is locked.
	 */
	@Override
	public final CustomRequestOptions clone() {
		return (CustomRequestOptions) super.clone();
	}

	@Override
	public final CustomRequestOptions decode(Class<?> resourceClass) {
		return (CustomRequestOptions) super.decode(resourceClass);
	}

	@Override
	public final CustomRequestOptions disallowHardwareConfig() {
		return (CustomRequestOptions) super.disallowHardwareConfig();
	}

	@Override
	public final CustomRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
		return (CustomRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
	}

	@Override
	public final CustomRequestOptions dontAnimate() {
		return (CustomRequestOptions) super.dontAnimate();
	}

	@Override
	public final CustomRequestOptions dontTransform() {
		return (CustomRequestOptions) super.dontTransform();
	}

	@Override
	public final CustomRequestOptions downsample(DownsampleStrategy strategy) {
		return (CustomRequestOptions) super.downsample(strategy);
	}

	@Override
	public final CustomRequestOptions encodeFormat(Bitmap.CompressFormat format) {
		return (CustomRequestOptions) super.encodeFormat(format);
	}

	/**
	 * Quality for compressed encoding, a value in 0 to 100 as Bitmap.compress expects.
	 */
	@Override
	public final CustomRequestOptions encodeQuality(int quality) {
		return (CustomRequestOptions) super.encodeQuality(quality);
	}

	@Override
	public final CustomRequestOptions error(int resourceId) {
		return (CustomRequestOptions) super.error(resourceId);
	}

	@Override
	public final CustomRequestOptions error(Drawable errorDrawable) {
		return (CustomRequestOptions) super.error(errorDrawable);
	}

	@Override
	public final CustomRequestOptions fallback(int resourceId) {
		return (CustomRequestOptions) super.fallback(resourceId);
	}

	@Override
	public final CustomRequestOptions fallback(Drawable fallbackDrawable) {
		return (CustomRequestOptions) super.fallback(fallbackDrawable);
	}

	@Override
	public final CustomRequestOptions fitCenter() {
		return (CustomRequestOptions) super.fitCenter();
	}

	@Override
	public final CustomRequestOptions format(DecodeFormat format) {
		return (CustomRequestOptions) super.format(format);
	}

	/**
	 * Time, in microseconds, of the video frame to decode.
	 */
	@Override
	public final CustomRequestOptions frame(long frameTimeMicros) {
		return (CustomRequestOptions) super.frame(frameTimeMicros);
	}

	/**
	 * After locking, any further change throws IllegalStateException unless auto-clone is on; lock
	 * itself makes no copy.
	 */
	@Override
	public final CustomRequestOptions lock() {
		return (CustomRequestOptions) super.lock();
	}

	@Override
	public final CustomRequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
		return (CustomRequestOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
	}

	@Override
	public final CustomRequestOptions optionalCenterCrop() {
		return (CustomRequestOptions) super.optionalCenterCrop();
	}

	@Override
	public final CustomRequestOptions optionalCenterInside() {
		return (CustomRequestOptions) super.optionalCenterInside();
	}

	@Override
	public final CustomRequestOptions optionalCircleCrop() {
		return (CustomRequestOptions) super.optionalCircleCrop();
	}

	@Override
	public final CustomRequestOptions optionalFitCenter() {
		return (CustomRequestOptions) super.optionalFitCenter();
	}

	@Override
	public final CustomRequestOptions optionalTransform(Transformation<Bitmap> transformation) {
		return (CustomRequestOptions) super.optionalTransform(transformation);
	}

	@Override
	public final <T> CustomRequestOptions optionalTransform(Class<T> resourceClass, Transformation<T> transformation) {
		return (CustomRequestOptions) super.optionalTransform(resourceClass, transformation);
	}

	/**
	 * Uses the same value for width and height, so override(100) equals override(100, 100).
	 */
	@Override
	public final CustomRequestOptions override(int size) {
		return (CustomRequestOptions) super.override(size);
	}

	@Override
	public final CustomRequestOptions override(int width, int height) {
		return (CustomRequestOptions) super.override(width, height);
	}

	@Override
	public final CustomRequestOptions placeholder(int resourceId) {
		return (CustomRequestOptions) super.placeholder(resourceId);
	}

	@Override
	public final CustomRequestOptions placeholder(Drawable drawable) {
		return (CustomRequestOptions) super.placeholder(drawable);
	}

	@Override
	public final CustomRequestOptions priority(Priority priority) {
		return (CustomRequestOptions) super.priority(priority);
	}

	@Override
	public final <T> CustomRequestOptions set(Option<T> option, T value) {
		return (CustomRequestOptions) super.set(option, value);
	}

	@Override
	public final CustomRequestOptions signature(Key signature) {
		return (CustomRequestOptions) super.signature(signature);
	}

	/**
	 * Glide rejects values outside 0 to 1 with an IllegalArgumentException.
	 */
	@Override
	public final CustomRequestOptions sizeMultiplier(float sizeMultiplier) {
		return (CustomRequestOptions) super.sizeMultiplier(sizeMultiplier);
	}

	@Override
	public final CustomRequestOptions skipMemoryCache(boolean skipMemoryCache) {
		return (CustomRequestOptions) super.skipMemoryCache(skipMemoryCache);
	}

	@Override
	public final CustomRequestOptions theme(Resources.Theme theme) {
		return (CustomRequestOptions) super.theme(theme);
	}

	@Override
	public final CustomRequestOptions timeout(int timeout) {
		return (CustomRequestOptions) super.timeout(timeout);
	}

	/**
	 * Marks the transformation as required, unlike optionalTransform.
	 */
	@Override
	public final CustomRequestOptions transform(Transformation<Bitmap> transformation) {
		return (CustomRequestOptions) super.transform(transformation);
	}

	@Override
	public final <T> CustomRequestOptions transform(Class<T> resourceClass, Transformation<T> transformation) {
		return (CustomRequestOptions) super.transform(resourceClass, transformation);
	}

	/**
	 * Several transformations are combined and applied in order; a single argument acts like the
	 * one-argument form, and none leaves the options unchanged.
	 */
	@Override
	public final CustomRequestOptions transform(Transformation<Bitmap>... transformation) {
		return (CustomRequestOptions) super.transform(transformation);
	}

	/**
	 * Always wraps the arguments in one combined transformation, even when only one is given.
	 */
	@Override
	public final CustomRequestOptions transforms(Transformation<Bitmap>... transformation) {
		return (CustomRequestOptions) super.transforms(transformation);
	}

	@Override
	public final CustomRequestOptions useAnimationPool(boolean useAnimationPool) {
		return (CustomRequestOptions) super.useAnimationPool(useAnimationPool);
	}

	@Override
	public final CustomRequestOptions useUnlimitedSourceGeneratorsPool(boolean useUnlimitedSourceGeneratorsPool) {
		return (CustomRequestOptions) super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
	}
}
