package com.garberia.temperature;

public final class R {
}
