/*
 * Clears contact data for a sync item's sender once SyncAction has fetched that user. It marks the
 * uid as not a contact and sets its note text and note name to empty.
 */
package cn.zensaro.biz.group.event.notify;

import cn.zensaro.biz.request.protocol.SyncProtocol;
import cn.zensaro.biz.user.UserInfoCache;
import cn.zensaro.log.Logger;

import shared.outline.text.support.Outlines;

public class GroupDataClearAction extends SyncAction {
    public static final String strings;
    public static final String tag;

    public GroupDataClearAction(SyncProtocol.SyncItem item) {
        super(item);
    }

    @Override
    public final void performSync() {
        // Logs the one decoded string under the class tag before any change is made.
        Logger.info(GroupDataClearAction.tag, strings);
        UserInfoCache.getInstance().setContact(this.event.getFromUid(), false);
        UserInfoCache.getInstance().setNoteText(this.event.getFromUid(), "");
        UserInfoCache.getInstance().setNotename(this.event.getFromUid(), "");
    }

    static {
        // the string is XOR-decoded with a five-value key
        char[] chars = "".toCharArray();
        int pos = 0;
        while (pos < chars.length) {
            int keyIndex = pos % 5;
            chars[pos] = (char) (chars[pos] ^ (keyIndex == 0 ? 38 : keyIndex == 1 ? 99 : keyIndex == 2 ? 117 : keyIndex == 3 ? 107 : 64));
            pos++;
        }
        // Only one value is decoded here, and it serves only as the log message.
        strings = Outlines.fromChars(chars);
        tag = GroupDataClearAction.class.getSimpleName();
    }
}
