// Stand-in for the app's backend: part of the small loopback HTTP server in stubs/server.
package server;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** A comment on a notice or a moment (its target), or a reply to another comment. */
public final class Comment {
    public final int id;
    public final int targetId;
    public final int userId;
    public final String content;
    /** The comment replied to (0 for a comment on the target) and the top comment of the thread. */
    public final int replyCommentId;
    public final int baseCommentId;
    public final Date created = new Date();
    public final Set<Integer> praisedBy = new LinkedHashSet<>();
    public boolean deleted;

    public Comment(int id, int targetId, int userId, String content, int replyCommentId, int baseCommentId) {
        this.id = id;
        this.targetId = targetId;
        this.userId = userId;
        this.content = content;
        this.replyCommentId = replyCommentId;
        this.baseCommentId = baseCommentId;
    }

    /** The comment of the id in the list, or null. */
    public static Comment find(List<Comment> comments, int id) {
        for (Comment comment : comments) {
            if (comment.id == id) {
                return comment;
            }
        }
        return null;
    }

    /** How many comments of the target are not deleted. */
    public static int count(List<Comment> comments, int targetId) {
        int count = 0;
        for (Comment comment : comments) {
            if (comment.targetId == targetId && !comment.deleted) {
                count++;
            }
        }
        return count;
    }
}
