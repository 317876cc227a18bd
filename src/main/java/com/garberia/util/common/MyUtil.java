package com.garberia.util.common;

import com.garberia.temperature.service.network.DensityUtil;

/** DensityUtil under this package: dipToPx(context, dp). */
public final class MyUtil extends DensityUtil {
}
