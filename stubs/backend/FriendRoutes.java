package backend;

/**
 * Part of the backend stand-in: the endpoints of the Friend jobs.
 */
public class FriendRoutes {

    public static void register(Backend backend) {
    }
}
