package cn.zensaro.biz.group.event.notify;

import cn.zensaro.biz.sync.request.SyncProtocol;
import cn.zensaro.log.Logger;
import shared.outline.text.support.Outlines;

public class EventHandlerFactory {
    public static final String TAG = EventHandlerFactory.class.getSimpleName();

    public static EventHandler create(SyncProtocol.SyncItem event) {
        EventHandler result;
        switch (event.getEventType()) {
        case 1:
            result = new EventType1Handler(event);
            break;
        case 2:
            result = new EventType2Handler(event);
            break;
        case 5:
            result = new EventType5Handler(event);
            break;
        case 6:
            result = new EventType6Handler(event);
            break;
        case 7:
            result = new EventType7Handler(event);
            break;
        case 8:
            result = new EventType8Handler(event);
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
            result = new EventType12Handler(event);
            break;
        case 37:
            result = new EventType37Handler(event);
            break;
        case 38:
            result = new EventType38Handler(event);
            break;
        case 39:
            result = new EventType39Handler(event);
            break;
        case 40:
            result = new EventType40Handler(event);
            break;
        case 55:
            result = new EventType55Handler(event);
            break;
        case 65:
            result = new EventType65Handler(event);
            break;
        case 80:
            result = new EventType80Handler(event);
            break;
        case 82:
            result = new EventType82Handler(event);
            break;
        case 85:
            result = new NicknameChangedHandler(event);
            break;
        case 86:
            result = new EventType86Handler(event);
            break;
        case 87:
            result = new EventType87Handler(event);
            break;
        case 88:
            result = new EventType88Handler(event);
            break;
        case 89:
            result = new BlackListChangedHandler(event);
            break;
        default:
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
        if (length <= 1 || length > pos) {
            do {
                int index = pos;
                while (true) {
                    char c = chars[pos];
                    int keyIndex = index % 5;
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
