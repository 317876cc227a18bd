package com.garberia.util.handler;

import com.garberia.util.MessageDispatcher;

/** MessageDispatcher under the name some callers use: sendMessage(what, handler, obj). */
public final class HandlerUtil extends MessageDispatcher {
}
