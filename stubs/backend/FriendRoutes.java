package backend;

/**
 * Part of the backend stand-in: the state and endpoints of the profile page jobs.
 */
public class FriendRoutes {

    public FriendRoutes(Backend backend) {
    }
}
