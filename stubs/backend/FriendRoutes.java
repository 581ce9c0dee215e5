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
     * The user's profile as the caller sees it: whether it follows / has blacklisted the user.
     */
    private Object viewInfo(Backend.Request r) {
        JsonObject user = backend.user(r.param("userid")).deepCopy();
        user.addProperty("isfollowed", has(follows, r.userid, r.param("userid")) ? 1 : 0);
        user.addProperty("blackstate", has(blacks, r.userid, r.param("userid")) ? 1 : 0);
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
     * The greeting offered to a user; once greeted, no more is offered (no data).
     */
    private Object greeting(Backend.Request r) {
        JsonObject detail = new JsonObject();
        if (!greetings.contains(r.userid + ">" + r.param("userid"))) {
            detail.addProperty("data", "你好，很高兴认识你");
        }
        JsonObject info = new JsonObject();
        info.add("detail", detail);
        return info;
    }

    private Object guard(Backend.Request r) {
        JsonElement gold = backend.user(r.userid).get("gold");
        if ((gold == null ? 0 : gold.getAsInt()) < guardGold) {
            throw new Backend.Failure(1, "金币不足" + guardGold + "，无法守护");
        }
        return new JsonObject();
    }

    private JsonArray received(String userid) {
        return gifts.computeIfAbsent(userid, k -> new JsonArray());
    }

    /**
     * Adds one of the shop's gift to the receiver's gifts.
     */
    private Object sendGift(Backend.Request r) {
        backend.user(r.param("userid"));
        for (JsonElement item : shop) {
            JsonObject gift = item.getAsJsonObject();
            if (gift.get("id").getAsString().equals(r.param("giftid"))) {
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
