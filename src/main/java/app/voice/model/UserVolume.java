package app.voice.model;

import e.i.a.s.c_2;

/**
 * Per-user volume entry, read from the uid and volume keys.
 */
public class UserVolume {
    @c_2("uid")
    public String userId;
    @c_2("volume")
    public int volume;
}
