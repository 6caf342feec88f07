/*
 * Extends the comment record with two lists of the same type, list and praiseList, so a reply
 * detail carries its own comment fields plus its child entries. Both lists are null until set, and
 * the getters return the stored list itself, so changes made through them change this object.
 */
package top.torrovio.message.entity;

import java.util.LinkedList;

public class ReplyDetailsEntity extends SystemMessageDetailsEntity {

    public LinkedList<SystemMessageDetailsEntity> list;
    public LinkedList<SystemMessageDetailsEntity> praiseList;

    public LinkedList<SystemMessageDetailsEntity> getList() {
        return list;
    }

    public LinkedList<SystemMessageDetailsEntity> getPraiseList() {
        return praiseList;
    }

    public void setList(LinkedList<SystemMessageDetailsEntity> list) {
        this.list = list;
    }

    public void setPraiseList(LinkedList<SystemMessageDetailsEntity> praiseList) {
        this.praiseList = praiseList;
    }
}
