// Stand-in for AndEngine's Entity: keeps position, scale, rotation, colour, visibility, z-index
// and children, and updates the children each frame. It renders nothing.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.util.GLState;

public class Entity {
	protected float mX, mY;
	protected float mScaleX = 1, mScaleY = 1, mScaleCenterX, mScaleCenterY;
	protected float mRotation, mRotationCenterX, mRotationCenterY;
	protected float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
	protected boolean mVisible = true;
	protected int mZIndex;
	private Entity mParent;
	private final List<Entity> mChildren = new ArrayList<Entity>();

	public Entity() {}

	public Entity(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public void setX(final float pX) { mX = pX; }
	public void setY(final float pY) { mY = pY; }
	public void setPosition(final float pX, final float pY) { mX = pX; mY = pY; }

	public float getScaleX() { return mScaleX; }
	public void setScale(final float pScale) { mScaleX = pScale; mScaleY = pScale; }
	public void setScaleX(final float pScaleX) { mScaleX = pScaleX; }
	public void setScaleCenter(final float pX, final float pY) { mScaleCenterX = pX; mScaleCenterY = pY; }
	public void setScaleCenterY(final float pY) { mScaleCenterY = pY; }

	public float getRotation() { return mRotation; }
	public void setRotation(final float pRotation) { mRotation = pRotation; }
	public void setRotationCenter(final float pX, final float pY) { mRotationCenterX = pX; mRotationCenterY = pY; }

	public float getAlpha() { return mAlpha; }
	public void setAlpha(final float pAlpha) { mAlpha = pAlpha; }
	public void setColor(final float pRed, final float pGreen, final float pBlue) { mRed = pRed; mGreen = pGreen; mBlue = pBlue; }
	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		setColor(pRed, pGreen, pBlue);
		setAlpha(pAlpha);
	}

	public boolean isVisible() { return mVisible; }
	public void setVisible(final boolean pVisible) { mVisible = pVisible; }

	public int getZIndex() { return mZIndex; }
	public void setZIndex(final int pZIndex) { mZIndex = pZIndex; }

	public Entity getParent() { return mParent; }

	public void attachChild(final Entity pEntity) {
		if (pEntity.mParent != null) throw new IllegalStateException("pEntity already has a parent!");
		mChildren.add(pEntity);
		pEntity.mParent = this;
	}

	public boolean detachChild(final Entity pEntity) {
		if (!mChildren.remove(pEntity)) return false;
		pEntity.mParent = null;
		return true;
	}

	/** Stable: children with the same z-index keep their order. */
	public void sortChildren() {
		Collections.sort(mChildren, Comparator.comparingInt(Entity::getZIndex));
	}

	public final void onUpdate(final float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * Only the children are updated here, whereas AndEngine's Entity also runs its own update
	 * handlers and entity modifiers, which this stub lacks.
	 */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		// A child may detach itself or others meanwhile; only those still attached are updated.
		for (final Entity child : new ArrayList<Entity>(mChildren)) {
			if (child.mParent == this) child.onUpdate(pSecondsElapsed);
		}
	}

	protected void preDraw(final GLState pGLState, final Camera pCamera) {}

	/** One line of the stand-in renderer's listing, or null for an entity that shows nothing. */
	protected String describe() { return null; }

	/** The draw pass: each visible entity in z order, its children after it. */
	public void onDraw(final GLState pGLState, final Camera pCamera, final StringBuilder pListing) {
		if (!mVisible) return;
		preDraw(pGLState, pCamera);
		final String line = describe();
		if (line != null) pListing.append(line).append('\n');
		// AndEngine draws children in list order as last sorted, with negative z-index children
		// before the entity itself; this stub sorts a copy on every pass and lists the entity
		// before all its children.
		final List<Entity> children = new ArrayList<Entity>(mChildren);
		Collections.sort(children, Comparator.comparingInt(Entity::getZIndex));
		for (final Entity child : children) child.onDraw(pGLState, pCamera, pListing);
	}
}
