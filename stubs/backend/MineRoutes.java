package backend;

/**
 * Part of the backend stand-in: the state and endpoints of the Mine tab jobs.
 */
public class MineRoutes {

    public MineRoutes(Backend backend) {
    }
}
