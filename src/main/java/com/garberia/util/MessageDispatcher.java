/*
 * Hands results from worker threads to a screen's Handler as Messages, under three method names
 * that behave the same.
 */
package com.garberia.util;

import android.os.Handler;
import android.os.Message;

/**
 * Posts a message with what and obj to a handler, to be handled on the handler's thread. A null
 * handler (a screen that is not up yet) drops the message.
 */
public class MessageDispatcher {

	public static void send(int what, Handler handler, Object obj) {
		if (handler == null) {
			return;
		}
		// obtainMessage reuses a pooled Message and sets this handler as its target, so
		// sendMessage queues it behind any earlier ones.
		Message message = handler.obtainMessage(what, obj);
		handler.sendMessage(message);
	}

	public static void dispatch(int what, Handler handler, Object obj) {
		send(what, handler, obj);
	}

	public static void sendMessage(int what, Handler handler, Object obj) {
		send(what, handler, obj);
	}
}
