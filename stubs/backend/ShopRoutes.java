package backend;

/**
 * Part of the backend stand-in: the state and endpoints of the coin shop jobs.
 */
public class ShopRoutes {

    public ShopRoutes(Backend backend) {
    }
}
