package com.garberia.util.image;

import com.garberia.temperature.service.network.DensityUtil;

/** DensityUtil under this package: dipToPx(context, dp). */
public final class DisplayUtils extends DensityUtil {
}
