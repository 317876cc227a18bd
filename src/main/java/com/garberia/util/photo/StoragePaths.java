package com.garberia.util.photo;

/** The photo folder and helpers of com.garberia.util.image.StoragePaths, under this package. */
public final class StoragePaths extends com.garberia.util.image.StoragePaths {
}
