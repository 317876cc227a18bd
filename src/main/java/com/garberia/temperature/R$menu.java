package com.garberia.temperature;

/**
 * Menu resource ids, type 0x0B. main = 2131427328 is entry 0, inflated through MenuInflater.
 */
public final class R$menu {
    public static final int main = 2131427328;
}
