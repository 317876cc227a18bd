package com.garberia.temperature;

/**
 * Raw resource ids, type 0x05. Read them with openRawResource or MediaPlayer.create, never as file
 * paths.
 */
public final class R$raw {
    public static final int alarm = 2131034112;
    public static final int high = 2131034113;
    public static final int middle = 2131034114;
    public static final int number_0 = 2131034115;
    public static final int ring1 = 2131034116;
    public static final int sound_success2 = 2131034117;
}
