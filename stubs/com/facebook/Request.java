// Stand-in for the Facebook SDK's Request: a status update goes on the stand-in's wall, which
// keeps every post, provided the session is open.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public class Request {
	public interface Callback {
		void onCompleted(Response response);
	}

	private static final List<String> sWall = new ArrayList<String>();

	private final Session mSession;
	private final String mMessage;
	private final Callback mCallback;

	private Request(final Session session, final String message, final Callback callback) {
		mSession = session;
		mMessage = message;
		mCallback = callback;
	}

	public static Request newStatusUpdateRequest(final Session session, final String message, final Callback callback) {
		return new Request(session, message, callback);
	}

	/** The posts on the stand-in's wall, oldest first. */
	public static List<String> getWall() { return sWall; }

	public Response executeAndWait() {
		if (mSession != null && mSession.isOpened()) sWall.add(mMessage);
		final Response response = new Response();
		if (mCallback != null) mCallback.onCompleted(response);
		return response;
	}
}
