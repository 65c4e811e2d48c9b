// Stand-in for AndEngine's GLState: the drawing state; nothing is drawn.
package org.andengine.opengl.util;

public class GLState {
	private boolean mDitherEnabled;

	public void enableDither() { mDitherEnabled = true; }
}
