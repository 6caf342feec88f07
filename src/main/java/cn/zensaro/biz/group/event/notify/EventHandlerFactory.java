/*
 * Chooses the handler for a sync item by its event type. Types 9, 10, 11, 80, 82, 85, 87 and 89
 * get dedicated handlers. The other listed types, and any unknown type, get FallbackEventHandler;
 * unknown types are logged with a warning first. Every branch assigns a new handler around the
 * given item, so create never returns null and callers can run execute2 on the result directly.
 */
package cn.zensaro.biz.group.event.notify;

import cn.zensaro.biz.request.protocol.SyncProtocol;
import cn.zensaro.log.Logger;
import shared.outline.text.support.Outlines;

public class EventHandlerFactory {
    public static final String TAG = EventHandlerFactory.class.getSimpleName();

    public static EventHandler create(SyncProtocol.SyncItem event) {
        EventHandler result;
        switch (event.getEventType()) {
        // Listing these types explicitly separates known types, which go to the fallback silently,
        // from unknown ones, which reach the default branch and its warning.
        case 1:
            result = new FallbackEventHandler(event);
            break;
        case 2:
            result = new FallbackEventHandler(event);
            break;
        case 5:
            result = new FallbackEventHandler(event);
            break;
        case 6:
            result = new FallbackEventHandler(event);
            break;
        case 7:
            result = new FallbackEventHandler(event);
            break;
        case 8:
            result = new FallbackEventHandler(event);
            break;
        case 9:
            result = new MemberExitHandler(event);
            break;
        case 10:
            result = new EventType10Handler(event);
            break;
        case 11:
            result = new MemberRemovedHandler(event);
            break;
        case 12:
            result = new FallbackEventHandler(event);
            break;
        case 37:
            result = new FallbackEventHandler(event);
            break;
        case 38:
            result = new FallbackEventHandler(event);
            break;
        case 39:
            result = new FallbackEventHandler(event);
            break;
        case 40:
            result = new FallbackEventHandler(event);
            break;
        case 55:
            result = new FallbackEventHandler(event);
            break;
        case 65:
            result = new FallbackEventHandler(event);
            break;
        case 80:
            result = new GroupKeeperChangeAction(event);
            break;
        case 82:
            result = new GroupOwnerChangedAction(event);
            break;
        case 85:
            result = new NicknameChangedHandler(event);
            break;
        case 86:
            result = new FallbackEventHandler(event);
            break;
        case 87:
            result = new GroupAnnouncementDeleteAction(event);
            break;
        case 88:
            result = new FallbackEventHandler(event);
            break;
        // Type 89 selects BlackListChangedHandler, which then uses the item's sub type, 89 or 90,
        // to tell additions from removals.
        case 89:
            result = new BlackListChangedHandler(event);
            break;
        default:
            // The warning logs the unrecognised event type after the prefix built in the static
            // block below.
            Logger.warn(TAG, logPrefix + event.getEventType());
            result = new FallbackEventHandler(event);
            break;
        }
        return result;
    }



    public static final String logPrefix;

    // decodes the log prefix
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int pos = 0;
        if (length > pos) {
            do {
                int index = pos;
                while (true) {
                    char c = chars[pos];
                    int keyIndex = index % 5;
                    // Uses the same per-position XOR as the other handlers. Positions 0 and 1
                    // default to key 119, and a nested choice picks the key for positions 2 to 4.
                    int key = 119;
                    if (keyIndex != 0 && keyIndex != 1) {
                        key = keyIndex != 2 ? keyIndex != 3 ? 55 : 90 : 8;
                    }
                    chars[pos] = (char) (c ^ key);
                    index++;
                    if (length != 0) {
                        break;
                    }
                    pos = length;
                }
                pos = index;
            } while (length > pos);
        }
        logPrefix = Outlines.fromChars(chars);
    }

}
