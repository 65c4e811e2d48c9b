// Stand-in for AndEngine's Font: a typeface at a size, measured with android.graphics.Paint.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font implements IFont {
	final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final FontManager mFontManager;

	Font(final FontManager pFontManager, final Typeface pTypeface, final float pSize, final int pColor) {
		mFontManager = pFontManager;
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setColor(pColor);
	}

	/**
	 * Uses the text size, not font metrics as AndEngine does.
	 */
	@Override
	public float getLineHeight() { return mPaint.getTextSize(); }

	public void load() { mFontManager.loadFont(this); }
}
