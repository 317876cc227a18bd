package com.garberia.util.message;

import com.garberia.util.MessageDispatcher;

/** MessageDispatcher under the name some callers use: sendMessage(what, handler, obj). */
public final class HandlerUtil extends MessageDispatcher {
}
