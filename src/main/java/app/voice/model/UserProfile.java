package app.voice.model;

import e.i.a.s.c_2;

/**
 * Profile fields as the server sends them. Age is held as a string.
 */
public class UserProfile {

    @c_2("gender")
    public String gender;
    @c_2("nickname")
    public String nickname;
    @c_2("avatar")
    public String avatar;
    @c_2("age")
    public String age;

}
