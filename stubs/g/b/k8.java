// The accessor interface Realm's processor would generate for DiceMessage, written as the model names it.
package g.b;

public interface k8 {
    int E1();

    void K(int dicePoint);

    String k0();

    void t0(String msgType);

    String realmGet$nickname_color();

    void realmSet$nickname_color(String value);
}
