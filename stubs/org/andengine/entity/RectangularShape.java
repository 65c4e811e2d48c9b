// Stand-in for AndEngine's RectangularShape: an entity with a size that can be touched.
package org.andengine.entity;

import java.util.Locale;

import org.andengine.input.touch.TouchEvent;

public class RectangularShape extends Entity {
	protected float mWidth, mHeight;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
		setScaleCenter(pWidth / 2, pHeight / 2);
		setRotationCenter(pWidth / 2, pHeight / 2);
	}

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public float getWidthScaled() { return mWidth * mScaleX; }
	public float getHeightScaled() { return mHeight * mScaleY; }

	/** True when the point, in the parent's units, lies in the shape's bounds. */
	public boolean contains(final float pX, final float pY) {
		return pX >= mX && pX <= mX + mWidth && pY >= mY && pY <= mY + mHeight;
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	@Override
	protected String describe() {
		return String.format(Locale.ROOT, "%s x=%.0f y=%.0f w=%.0f h=%.0f alpha=%.2f", getClass().getSimpleName(), mX, mY, mWidth, mHeight, mAlpha);
	}
}
