package cn.zensaro.biz.request.group;

import cn.jpush.im.android.api.event.GroupApprovalEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Approves requests to join groups: each lets its users into its group. Command 218; the answer goes to the callback. */
public final class GroupApprovalCommand extends DispatchCommand {
    public final List<GroupApprovalEvent> events;

    /**
     * The order is userId before requestId. The events are copied here, so later changes to the
     * caller's collection are not sent.
     */
    public GroupApprovalCommand(Collection<GroupApprovalEvent> events, long userId, long requestId) {
        super(218, userId, requestId);
        this.events = new ArrayList<>(events);
    }

    @Override
    protected Object body() {
        CommandRequest.Builder request = CommandRequest.newBuilder();
        // There is one item per event: group id, the requesting user, the event id, and the users
        // to let in. With no events the body has no items.
        for (GroupApprovalEvent event : events) {
            request.addItems(CommandRequest.newBuilder()
                    .setId(event.getGid())
                    .setOtherId(event.getFromUid())
                    .setThirdId(event.getEventId())
                    .addAllIds(event.getUserIds())
                    .build());
        }
        return request.build();
    }
}
