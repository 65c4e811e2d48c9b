// Stand-in for AndEngine's TouchEvent: one action at a point.
package org.andengine.input.touch;

/**
 * Unlike AndEngine's pooled TouchEvent, this one is built directly and holds no pointer id or
 * MotionEvent.
 */
public class TouchEvent {
	public static final int ACTION_DOWN = 0;
	public static final int ACTION_UP = 1;
	public static final int ACTION_MOVE = 2;

	private final int mAction;
	private final float mX, mY;

	public TouchEvent(final int pAction, final float pX, final float pY) {
		mAction = pAction;
		mX = pX;
		mY = pY;
	}

	public int getAction() { return mAction; }
	public float getX() { return mX; }
	public float getY() { return mY; }
}
