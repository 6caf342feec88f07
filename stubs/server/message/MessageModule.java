// Stand-in for the app's backend: the message endpoints (top/torrovio/message/api NoticeApi) of the
// loopback server.
package server.message;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import server.Call;
import server.Comment;
import server.Module;
import server.Pages;
import server.Reply;
import server.Router;
import server.Store;

/**
 * Notices ("公告") a company's staff write and publish to chosen communities, the comments and
 * replies on them with their praises, the system messages of each staff member ("系统消息") and
 * the community messages ("通知消息": replies to one's comments) with their read state. Notice
 * status: 0 new (saved, not published), 1 published, 2 revoked.
 */
public class MessageModule implements Module {

    private static final class Notice {
        final int id;
        final int companyId;
        final int authorId;
        String title;
        String summary;
        String content;
        String thumbnail;
        String invalidTime;
        boolean allowComment;
        boolean allowPush;
        boolean pushed;
        int status;
        int viewNum;
        final List<Integer> communityIds = new ArrayList<>();
        final Date created = new Date();

        Notice(int id, int companyId, int authorId) {
            this.id = id;
            this.companyId = companyId;
            this.authorId = authorId;
        }
    }

    /** A system message or a community message of one user. */
    private static final class UserMessage {
        final int id;
        final int userId;
        final Map<String, Object> fields = new LinkedHashMap<>();
        boolean read;

        UserMessage(int id, int userId) {
            this.id = id;
            this.userId = userId;
        }
    }

    private static final String[] PICTURES = {"static/icon/notice_1.png", "static/icon/notice_2.png", "static/icon/notice_3.png"};

    private Store store;
    private final List<Notice> notices = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<UserMessage> systemMessages = new ArrayList<>();
    private final List<UserMessage> communityMessages = new ArrayList<>();

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        seed();
        router.post("notice/page", sync(this::noticePage));
        router.post("notice/save", sync(this::saveNotice));
        router.get("notice/release/{id}/{push}", sync(this::release));
        router.get("notice/edit/{id}", sync(this::edit));
        router.get("notice/detail/{id}", sync(this::detail));
        router.get("notice/cancel/release/{id}", sync(this::cancelRelease));
        router.delete("notice/comment/del/{id}", sync(this::deleteComment));
        router.delete("notice/{id}", sync(this::deleteNotice));
        router.get("community/list", sync(this::communityList));
        router.post("notice/comment/page", sync(this::commentPage));
        router.put("notice/comment/praise/{id}", sync(this::praise));
        router.get("notice/comment/detail/{id}", sync(this::replyDetail));
        router.post("notice/comment/publish", sync(this::publishComment));
        router.post("notice/comment/reply", sync(this::replyComment));
        router.post("company/user/sys/msg/page", sync(call -> messagePage(call, systemMessages)));
        router.post("community/user/msg/page", sync(call -> messagePage(call, communityMessages)));
        router.get("community/user/msg/check/all", sync(this::checkUnread));
        router.put("company/user/sys/msg/read/all", sync(call -> readAll(call, systemMessages)));
        router.put("company/user/sys/msg/read/{msgId}", sync(call -> readOne(call, systemMessages)));
        router.put("community/user/msg/read/all", sync(call -> readAll(call, communityMessages)));
        router.put("community/user/msg/read/{msgId}", sync(call -> readOne(call, communityMessages)));
    }

    /** Handlers share this module's lists: one call at a time. */
    private Router.Handler sync(Router.Handler handler) {
        return call -> {
            synchronized (this) {
                return handler.handle(call);
            }
        };
    }

    // ---- seed ----

    private void seed() {
        for (Store.User user : store.users) {
            if (user.communityIds.isEmpty()) {
                continue;
            }
            addSystemMessage(user.id, 1, "系统通知", "欢迎使用物业管家", "您的账号已开通，可在首页处理待办。");
            addSystemMessage(user.id, 2, "工单提醒", "您有新的报修工单", "请及时处理业主提交的报修。");
        }
        Store.User author = store.users.isEmpty() ? null : store.users.get(0);
        if (author == null) {
            return;
        }
        Notice published = addNotice(author, "停水通知", "3号楼周六停水", "<p>因管道检修，3号楼周六 9:00-17:00 停水，请提前储水。</p>", "2099-12-31");
        published.status = 1;
        published.pushed = true;
        Notice draft = addNotice(author, "电梯年检", "电梯年检安排", "<p>下周一起电梯分批年检，请留意公告栏。</p>", "");
        draft.status = 0;
        Store.User other = store.users.size() > 1 ? store.users.get(1) : author;
        Comment first = addComment(published.id, other.id, "收到，谢谢提醒", 0, 0);
        Comment reply = addComment(published.id, author.id, "不客气", first.id, first.id);
        addCommunityMessage(other.id, published, reply, author);
    }

    private Notice addNotice(Store.User author, String title, String summary, String content, String invalidTime) {
        Notice notice = new Notice(store.nextId(), author.companyId, author.id);
        notice.title = title;
        notice.summary = summary;
        notice.content = content;
        notice.thumbnail = PICTURES[notices.size() % PICTURES.length];
        notice.invalidTime = invalidTime;
        notice.allowComment = true;
        notice.communityIds.addAll(author.communityIds);
        notices.add(notice);
        return notice;
    }

    private Comment addComment(int noticeId, int userId, String content, int replyCommentId, int baseCommentId) {
        Comment comment = new Comment(store.nextId(), noticeId, userId, content, replyCommentId, baseCommentId);
        comments.add(comment);
        return comment;
    }

    private void addSystemMessage(int userId, int type, String typeName, String title, String content) {
        UserMessage message = new UserMessage(store.nextId(), userId);
        message.fields.put("msgType", type);
        message.fields.put("msgTypeName", typeName);
        message.fields.put("title", title);
        message.fields.put("content", content);
        message.fields.put("businessId", 0);
        message.fields.put("url", "");
        message.fields.put("extras", "");
        stamp(message.fields, new Date());
        systemMessages.add(message);
    }

    /** Tells the author of the comment replied to (business type 2: a notice; jump type 2: the comment). */
    private void addCommunityMessage(int receiverId, Notice notice, Comment reply, Store.User sender) {
        Comment replied = comment(reply.replyCommentId);
        UserMessage message = new UserMessage(store.nextId(), receiverId);
        Store.User receiver = store.user(receiverId);
        message.fields.put("businessType", 2);
        message.fields.put("businessId", notice.id);
        message.fields.put("jumpType", 2);
        message.fields.put("baseCommentId", reply.baseCommentId);
        message.fields.put("commentId", reply.id);
        message.fields.put("type", 1);
        message.fields.put("level", 2);
        message.fields.put("sendUserId", sender.id);
        message.fields.put("sendUserType", 2);
        message.fields.put("nickname", sender.name);
        message.fields.put("avatar", "");
        message.fields.put("sex", "女".equals(sender.sexStr) ? 2 : 1);
        message.fields.put("speakStatus", 0);
        message.fields.put("sendContent", reply.content);
        message.fields.put("orgContent", replied == null ? notice.title : replied.content);
        message.fields.put("receiveUserId", String.valueOf(receiverId));
        message.fields.put("receiveUserNickname", receiver == null ? "" : receiver.name);
        message.fields.put("receiveUserType", 2);
        stamp(message.fields, reply.created);
        communityMessages.add(message);
    }

    private static void stamp(Map<String, Object> fields, Date date) {
        fields.put("ctDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date));
        fields.put("ctDateStr", new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date));
    }

    // ---- notices ----

    private Notice notice(Call call, int id) {
        for (Notice notice : notices) {
            if (notice.id == id && notice.companyId == call.user().companyId) {
                return notice;
            }
        }
        return null;
    }

    private Map<String, Object> noticeEntity(Notice notice) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", notice.id);
        map.put("title", notice.title);
        map.put("summary", notice.summary);
        map.put("thumbnail", url(notice.thumbnail));
        map.put("status", notice.status);
        map.put("push", notice.pushed);
        map.put("viewNum", notice.viewNum);
        map.put("commentNum", commentCount(notice.id));
        map.put("communityNames", communityNames(notice.communityIds));
        map.put("ctDateStr", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(notice.created));
        return map;
    }

    private String communityNames(List<Integer> ids) {
        StringBuilder names = new StringBuilder();
        for (Integer id : ids) {
            Store.Community community = store.community(id);
            if (community != null) {
                names.append(names.length() == 0 ? "" : ",").append(community.name);
            }
        }
        return names.toString();
    }

    private Reply noticePage(Call call) {
        int status = call.integer("status", -1);
        String title = call.str("title");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = notices.size() - 1; i >= 0; i--) {
            Notice notice = notices.get(i);
            if (notice.companyId != call.user().companyId || (status != -1 && notice.status != status)) {
                continue;
            }
            if (title != null && !title.isEmpty() && !notice.title.contains(title)) {
                continue;
            }
            list.add(noticeEntity(notice));
        }
        return Reply.ok(Pages.page(list, call.integer("page", 1)));
    }

    private Reply saveNotice(Call call) {
        String title = call.str("title");
        if (title == null || title.trim().isEmpty()) {
            return Reply.fail(Reply.BAD_REQUEST, "标题不可为空");
        }
        JsonArray communities = call.array("communityList");
        if (communities.size() == 0) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择推送社区");
        }
        int id = call.integer("id", 0);
        Notice notice;
        if (id > 0) {
            notice = notice(call, id);
            if (notice == null) {
                return Reply.fail(Reply.NOT_FOUND, "公告不存在");
            }
        } else {
            notice = new Notice(store.nextId(), call.user().companyId, call.user().id);
            notice.status = 0;
            notices.add(notice);
        }
        notice.title = title;
        notice.summary = call.str("summary");
        notice.content = call.str("mappContent");
        String thumbnail = call.str("thumbnail");
        notice.thumbnail = thumbnail == null || thumbnail.isEmpty() ? notice.thumbnail : thumbnail;
        notice.invalidTime = call.str("invalidTime");
        notice.allowComment = call.bool("allowComment", false);
        notice.allowPush = call.bool("allowPush", false);
        notice.communityIds.clear();
        for (JsonElement element : communities) {
            JsonObject community = element.getAsJsonObject();
            notice.communityIds.add(community.get("id").getAsInt());
        }
        if (call.integer("release", 0) == 1) {
            notice.status = 1;
            notice.pushed = notice.allowPush;
            return Reply.ok(noticeEntity(notice), "发布成功");
        }
        return Reply.ok(noticeEntity(notice), "保存成功");
    }

    private Reply release(Call call) {
        Notice notice = notice(call, call.pathInt("id"));
        if (notice == null) {
            return Reply.fail(Reply.NOT_FOUND, "公告不存在");
        }
        if (notice.status == 1) {
            return Reply.fail(Reply.REFUSED, "公告已发布");
        }
        notice.status = 1;
        notice.pushed = call.pathInt("push") == 1;
        return Reply.ok(noticeEntity(notice), "发布成功");
    }

    private Reply cancelRelease(Call call) {
        Notice notice = notice(call, call.pathInt("id"));
        if (notice == null) {
            return Reply.fail(Reply.NOT_FOUND, "公告不存在");
        }
        if (notice.status != 1) {
            return Reply.fail(Reply.REFUSED, "公告未发布");
        }
        notice.status = 2;
        return Reply.ok(noticeEntity(notice), "撤销成功");
    }

    private Reply deleteNotice(Call call) {
        Notice notice = notice(call, call.pathInt("id"));
        if (notice == null) {
            return Reply.fail(Reply.NOT_FOUND, "公告不存在");
        }
        if (notice.status == 1) {
            return Reply.fail(Reply.REFUSED, "请先撤销公告");
        }
        notices.remove(notice);
        return Reply.ok(null, "删除成功");
    }

    /** The form of a notice; id 0 gives an empty form with the pictures to choose from. */
    private Reply edit(Call call) {
        int id = call.pathInt("id");
        Map<String, Object> map = new LinkedHashMap<>();
        List<String> pictures = new ArrayList<>();
        for (String picture : PICTURES) {
            pictures.add(url(picture));
        }
        List<Map<String, Object>> communityList = new ArrayList<>();
        map.put("id", id);
        map.put("imgList", pictures);
        if (id > 0) {
            Notice notice = notice(call, id);
            if (notice == null) {
                return Reply.fail(Reply.NOT_FOUND, "公告不存在");
            }
            map.put("title", notice.title);
            map.put("summary", notice.summary);
            map.put("mappContent", notice.content);
            map.put("thumbnail", url(notice.thumbnail));
            map.put("invalidTime", notice.invalidTime);
            map.put("allowComment", notice.allowComment);
            map.put("allowPush", notice.allowPush);
            for (Integer communityId : notice.communityIds) {
                Store.Community community = store.community(communityId);
                if (community != null) {
                    communityList.add(communityEntity(community, true));
                }
            }
        } else {
            map.put("title", "");
            map.put("summary", "");
            map.put("mappContent", "");
            map.put("thumbnail", "");
            map.put("invalidTime", "");
            map.put("allowComment", true);
            map.put("allowPush", false);
        }
        map.put("communityList", communityList);
        return Reply.ok(map);
    }

    /** A picture path of this server as the full URL the app loads. */
    private String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) {
            return path;
        }
        return (store.baseUrl == null ? "" : store.baseUrl) + path;
    }

    private static Map<String, Object> communityEntity(Store.Community community, boolean selected) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", community.id);
        map.put("name", community.name);
        map.put("select", selected);
        return map;
    }

    private Reply communityList(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Community community : store.communitiesOf(call.user())) {
            list.add(communityEntity(community, false));
        }
        return Reply.ok(list);
    }

    private Reply detail(Call call) {
        Notice notice = notice(call, call.pathInt("id"));
        if (notice == null) {
            return Reply.fail(Reply.NOT_FOUND, "公告不存在");
        }
        notice.viewNum++;
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", notice.id);
        map.put("title", notice.title);
        map.put("summary", notice.summary);
        map.put("content", notice.content);
        map.put("thumbnail", url(notice.thumbnail));
        map.put("shareLink", "notice/share/" + notice.id);
        map.put("allowComment", notice.allowComment);
        map.put("commentNum", commentCount(notice.id));
        map.put("viewNum", notice.viewNum);
        map.put("status", notice.status);
        return Reply.ok(map);
    }

    // ---- comments ----

    private Comment comment(int id) {
        return Comment.find(comments, id);
    }

    private int commentCount(int noticeId) {
        return Comment.count(comments, noticeId);
    }

    private Map<String, Object> commentEntity(Comment comment, Store.User viewer) {
        Store.User author = store.user(comment.userId);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("commentId", comment.id);
        map.put("noticeId", comment.targetId);
        map.put("userId", comment.userId);
        map.put("nickname", author == null ? "" : author.name);
        map.put("avatar", "");
        map.put("sex", author != null && "女".equals(author.sexStr) ? 2 : 1);
        map.put("commentContent", comment.deleted ? "该评论已删除" : comment.content);
        map.put("isDeleted", comment.deleted);
        map.put("level", comment.replyCommentId == 0 ? 1 : 2);
        map.put("source", 2);
        map.put("myComment", comment.userId == viewer.id ? 1 : 0);
        map.put("praiseNum", comment.praisedBy.size());
        map.put("haveMyPraise", comment.praisedBy.contains(viewer.id) ? 1 : 0);
        map.put("replyCommentId", comment.replyCommentId);
        int replies = 0;
        for (Comment other : comments) {
            if (other.baseCommentId == comment.id && other.id != comment.id && !other.deleted) {
                replies++;
            }
        }
        map.put("replyNum", replies);
        Comment referenced = comment.replyCommentId != 0 && comment.replyCommentId != comment.baseCommentId ? comment(comment.replyCommentId) : null;
        map.put("referenceComment", referenced == null ? 0 : 1);
        if (referenced != null) {
            Store.User refAuthor = store.user(referenced.userId);
            map.put("referenceContent", referenced.content);
            map.put("referenceUserNickname", refAuthor == null ? "" : refAuthor.name);
            map.put("referenceDeleted", referenced.deleted);
        }
        Notice notice = null;
        for (Notice n : notices) {
            if (n.id == comment.targetId) {
                notice = n;
            }
        }
        map.put("allowComment", notice != null && notice.allowComment);
        map.put("summary", notice == null ? "" : notice.summary);
        stamp(map, comment.created);
        return map;
    }

    private Reply commentPage(Call call) {
        int noticeId = call.integer("id", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.targetId == noticeId && comment.replyCommentId == 0 && !comment.deleted) {
                list.add(commentEntity(comment, call.user()));
            }
        }
        return Reply.ok(Pages.page(list, call.integer("page", 1)));
    }

    private Reply praise(Call call) {
        Comment comment = comment(call.pathInt("id"));
        if (comment == null || comment.deleted) {
            return Reply.fail(Reply.NOT_FOUND, "评论不存在");
        }
        int userId = call.user().id;
        if (!comment.praisedBy.remove(userId)) {
            comment.praisedBy.add(userId);
            return Reply.ok(null, "点赞成功");
        }
        return Reply.ok(null, "已取消点赞");
    }

    private Reply replyDetail(Call call) {
        Comment comment = comment(call.pathInt("id"));
        if (comment == null) {
            return Reply.fail(Reply.NOT_FOUND, "评论不存在");
        }
        Map<String, Object> map = commentEntity(comment, call.user());
        List<Map<String, Object>> replies = new ArrayList<>();
        for (Comment other : comments) {
            if (other.baseCommentId == comment.id && other.id != comment.id && !other.deleted) {
                replies.add(commentEntity(other, call.user()));
            }
        }
        List<Map<String, Object>> praises = new ArrayList<>();
        for (Integer userId : comment.praisedBy) {
            Store.User user = store.user(userId);
            Map<String, Object> praise = new LinkedHashMap<>();
            praise.put("userId", userId);
            praise.put("nickname", user == null ? "" : user.name);
            praise.put("avatar", "");
            praises.add(praise);
        }
        map.put("list", replies);
        map.put("praiseList", praises);
        return Reply.ok(map);
    }

    private Reply publishComment(Call call) {
        Notice notice = notice(call, call.integer("noticeId", 0));
        String content = call.str("content");
        if (notice == null) {
            return Reply.fail(Reply.NOT_FOUND, "公告不存在");
        }
        if (!notice.allowComment) {
            return Reply.fail(Reply.REFUSED, "该公告不允许评论");
        }
        if (content == null || content.trim().isEmpty()) {
            return Reply.fail(Reply.BAD_REQUEST, "评论内容不可为空");
        }
        Comment comment = addComment(notice.id, call.user().id, content, 0, 0);
        return Reply.ok(commentEntity(comment, call.user()), "评论成功");
    }

    /** The reply details page sends only the comment replied to: the notice and thread are its. */
    private Reply replyComment(Call call) {
        Comment replied = comment(call.integer("replyCommentId", 0));
        Notice notice = replied == null ? null : notice(call, replied.targetId);
        String content = call.str("content");
        if (notice == null || replied.deleted) {
            return Reply.fail(Reply.NOT_FOUND, "评论不存在");
        }
        if (content == null || content.trim().isEmpty()) {
            return Reply.fail(Reply.BAD_REQUEST, "回复内容不可为空");
        }
        int baseId = call.integer("baseCommentId", replied.baseCommentId == 0 ? replied.id : replied.baseCommentId);
        Comment reply = addComment(notice.id, call.user().id, content, replied.id, baseId);
        if (replied.userId != call.user().id) {
            addCommunityMessage(replied.userId, notice, reply, call.user());
        }
        return Reply.ok(commentEntity(reply, call.user()), "回复成功");
    }

    private Reply deleteComment(Call call) {
        Comment comment = comment(call.pathInt("id"));
        if (comment == null || comment.deleted) {
            return Reply.fail(Reply.NOT_FOUND, "评论不存在");
        }
        if (comment.userId != call.user().id) {
            return Reply.fail(Reply.REFUSED, "只能删除自己的评论");
        }
        comment.deleted = true;
        return Reply.ok(null, "删除成功");
    }

    // ---- a user's messages ----

    private Map<String, Object> messageEntity(UserMessage message, boolean system) {
        Map<String, Object> map = new LinkedHashMap<>(message.fields);
        map.put("id", message.id);
        if (system) {
            map.put("isRead", message.read);
        } else {
            map.put("msgId", message.id);
            map.put("readStatus", message.read);
        }
        return map;
    }

    private Reply messagePage(Call call, List<UserMessage> all) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            UserMessage message = all.get(i);
            if (message.userId == call.user().id) {
                list.add(messageEntity(message, all == systemMessages));
            }
        }
        return Reply.ok(Pages.page(list, call.integer("page", 1)));
    }

    private Reply readOne(Call call, List<UserMessage> all) {
        int id = call.pathInt("msgId");
        for (UserMessage message : all) {
            if (message.id == id && message.userId == call.user().id) {
                message.read = true;
                return Reply.ok(null);
            }
        }
        return Reply.fail(Reply.NOT_FOUND, "消息不存在");
    }

    private Reply readAll(Call call, List<UserMessage> all) {
        for (UserMessage message : all) {
            if (message.userId == call.user().id) {
                message.read = true;
            }
        }
        return Reply.ok(null);
    }

    private Reply checkUnread(Call call) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("existUnreadUserMsg", hasUnread(call, communityMessages));
        map.put("existUnreadUserSysMsg", hasUnread(call, systemMessages));
        return Reply.ok(map);
    }

    private static boolean hasUnread(Call call, List<UserMessage> all) {
        for (UserMessage message : all) {
            if (message.userId == call.user().id && !message.read) {
                return true;
            }
        }
        return false;
    }
}
