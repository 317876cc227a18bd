package com.garberia.util.ui;

import com.garberia.util.MessageDispatcher;

/** MessageDispatcher under the name some callers use: send(what, handler, obj). */
public final class MessageSender extends MessageDispatcher {
}
