// Stand-in for AndEngine's SimpleBaseGameActivity: builds the engine from onCreateEngineOptions(),
// calls onCreateResources() and onCreateScene(), shows a plain View whose touches reach the
// engine in camera units, and ticks the engine about 60 times a second on the main looper while
// resumed. Nothing is rendered: the engine's draw pass lists what would be on screen.
package org.andengine.ui.activity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public abstract class SimpleBaseGameActivity extends Activity {
	private static final long FRAME_MILLISECONDS = 16;

	protected Engine mEngine;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private long mLastTick;
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			// Updates run on the main looper alongside touch handling, whereas AndEngine's engine
			// uses its own update thread.
			mEngine.onUpdate((now - mLastTick) / 1000f);
			mLastTick = now;
			mHandler.postDelayed(this, FRAME_MILLISECONDS);
		}
	};

	public abstract EngineOptions onCreateEngineOptions();

	protected abstract void onCreateResources();

	protected abstract Scene onCreateScene();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// Resources and scene are made here in onCreate; AndEngine makes them only after its GL
		// surface is created.
		mEngine = new Engine(onCreateEngineOptions());
		onCreateResources();
		mEngine.setScene(onCreateScene());
		setContentView(new View(this) {
			@Override
			public boolean onTouchEvent(final MotionEvent pEvent) {
				final int action;
				switch (pEvent.getActionMasked()) {
					case MotionEvent.ACTION_DOWN: action = TouchEvent.ACTION_DOWN; break;
					case MotionEvent.ACTION_UP: action = TouchEvent.ACTION_UP; break;
					case MotionEvent.ACTION_MOVE: action = TouchEvent.ACTION_MOVE; break;
					default: return true;
				}
				final Camera camera = mEngine.getCamera();
				mEngine.onTouch(action, pEvent.getX() * camera.getWidth() / getWidth(), pEvent.getY() * camera.getHeight() / getHeight());
				return true;
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		mLastTick = SystemClock.uptimeMillis();
		mHandler.postDelayed(mTick, FRAME_MILLISECONDS);
	}

	@Override
	protected void onPause() {
		mHandler.removeCallbacks(mTick);
		super.onPause();
	}

	public Engine getEngine() { return mEngine; }
	public TextureManager getTextureManager() { return mEngine.getTextureManager(); }
	public FontManager getFontManager() { return mEngine.getFontManager(); }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }
}
