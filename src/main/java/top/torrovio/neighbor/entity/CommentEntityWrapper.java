/*
 * Extends a comment with a LinkedList of further CommentEntity items, which stays null until
 * setList runs.
 */
package top.torrovio.neighbor.entity;

import java.util.LinkedList;

//为了嵌套列表而衍生的cell
public class CommentEntityWrapper extends CommentEntity {
    public LinkedList<CommentEntity> list;

    public LinkedList<CommentEntity> getList() {
        return list;
    }

    public void setList(LinkedList<CommentEntity> list) {
        this.list = list;
    }
}
