// The accessor interface Realm's processor would generate for RealNameAuth, written as the model names it.
package g.b;

public interface s8 {
    void M(String realname);

    int M1();

    String Q1();

    void c0(String idcard);

    void k(int state);

    String y();

    String realmGet$dateline();

    void realmSet$dateline(String value);
}
