// Stand-in for the Google Play Games sign-in helper (BaseGameUtils' GameHelper): there is no
// Google Play here. A sign-in the player starts succeeds, as for a player who accepts, and is
// remembered, so that later launches sign in silently on start.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class GameHelper {
	public static final int CLIENT_GAMES = 1;
	private static final String KEY_SIGNED_IN = "signedIn";

	public interface GameHelperListener {
		void onSignInFailed();
		void onSignInSucceeded();
	}

	private final SharedPreferences mPreferences;
	private GameHelperListener mListener;
	private boolean mSignedIn;

	public GameHelper(final Activity activity, final int clientsToUse) {
		mPreferences = activity.getSharedPreferences("GameHelper", Context.MODE_PRIVATE);
	}

	public void setup(final GameHelperListener listener) { mListener = listener; }

	/** The silent sign-in: it succeeds only for a player who signed in before. */
	public void onStart(final Activity activity) {
		if (mPreferences.getBoolean(KEY_SIGNED_IN, false)) signedIn();
		else mListener.onSignInFailed();
	}

	public void beginUserInitiatedSignIn() {
		mPreferences.edit().putBoolean(KEY_SIGNED_IN, true).commit();
		signedIn();
	}

	public boolean isSignedIn() { return mSignedIn; }

	private void signedIn() {
		mSignedIn = true;
		mListener.onSignInSucceeded();
	}
}
