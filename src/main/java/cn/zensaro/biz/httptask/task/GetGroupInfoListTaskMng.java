package cn.zensaro.biz.httptask.task;

import cn.zensaro.biz.model.InternalGroupInfo;

/** The batch group info requests' entries: a group asked for and the info the server gave it. */
public final class GetGroupInfoListTaskMng {
    private GetGroupInfoListTaskMng() {
    }

    /**
     * gid is fixed; info is set by the batch task when the server returns that group.
     */
    public static final class GroupEntity {
        public final long gid;
        public InternalGroupInfo info;

        public GroupEntity(long gid, InternalGroupInfo info) {
            this.gid = gid;
            this.info = info;
        }
    }
}
