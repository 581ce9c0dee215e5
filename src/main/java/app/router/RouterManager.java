/*
 * Static holder; register replaces any earlier router, and get returns the one last registered.
 */
package app.router;

/**
 * Holds the router the program registers at start; null until then.
 */
public class RouterManager {
    private static Router router;

    public static Router get() {
        return router;
    }

    public static void register(Router router) {
        RouterManager.router = router;
    }
}
