/*
 * Central table of backend endpoint strings, grouped by subdomain of one default domain, plus the
 * mutable domain and debug switch that RequestHeaderInterceptor reads on every request. The
 * constants never change. At request time the interceptor swaps defaultDomain for currentDomain in
 * any host that contains it, and in debug mode it also drops to http on port 1280. Endpoints on
 * other hosts, such as the raw IP and the OAuth addresses, pass through unchanged. The URL fields
 * are compile-time String constants that callers get inlined, so changing one needs its callers
 * recompiled.
 */
package app.net;

import app.util.CommonHelper;

public class ApiUrls {
    /**
     * The interceptor reads this on every API request. When true, it sends plain http to
     * currentDomain on port 1280 and returns the response body without passing it through
     * CommonHelper.decodeResponse.
     */
    public static boolean debugEnabled = false;
    /**
     * Substitute for defaultDomain in outgoing API hosts. It starts equal to defaultDomain, so
     * requests go out unchanged until something assigns another value. The interceptor reads it
     * each time, so a change affects every later request.
     */
    public static String currentDomain = "service.example";

    /**
     * The interceptor matches this against each request host with contains(), so every subdomain,
     * such as user or pay, counts as an API host. For example, with currentDomain set to X, the
     * host user.<default> becomes user.X.
     */
    public static final String defaultDomain = "service.example";
    /**
     * The two URLs below use this bare address as their host. That host lacks defaultDomain, so
     * the interceptor neither rewrites nor decodes those requests.
     */
    public static final String IP_ADDRESS = "203.0.113.2";//1280 for http

    public static final String URL_BKDM = "http://203.0.113.2/bkdm.php";
    public static final String URL_BKDM_IP = "http://203.0.113.2/sys/bkdm.php";

    /**
     * These are served from the sys subdomain, so the interceptor rewrites their host like any
     * other API URL.
     */
    public static final String URL_INIT = "https://sys.service.example/init.php";
    public static final String URL_INIT_ABC = "https://sys.service.example/init/abc.php";
    public static final String URL_GET_NEW_EXT = "https://sys.service.example/ext/get_new.php";

    /**
     * Privacy and policy pages on the help subdomain; the policy page is a static .html file.
     */
    public static final String URL_PRIVACY = "https://help.service.example/privacy.php";
    public static final String URL_POLICY = "https://help.service.example/policy.html";
    public static final String URL_ERROR_LOG = "https://user.service.example/upload/err_log.php";//错误日志

    /**
     * User-account endpoints on the user subdomain: login variants, registration, codes, uploads,
     * follows, guards, red packets and rankings.
     */
    public static final String URL_LOGIN = "https://user.service.example/login.php";//登录
    public static final String URL_OPENID_LOGIN = "https://user.service.example/openid_login.php";//第三方登陆
    /**
     * This path has no .php suffix and is used as written; URL_LOGOUT_PHP below is a separate
     * logout endpoint.
     */
    public static final String URL_LOGOUT = "https://user.service.example/login/logout";//登出
    public static final String URL_REGISTER = "https://user.service.example/register.php";//注册
    public static final String URL_VERIFY_CODE = "https://user.service.example/verifycode.php";//验证码
    public static final String URL_CODE_LOGIN = "https://user.service.example/login/codelogin.php";//验证码登陆
    public static final String URL_QUICK_LOGIN = "https://user.service.example/quicklogin.php";//快速登陆
    public static final String URL_LOGOUT_PHP = "https://user.service.example/logout.php";//退出登陆
    public static final String URL_RANDOM_NAME = "https://user.service.example/rand/randName";//随机昵称
    /**
     * The legacy and current reset paths live under different directories.
     */
    public static final String URL_RESET_PASSWORD_LEGACY = "https://user.service.example/login/reset_passwd.php";//重置密码
    public static final String URL_RESET_PASSWORD = "https://user.service.example/dating_login/reset_passwd.php";//重置密码
    public static final String URL_UPLOAD = "https://user.service.example/upload.php";
    public static final String URL_UPLOAD_MEDIA = "https://user.service.example/upload/image_video.php";//上传图片/视频
    public static final String URL_DATING_UPLOAD = "https://user.service.example/dating_upload.php";
    public static final String URL_ALBUM_PHOTO_SET = "https://user.service.example/dating_album_photo/set.php";//相册照片设置
    public static final String URL_GUARD_QUERY = "https://user.service.example/guardquery.php";//守护信息
    public static final String URL_PUT_PACKETS = "https://user.service.example/putpackets.php";//发送红包
    public static final String URL_GET_RED_PACKET = "https://user.service.example/getredpacket.php";//获取红包
    public static final String URL_OPEN_PACKET = "https://user.service.example/getredpacket/openpacket.php";//领取红包
    public static final String URL_RED_PACKET_DETAILS = "https://user.service.example/getredpacket/getpacketdetails.php";//红包领取详情
    /**
     * Ends with an open userid query parameter, so callers append the user id directly with no
     * extra separator.
     */
    public static final String URL_GUARD_DETAIL = "https://user.service.example/guarddetail.php?userid=";//守护详情
    public static final String URL_MY_GUARDIAN = "https://user.service.example/myguardian.php";//我的守护
    public static final String URL_GUARD_HELP = "https://user.service.example/guardhelp.php";//守护帮助
    public static final String URL_GUARD_LIST = "https://user.service.example/guardlist.php";//守护列表
    public static final String URL_FOLLOW_LIST = "https://user.service.example/followlist.php";//关注列表
    public static final String URL_FOLLOW_VIEW_LIST = "https://user.service.example/followlist/viewlist.php";//关注列表
    public static final String URL_FANS_LIST = "https://user.service.example/funslist.php";//粉丝列表
    public static final String URL_ADD_FOLLOW_USER = "https://user.service.example/addfollow.php";//添加用户关注
    public static final String URL_DEL_FOLLOW_USER = "https://user.service.example/delfollow.php";//删除用户关注
    public static final String URL_BLACKLIST = "https://user.service.example/blacklist.php";//黑名单
    public static final String URL_VIEW_INFO = "https://user.service.example/viewinfo.php";//用户信息
    public static final String URL_UPDATE = "https://user.service.example/update.php";//修改信息
    public static final String URL_BANNER = "https://user.service.example/banner.php";//banner
    public static final String URL_TOP_USERS = "https://user.service.example/topusers.php";
    /**
     * Holds the same value as URL_TOP_USERS.
     */
    public static final String URL_TOP_USERS_LEGACY = "https://user.service.example/topusers.php";
    public static final String URL_CHARM_DESC = "https://user.service.example/meili_desc.php";//魅力说明
    public static final String URL_WEALTH_DESC = "https://user.service.example/caifu_desc.php";//财富说明

    /**
     * Nearby, feed and follow endpoints on the nearby subdomain; some paths, such as
     * click_say_hello and new_blogs, carry no .php suffix.
     */
    public static final String URL_SAY_HELLO = "https://nearby.service.example/fullscreen/say_hello.php";//打招呼
    public static final String URL_AVATAR_NOT = "https://nearby.service.example/fullscreen/avatar_not.php";//无头像
    public static final String URL_FULLSCREEN = "https://nearby.service.example/fullscreen.php";
    public static final String URL_CLICK_SAY_HELLO = "https://nearby.service.example/fullscreen/click_say_hello";//点击打招呼
    public static final String URL_BLOGS = "https://nearby.service.example/blogs.php";//附近动态
    public static final String URL_BLOG_DETAIL = "https://nearby.service.example/blogs/detail.php";//动态详情
    public static final String URL_NEW_BLOGS = "https://nearby.service.example/blogs/new_blogs";//最新动态
    public static final String URL_BLOG_COMMENTS = "https://nearby.service.example/blogs/comments.php";//评论列表
    public static final String URL_ADD_COMMENT = "https://nearby.service.example/blogs/add_comments.php";//添加评论
    public static final String URL_BLOG_UPLOAD = "https://nearby.service.example/blogs/upload.php";//上传动态
    public static final String URL_BLOG_ADD = "https://nearby.service.example/blogs/add.php";//添加动态
    public static final String URL_BLOG_NEW_COMMENTS = "https://nearby.service.example/blogs/new_comments.php";//最新评论
    public static final String URL_BLOG_PRAISE = "https://nearby.service.example/blogs/praise.php";//点赞
    public static final String URL_BLOG_DELETE = "https://nearby.service.example/blogs/delete.php";//删除动态
    public static final String URL_BLOG_UNLOCK = "https://nearby.service.example/blogs/unlock.php";//解锁动态
    public static final String URL_SEARCH = "https://nearby.service.example/search.php";//附近搜索
    public static final String URL_SEARCH_TOP = "https://nearby.service.example/search/index_top.php";//附近搜索头部
    /**
     * These nearby-subdomain lists are separate from the user-subdomain ones above, although
     * URL_NEARBY_FOLLOW_LIST shares its path with URL_FOLLOW_LIST.
     */
    public static final String URL_NEARBY_FOLLOW_LIST = "https://nearby.service.example/followlist.php";//附近关注列表
    public static final String URL_NEARBY_ADD_FOLLOW = "https://nearby.service.example/addfollow.php";
    public static final String URL_NEARBY_FANS = "https://nearby.service.example/funs.php";//粉丝列表
    public static final String URL_DEL_FOLLOW = "https://nearby.service.example/delfollow.php";
    public static final String URL_DEL_FANS = "https://nearby.service.example/delfuns.php";//删除粉丝
    public static final String URL_TASK = "https://nearby.service.example/user_task.php";//任务
    public static final String URL_TASK_HELP = "https://nearby.service.example/user_task/help.php";//任务帮助

    /**
     * Payment, shop and account endpoints on the pay subdomain.
     */
    public static final String URL_SHARE = "https://pay.service.example/share.php";//分享
    public static final String URL_SHOP = "https://pay.service.example/shop.php";//商店
    public static final String URL_ORDER = "https://pay.service.example/order.php";//订单
    public static final String URL_VIP_SHOP = "https://pay.service.example/vipshop.php";//VIP 商店
    public static final String URL_MY_ACCOUNT = "https://pay.service.example/myaccount.php";//我的账户
    public static final String URL_INCOME = "https://pay.service.example/income.php";//收入
    public static final String URL_SHARE_DESCRIPTION = "https://pay.service.example/share/description.php";//分享说明
    public static final String URL_WITHDRAW = "https://pay.service.example/withdraw.php";//提现
    public static final String URL_PAY_HISTORY = "https://pay.service.example/history.php";//历史记录
    public static final String URL_QUICK_LIST = "https://pay.service.example/quicklist.php";
    public static final String URL_PREPAY = "https://pay.service.example/web_order/prepay_request.php";

    /**
     * OAuth token and profile endpoints of WeChat's public API. Their host lacks defaultDomain, so
     * the interceptor neither rewrites nor decodes them.
     */
    public static final String URL_WECHAT_ACCESS_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token";
    public static final String URL_WECHAT_REFRESH_TOKEN = "https://api.weixin.qq.com/sns/oauth2/refresh_token";
    public static final String URL_WECHAT_USER_INFO = "https://api.weixin.qq.com/sns/userinfo";

    /**
     * User settings, fee-rate and privacy endpoints on the setting subdomain.
     */
    public static final String URL_GET_SETTINGS = "https://setting.service.example/get.php";//获取设置
    public static final String URL_SET_SETTINGS = "https://setting.service.example/set.php";//设置
    public static final String URL_DISTURB = "https://setting.service.example/disturb.php";//免打扰
    public static final String URL_FEEDBACK = "https://setting.service.example/feedback.php";//反馈
    public static final String URL_VIDEO_FEE_RATE = "https://setting.service.example/videofeerate.php";//视频费率
    public static final String URL_SET_VIDEO_FEE = "https://setting.service.example/setvideofee.php";//视频费率设置
    public static final String URL_AUDIO_FEE_RATE = "https://setting.service.example/audiofeerate.php";//语音费率
    public static final String URL_SET_AUDIO_FEE = "https://setting.service.example/setaudiofee.php";
    public static final String URL_SET_PRIVACY = "https://setting.service.example/setprivacy.php";//隐私设置

    /**
     * Report and block live on the nearby subdomain.
     */
    public static final String URL_REPORT = "https://nearby.service.example/report.php";//举报
    public static final String URL_BLOCKED = "https://nearby.service.example/blocked.php";//屏蔽

    public static final String URL_UNBLOCK = "https://nearby.service.example/unblock.php";//取消屏蔽
    /**
     * Video verification, channel join, stream, session and CDR endpoints on the video subdomain,
     * interleaved with a few nearby-subdomain ones.
     */
    public static final String URL_VIDEO_VERIFY = "https://video.service.example/videoverify.php";//视频认证
    public static final String URL_JOIN = "https://video.service.example/join.php";//加入视频频道
    public static final String URL_JOIN_AUDIO = "https://video.service.example/joinaudio.php";//加入语音
    public static final String URL_CHAT_REQUEST = "https://nearby.service.example/chatrequest.php";//聊天请求
    public static final String URL_STREAM = "https://video.service.example/stream.php";//直播流
    public static final String URL_SESSION = "https://video.service.example/session.php";//视频会话
    public static final String URL_CDR = "https://video.service.example/cdr.php";//视频计费
    public static final String URL_CDR_TAGS = "https://video.service.example/cdr/tags.php";//视频标签
    public static final String URL_REAL_NAME_AUTH = "https://nearby.service.example/live/realnameauth.php";//实名认证
    public static final String URL_CHAT_REQUEST_SEND = "https://nearby.service.example/chatrequest/send";
    public static final String URL_SESSION_CDR_VERIFY = "https://video.service.example/session/cdr_verify.php";
    /**
     * Uses the bare default domain with no subdomain, so the rewrite turns its host into
     * currentDomain itself.
     */
    public static final String URL_CDR_REVIEW = "https://service.example/video/cdr/review.php";//视频评价

    public static final String URL_MEDALS = "https://user.service.example/medals.php";//勋章
    public static final String URL_FOLLOW_LIST_JSON = "https://user.service.example/followlist/json.php";//关注列表

    /**
     * Chat room setup, sending and room list on the nearby subdomain.
     */
    public static final String URL_CHATROOM_INIT = "https://nearby.service.example/chatroom/init.php";
    public static final String URL_CHATROOM_SEND = "https://nearby.service.example/chatroom/send.php";
    public static final String URL_CHATROOM_LIST = "https://nearby.service.example/chatroom/rooms.php";

    /**
     * Payment notification endpoint, on the same pay subdomain as the group above.
     */
    public static final String URL_PAY_NOTIFY = "https://pay.service.example/notify.php";

    /**
     * Also on the bare default domain, so it is rewritten straight to currentDomain.
     */
    public static final String URL_GREETINGS = "https://service.example/user/accost/greetings.php";//打招呼

    /**
     * Gift endpoints on the gift subdomain.
     */
    public static final String URL_USER_GIFT = "https://gift.service.example/usergift.php";//用户礼物
    public static final String URL_GIFT_SHOP = "https://gift.service.example/giftshop.php";//礼物商店
    public static final String URL_GET_GIFTS = "https://gift.service.example/giftshop/getGifts.php";//获取礼物

    /**
     * Returns the same static flag that code can also set directly through the public field.
     */
    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * Writes the static flag that the interceptor checks per request, so it switches both the URL
     * rewrite and response decoding for later calls.
     */
    public static void setDebugEnabled(boolean debugEnabled) {
        ApiUrls.debugEnabled = debugEnabled;
    }

    /**
     * CommonHelper computes this once during class initialization, after the fields above, and it
     * is never refreshed. Initialization runs on first use of a non-constant member such as
     * currentDomain or isDebugEnabled(); reading an inlined String constant like URL_LOGIN does
     * not trigger it.
     */
    public static String commonValue = CommonHelper.getCommonValue();
}
