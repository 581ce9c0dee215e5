package backend;

/**
 * Part of the backend stand-in: the endpoints of the Shop jobs.
 */
public class ShopRoutes {

    public static void register(Backend backend) {
    }
}
