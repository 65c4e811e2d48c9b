// Stand-in for AndEngine's Engine: runs the update handlers, the scene and the HUD each frame,
// turns the view's touches into scene and HUD touches, and its draw pass lists what is on screen
// instead of rendering it.
package org.andengine.engine;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	private final EngineOptions mEngineOptions;
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private Scene mScene;

	public Engine(final EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public Camera getCamera() { return mEngineOptions.getCamera(); }
	public void setScene(final Scene pScene) { mScene = pScene; }
	public TextureManager getTextureManager() { return mTextureManager; }
	public FontManager getFontManager() { return mFontManager; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }

	public void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) handler.onUpdate(pSecondsElapsed);
		if (mScene != null) mScene.onUpdate(pSecondsElapsed);
		final HUD hud = getCamera().getHUD();
		if (hud != null) hud.onUpdate(pSecondsElapsed);
	}

	/** A touch in camera units: the HUD's areas get it first, then the scene's through the camera. */
	public boolean onTouch(final int pAction, final float pCameraX, final float pCameraY) {
		final Camera camera = getCamera();
		final HUD hud = camera.getHUD();
		if (hud != null && hud.onSceneTouchEvent(new TouchEvent(pAction, pCameraX, pCameraY))) return true;
		return mScene != null && mScene.onSceneTouchEvent(new TouchEvent(pAction, camera.getXMin() + pCameraX, camera.getYMin() + pCameraY));
	}

	/** The stand-in renderer: the visible entities of the scene, then of the HUD, one a line. */
	public String onDrawFrame(final GLState pGLState) {
		final Camera camera = getCamera();
		final StringBuilder listing = new StringBuilder("[scene]\n");
		if (mScene != null) mScene.onDraw(pGLState, camera, listing);
		listing.append("[hud]\n");
		if (camera.getHUD() != null) camera.getHUD().onDraw(pGLState, camera, listing);
		return listing.toString();
	}
}
