// Stand-in for AndEngine's FontUtils: the width of a text in a font.
package org.andengine.opengl.font;

public class FontUtils {
	public static float measureText(final IFont pFont, final CharSequence pText) {
		return ((Font) pFont).mPaint.measureText(pText.toString());
	}
}
