// Stand-in for the Facebook SDK's Session: there is no Facebook here, so opening a session acts as
// a user who accepts the login would, and the session is open at once.
package com.facebook;

import android.app.Activity;

public class Session {
	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	private static Session sActiveSession;
	private SessionState mState = SessionState.CREATED;

	public static Session getActiveSession() { return sActiveSession; }

	public static Session openActiveSession(final Activity activity, final boolean allowLoginUI, final StatusCallback callback) {
		final Session session = new Session();
		session.mState = SessionState.OPENED;
		sActiveSession = session;
		if (callback != null) callback.call(session, session.mState, null);
		return session;
	}

	public boolean isOpened() { return mState == SessionState.OPENED; }
}
