/*
 * Only reorders the arguments before calling MessageDispatcher.send, so it behaves the same for
 * any handler, code and payload.
 */
package com.garberia.util.sync;

import android.os.Handler;

import com.garberia.util.MessageDispatcher;

/** MessageDispatcher with the handler first: send(handler, what, obj). */
public final class MessageSender {

	public static void send(Handler handler, int what, Object obj) {
		MessageDispatcher.send(what, handler, obj);
	}
}
