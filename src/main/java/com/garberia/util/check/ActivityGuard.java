package com.garberia.util.check;

import com.garberia.util.network.RequestGuard;

/** RequestGuard under this package. */
public final class ActivityGuard extends RequestGuard {
}
