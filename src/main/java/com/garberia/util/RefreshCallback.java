/*
 * Declares no methods; PullToRefreshListView only tests its refreshListener of this type for null.
 */
package com.garberia.util;

public interface RefreshCallback {
}
