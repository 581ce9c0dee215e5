package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the backend stand-in: the state and endpoints of the profile page jobs.
 */
public class FriendRoutes {
    /** Per caller, the users it follows / has on its black list. */
    public final Map<String, Set<String>> follows = new HashMap<>();
    public final Map<String, Set<String>> blacks = new HashMap<>();
    /** Each report as "reporter>userid:type". */
    public final List<String> reports = new ArrayList<>();
    /** Each greeting as "sender>userid". */
    public final List<String> greetings = new ArrayList<>();
    /** Each praise as "userid>blogid". */
    public final List<String> praises = new ArrayList<>();
    /** Per user, the gifts received ({id, name, image, number}); sent gifts are added here. */
    public final Map<String, JsonArray> gifts = new HashMap<>();
    /** The gifts on sale ({id, name, image, price}). */
    public final JsonArray shop = new JsonArray();
    /** The greetings offered, the first one first. */
    public final List<String> greetingTexts = new ArrayList<>();
    /** The gold a caller needs to guard a user. */
    public int guardGold;

    private final Backend backend;

    public FriendRoutes(Backend backend) {
        this.backend = backend;
        backend.routes.put("user/viewinfo.php", this::viewInfo);
        backend.routes.put("user/addfollow.php", r -> mark(follows, r, true));
        backend.routes.put("user/delfollow.php", r -> mark(follows, r, false));
        backend.routes.put("user/blacklist.php", r -> mark(blacks, r, "add".equals(r.param("op"))));
        backend.routes.put("user/guardquery.php", this::guard);
        backend.routes.put("nearby/report.php", r -> record(reports, r.userid + ">" + r.param("userid") + ":" + r.param("type")));
        backend.routes.put("nearby/fullscreen/click_say_hello", this::greeting);
        backend.routes.put("nearby/fullscreen/say_hello.php", r -> once(greetings, r.userid + ">" + r.param("userid"), "已打过招呼"));
        backend.routes.put("nearby/blogs/praise.php", r -> once(praises, r.userid + ">" + r.param("blogid"), "已赞过"));
        backend.routes.put("gift/usergift.php", r -> received(r.param("userid")));
        backend.routes.put("gift/giftshop/getGifts.php", r -> shop);
        backend.routes.put("gift/giftshop.php", this::sendGift);
    }

    private static boolean has(Map<String, Set<String>> lists, String owner, String userid) {
        return lists.containsKey(owner) && lists.get(owner).contains(userid);
    }

    /**
     * The user's profile as the caller sees it: whether it follows / has blacklisted the user, and
     * its posts with the caller's praises counted in.
     */
    private Object viewInfo(Backend.Request r) {
        JsonObject user = backend.user(r.param("userid")).deepCopy();
        user.addProperty("isfollowed", has(follows, r.userid, r.param("userid")) ? 1 : 0);
        user.addProperty("blackstate", has(blacks, r.userid, r.param("userid")) ? 1 : 0);
        JsonObject info = user.getAsJsonObject("dynamicinfo");
        for (JsonElement item : info == null || !info.has("dynamics") ? new JsonArray() : info.getAsJsonArray("dynamics")) {
            JsonObject post = item.getAsJsonObject();
            if (praises.contains(r.userid + ">" + post.get("blogid").getAsString())) {
                post.addProperty("praised", 1);
                post.addProperty("praises", (post.has("praises") ? post.get("praises").getAsInt() : 0) + 1);
            }
        }
        return user;
    }

    private Object mark(Map<String, Set<String>> lists, Backend.Request r, boolean add) {
        String userid = backend.user(r.param("userid")).get("userid").getAsString();
        Set<String> list = lists.computeIfAbsent(r.userid, k -> new HashSet<>());
        if (add ? !list.add(userid) : !list.remove(userid)) {
            throw new Backend.Failure(1, add ? "已添加" : "未添加");
        }
        return new JsonObject();
    }

    private static Object record(List<String> list, String entry) {
        list.add(entry);
        return new JsonObject();
    }

    private static Object once(List<String> list, String entry, String refusal) {
        if (list.contains(entry)) {
            throw new Backend.Failure(1, refusal);
        }
        return record(list, entry);
    }

    /**
     * The first greeting text offered to a user; none is offered (no data) when none is seeded or
     * once greeted.
     */
    private Object greeting(Backend.Request r) {
        JsonObject detail = new JsonObject();
        if (!greetingTexts.isEmpty() && !greetings.contains(r.userid + ">" + r.param("userid"))) {
            detail.addProperty("data", greetingTexts.get(0));
        }
        JsonObject info = new JsonObject();
        info.add("detail", detail);
        return info;
    }

    private int gold(String userid) {
        JsonElement gold = backend.user(userid).get("gold");
        return gold == null ? 0 : gold.getAsInt();
    }

    private Object guard(Backend.Request r) {
        if (gold(r.userid) < guardGold) {
            throw new Backend.Failure(1, "金币不足" + guardGold + "，无法守护");
        }
        return new JsonObject();
    }

    private JsonArray received(String userid) {
        return gifts.computeIfAbsent(userid, k -> new JsonArray());
    }

    /**
     * Takes the gift's price from the sender's gold and adds one of the shop's gift to the
     * receiver's gifts; a sender who is short gets nothing and pays nothing.
     */
    private Object sendGift(Backend.Request r) {
        backend.user(r.param("userid"));
        for (JsonElement item : shop) {
            JsonObject gift = item.getAsJsonObject();
            if (gift.get("id").getAsString().equals(r.param("giftid"))) {
                int gold = gold(r.userid) - gift.get("price").getAsInt();
                if (gold < 0) {
                    throw new Backend.Failure(1, "金币不足，无法赠送");
                }
                backend.user(r.userid).addProperty("gold", gold);
                JsonArray list = received(r.param("userid"));
                for (JsonElement have : list) {
                    if (have.getAsJsonObject().get("id").equals(gift.get("id"))) {
                        JsonObject got = have.getAsJsonObject();
                        got.addProperty("number", got.get("number").getAsInt() + 1);
                        return new JsonObject();
                    }
                }
                JsonObject got = gift.deepCopy();
                got.remove("price");
                got.addProperty("number", 1);
                list.add(got);
                return new JsonObject();
            }
        }
        throw new Backend.Failure(1, "礼物不存在");
    }
}
