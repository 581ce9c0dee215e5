package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the state and endpoints of the Mine tab jobs (the user's profile
 * is Backend's viewinfo).
 */
public class MineRoutes {
    public static final String[] SETTINGS = {"dnd_mode", "notify_mode"};

    /** Each user's settings, as get.php answers them. */
    public final Map<String, JsonObject> settings = new HashMap<>();
    /** The request bodies of the uploads, in order. */
    public final List<byte[]> uploads = new ArrayList<>();

    public MineRoutes(Backend backend) {
        backend.routes.put("setting/get.php", r -> settings(r.userid));
        backend.routes.put("setting/set.php", r -> {
            for (String name : SETTINGS) {
                if (r.param(name) != null) {
                    settings(r.userid).addProperty(name, Integer.parseInt(r.param(name)));
                }
            }
            return new JsonObject();
        });
        backend.routes.put("user/upload.php", r -> {
            uploads.add(r.body);
            return new JsonObject();
        });
    }

    /**
     * The user's settings; both modes start at 1.
     */
    public synchronized JsonObject settings(String userid) {
        JsonObject s = settings.get(userid);
        if (s == null) {
            s = new JsonObject();
            for (String name : SETTINGS) {
                s.addProperty(name, 1);
            }
            settings.put(userid, s);
        }
        return s;
    }
}
