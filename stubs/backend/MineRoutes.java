package backend;

/**
 * Part of the backend stand-in: the endpoints of the Mine jobs.
 */
public class MineRoutes {

    public static void register(Backend backend) {
    }
}
