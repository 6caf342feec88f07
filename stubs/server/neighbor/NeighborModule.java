// Stand-in for the app's backend: the neighbours' board endpoints (neighbor/api NeighborApi) of the
// loopback server.
package server.neighbor;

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
 * Moments ("动态") the staff post to a community, with their pictures and topic, the comments on
 * them (level 1) and the replies to comments (level 2), praises of both, and each user's follow-ups
 * ("跟帖": the comments one wrote, with the moment they follow). Community id 0 (or none) in a list
 * request means all of the caller's communities.
 */
public class NeighborModule implements Module {

    private static final class Post {
        final int id;
        final int userId;
        final int communityId;
        final int topicId;
        final String content;
        final List<String> images = new ArrayList<>();
        final Date created = new Date();
        final Set<Integer> praisedBy = new LinkedHashSet<>();
        int viewNum;

        Post(int id, int userId, int communityId, int topicId, String content) {
            this.id = id;
            this.userId = userId;
            this.communityId = communityId;
            this.topicId = topicId;
            this.content = content;
        }
    }

    private static final String[] TOPICS = {"邻里互助", "闲置转让", "社区活动"};

    private Store store;
    private final List<Post> posts = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        seed();
        router.post("bbs/post/list", sync(this::postList));
        router.post("bbs/post/list/my", sync(this::myPostList));
        router.get("bbs/post/detail/{postId}", sync(this::postDetail));
        router.post("bbs/post/comment/page", sync(this::commentPage));
        router.get("bbs/topic/list/{communityId}", sync(this::topicList));
        router.post("bbs/post/publish", sync(this::publish));
        router.delete("bbs/post/del/{postId}", sync(this::deletePost));
        router.put("bbs/post/praise/{postId}", sync(this::praisePost));
        router.post("bbs/post/reply", sync(this::replyToPost));
        router.post("bbs/post/comment/reply", sync(this::replyToComment));
        router.delete("bbs/post/comment/del/{commentId}", sync(this::deleteComment));
        router.get("bbs/post/comment/detail/{commentId}", sync(this::commentDetail));
        router.put("bbs/post/comment/praise/{commentId}", sync(this::praiseComment));
        router.post("bbs/post/follow/my", sync(this::followList));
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

    /** Two moments in the first community of the second user: one of the third user's, one of the second's. */
    private void seed() {
        List<Store.User> members = new ArrayList<>();
        for (Store.User user : store.users) {
            if (!user.communityIds.isEmpty()) {
                members.add(user);
            }
        }
        if (members.size() < 3) {
            return;
        }
        Store.User commenter = members.get(0);
        Store.User second = members.get(1);
        Store.User third = members.get(2);
        int communityId = second.communityIds.get(0);
        Post flowers = new Post(store.nextId(), third.id, communityId, 1, "小区里的桂花开了，晚饭后来散步吧");
        posts.add(flowers);
        Comment comment = addComment(flowers.id, commenter.id, "确实很香", 0, 0);
        addComment(flowers.id, third.id, "一起呀", comment.id, comment.id);
        posts.add(new Post(store.nextId(), second.id, communityId, 2, "谁家的快递放错了，在3号楼门口"));
    }

    private Comment addComment(int postId, int userId, String content, int replyCommentId, int baseCommentId) {
        Comment comment = new Comment(store.nextId(), postId, userId, content, replyCommentId, baseCommentId);
        comments.add(comment);
        return comment;
    }

    // ---- moments ----

    private Post post(int id) {
        for (Post post : posts) {
            if (post.id == id) {
                return post;
            }
        }
        return null;
    }

    private Comment comment(int id) {
        return Comment.find(comments, id);
    }

    private int commentCount(int postId) {
        return Comment.count(comments, postId);
    }

    private void putUser(Map<String, Object> map, int userId) {
        Store.User user = store.user(userId);
        map.put("userId", userId);
        map.put("nickname", user == null ? "" : user.name);
        map.put("avatar", "");
        map.put("sex", user != null && "女".equals(user.sexStr) ? 2 : 1);
        map.put("source", 2);
    }

    private static void stamp(Map<String, Object> map, Date date) {
        map.put("ctDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date));
        map.put("ctDateStr", new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date));
    }

    private Map<String, Object> postEntity(Post post, Store.User viewer) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("postId", post.id);
        putUser(map, post.userId);
        stamp(map, post.created);
        map.put("content", post.content);
        map.put("topicId", post.topicId);
        map.put("topicTitle", post.topicId > 0 && post.topicId <= TOPICS.length ? TOPICS[post.topicId - 1] : "");
        map.put("level", 1);
        map.put("praiseNum", post.praisedBy.size());
        map.put("commentNum", commentCount(post.id));
        Store.Community community = store.community(post.communityId);
        map.put("communityId", post.communityId);
        map.put("communityName", community == null ? "" : community.name);
        map.put("haveMyPraise", post.praisedBy.contains(viewer.id) ? 1 : 0);
        map.put("myPost", post.userId == viewer.id ? 1 : 0);
        map.put("viewNum", post.viewNum);
        map.put("top", false);
        map.put("highlight", false);
        map.put("allowComment", true);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.targetId == post.id && !comment.deleted && comment.replyCommentId == 0 && list.size() < 3) {
                Map<String, Object> brief = new LinkedHashMap<>();
                Store.User author = store.user(comment.userId);
                brief.put("commentId", comment.id);
                brief.put("userId", comment.userId);
                brief.put("nickname", author == null ? "" : author.name);
                brief.put("commentContent", comment.content);
                list.add(brief);
            }
        }
        map.put("list", list);
        List<Map<String, Object>> images = new ArrayList<>();
        for (int i = 0; i < post.images.size(); i++) {
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("path", post.images.get(i));
            image.put("thumbnail", post.images.get(i));
            image.put("showOrder", i);
            images.add(image);
        }
        map.put("imageList", images);
        return map;
    }

    private Reply postList(Call call) {
        int communityId = call.integer("communityId", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            Post post = posts.get(i);
            boolean visible = communityId > 0 ? post.communityId == communityId
                    : call.user().communityIds.contains(post.communityId) || post.userId == call.user().id;
            if (visible) {
                list.add(postEntity(post, call.user()));
            }
        }
        return Reply.ok(Pages.page(list, call.integer("page", 1)));
    }

    private Reply myPostList(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            if (posts.get(i).userId == call.user().id) {
                list.add(postEntity(posts.get(i), call.user()));
            }
        }
        return Reply.ok(Pages.page(list, call.integer("page", 1)));
    }

    private Reply postDetail(Call call) {
        Post post = post(call.pathInt("postId"));
        if (post == null) {
            return Reply.fail(Reply.NOT_FOUND, "动态已删除");
        }
        post.viewNum++;
        return Reply.ok(postEntity(post, call.user()));
    }

    private Reply topicList(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < TOPICS.length; i++) {
            Map<String, Object> topic = new LinkedHashMap<>();
            topic.put("topicId", i + 1);
            topic.put("title", TOPICS[i]);
            list.add(topic);
        }
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("list", list);
        return Reply.ok(map);
    }

    private Reply publish(Call call) {
        String content = call.str("content");
        JsonArray images = call.array("imageList");
        if ((content == null || content.trim().isEmpty()) && images.size() == 0) {
            return Reply.fail(Reply.BAD_REQUEST, "请输入内容");
        }
        int communityId = call.integer("communityId", 0);
        if (store.community(communityId) == null) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择小区");
        }
        Post post = new Post(store.nextId(), call.user().id, communityId, call.integer("topicId", 0),
                content == null ? "" : content);
        for (JsonElement element : images) {
            JsonObject image = element.getAsJsonObject();
            post.images.add(image.get("path").getAsString());
        }
        posts.add(post);
        return Reply.ok(postEntity(post, call.user()), "发布成功");
    }

    private Reply deletePost(Call call) {
        Post post = post(call.pathInt("postId"));
        if (post == null) {
            return Reply.fail(Reply.NOT_FOUND, "动态已删除");
        }
        if (post.userId != call.user().id) {
            return Reply.fail(Reply.REFUSED, "只能删除自己的动态");
        }
        posts.remove(post);
        comments.removeIf(comment -> comment.targetId == post.id);
        return Reply.ok(null, "删除成功");
    }

    /** Likes the moment, or takes the caller's like back. */
    private Reply praisePost(Call call) {
        Post post = post(call.pathInt("postId"));
        if (post == null) {
            return Reply.fail(Reply.NOT_FOUND, "动态已删除");
        }
        if (!post.praisedBy.remove(call.user().id)) {
            post.praisedBy.add(call.user().id);
        }
        return Reply.ok(null);
    }

    // ---- comments ----

    private Map<String, Object> commentEntity(Comment comment, Store.User viewer) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("commentId", comment.id);
        map.put("postId", comment.targetId);
        putUser(map, comment.userId);
        stamp(map, comment.created);
        map.put("commentContent", comment.content);
        map.put("content", comment.content);
        map.put("level", comment.replyCommentId == 0 ? 1 : 2);
        map.put("replyCommentId", comment.replyCommentId);
        map.put("myComment", comment.userId == viewer.id ? 1 : 0);
        map.put("praiseNum", comment.praisedBy.size());
        map.put("haveMyPraise", comment.praisedBy.contains(viewer.id) ? 1 : 0);
        map.put("isDeleted", comment.deleted);
        int replies = 0;
        for (Comment reply : comments) {
            if (reply.baseCommentId == comment.id && reply.id != comment.id && !reply.deleted) {
                replies++;
            }
        }
        map.put("replyNum", replies);
        Comment replied = comment.replyCommentId == 0 ? null : comment(comment.replyCommentId);
        if (replied != null) {
            Store.User author = store.user(replied.userId);
            map.put("referenceComment", replied.id);
            map.put("referenceUserNickname", author == null ? "" : author.name);
            map.put("referenceContent", replied.content);
            map.put("referenceDeleted", replied.deleted);
        }
        return map;
    }

    /** A top comment with its replies, oldest first. */
    private Map<String, Object> thread(Comment top, Store.User viewer) {
        Map<String, Object> map = commentEntity(top, viewer);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Comment reply : comments) {
            if (reply.baseCommentId == top.id && reply.id != top.id && !reply.deleted) {
                list.add(commentEntity(reply, viewer));
            }
        }
        map.put("list", list);
        return map;
    }

    private Reply commentPage(Call call) {
        int postId = call.integer("postId", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            Comment comment = comments.get(i);
            if (comment.targetId == postId && comment.replyCommentId == 0 && !comment.deleted) {
                list.add(thread(comment, call.user()));
            }
        }
        return Reply.ok(Pages.page(list, call.integer("page", 1)));
    }

    private Reply commentDetail(Call call) {
        Comment comment = comment(call.pathInt("commentId"));
        if (comment == null || comment.deleted) {
            return Reply.fail(Reply.NOT_FOUND, "评论已删除");
        }
        Comment top = comment.baseCommentId == 0 ? comment : comment(comment.baseCommentId);
        return Reply.ok(thread(top == null ? comment : top, call.user()));
    }

    private Reply replyToPost(Call call) {
        String content = call.str("content");
        if (content == null || content.trim().isEmpty()) {
            return Reply.fail(Reply.BAD_REQUEST, "请输入评论内容");
        }
        Post post = post(call.integer("postId", 0));
        if (post == null) {
            return Reply.fail(Reply.NOT_FOUND, "动态已删除");
        }
        Comment comment = addComment(post.id, call.user().id, content, 0, 0);
        return Reply.ok(thread(comment, call.user()), "评论成功");
    }

    private Reply replyToComment(Call call) {
        String content = call.str("content");
        if (content == null || content.trim().isEmpty()) {
            return Reply.fail(Reply.BAD_REQUEST, "请输入回复内容");
        }
        Comment replied = comment(call.integer("replyCommentId", 0));
        if (replied == null || replied.deleted) {
            return Reply.fail(Reply.NOT_FOUND, "评论已删除");
        }
        int base = replied.baseCommentId == 0 ? replied.id : replied.baseCommentId;
        Comment reply = addComment(replied.targetId, call.user().id, content, replied.id, base);
        return Reply.ok(thread(reply, call.user()), "回复成功");
    }

    private Reply deleteComment(Call call) {
        Comment comment = comment(call.pathInt("commentId"));
        if (comment == null || comment.deleted) {
            return Reply.fail(Reply.NOT_FOUND, "评论已删除");
        }
        if (comment.userId != call.user().id) {
            return Reply.fail(Reply.REFUSED, "只能删除自己的评论");
        }
        comment.deleted = true;
        return Reply.ok(null, "删除成功");
    }

    private Reply praiseComment(Call call) {
        Comment comment = comment(call.pathInt("commentId"));
        if (comment == null || comment.deleted) {
            return Reply.fail(Reply.NOT_FOUND, "评论已删除");
        }
        if (!comment.praisedBy.remove(call.user().id)) {
            comment.praisedBy.add(call.user().id);
        }
        return Reply.ok(null);
    }

    /** The caller's comments and replies, newest first, each with the moment it follows. */
    private Reply followList(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            Comment comment = comments.get(i);
            Post post = post(comment.targetId);
            if (comment.userId != call.user().id || comment.deleted || post == null) {
                continue;
            }
            Map<String, Object> map = new LinkedHashMap<>();
            Store.User author = store.user(post.userId);
            Store.Community community = store.community(post.communityId);
            map.put("commentId", comment.id);
            map.put("postId", post.id);
            map.put("avatar", "");
            map.put("username", author == null ? "" : author.name);
            map.put("communityName", community == null ? "" : community.name);
            map.put("topicTitle", post.topicId > 0 && post.topicId <= TOPICS.length ? TOPICS[post.topicId - 1] : "");
            map.put("postContent", post.content);
            map.put("followContent", comment.content);
            map.put("ctDateStr", new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(comment.created));
            list.add(map);
        }
        return Reply.ok(Pages.page(list, call.integer("page", 1)));
    }
}
