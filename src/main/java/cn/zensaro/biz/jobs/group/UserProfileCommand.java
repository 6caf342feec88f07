/*
 * Sends the user's profile, as command type 1, and on success applies the server's reply to client
 * state. buildRequest puts name, app key, device id and platform into a ProfileMessage. execute
 * checks the response code on a background task. On success it registers a CallbackHub callback
 * keyed by the packet timestamp. That callback stores time, user name, app key and SDK version in
 * ClockHelper, schedules the heartbeat, starts several refresh tasks, may set an initial state,
 * and reports the device list. On failure it reports the code at once. Either path ends by
 * removing requestId from RequestDispatcher.pendingRequests.
 */
package cn.zensaro.biz.jobs.group;

import cn.zensaro.biz.ClockHelper;
import cn.zensaro.biz.callback.CallbackHub;
import cn.zensaro.biz.helper.MessageHelper;
import cn.zensaro.biz.httptask.task.GetBlackListTask;
import cn.zensaro.biz.httptask.task.GetBlockedGroupsTask;
import cn.zensaro.biz.httptask.task.GetFriendListTask;
import cn.zensaro.biz.httptask.task.GetNoDisturbListTask;
import cn.zensaro.biz.httptask.task.GetNoDisturbListTask.NoDisturbCallback;
import cn.zensaro.biz.httptask.task.GetUserInfoTask;
import cn.zensaro.biz.request.RequestDispatcher;
import cn.zensaro.biz.jobs.proto.user.DeviceInfoMessage;
import cn.zensaro.biz.jobs.proto.user.ProfileMessage;
import cn.zensaro.log.Logger;
import cn.zensaro.common.task.TaskExecutor;
import com.google.gson.annotations.Expose;
import com.google.protobuf.ByteString;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.PlatformType;
import cn.jpush.im.android.api.model.DeviceInfo;
import shared.outline.text.support.Outlines;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserProfileCommand extends BaseCommand {
    
    /**
     * Three texts for the outer class: index 0 is the cancel message, and indexes 2 and 1 are the
     * tag and text of the debug log in execute. Each nested class below declares its own strings
     * array, which shadows this one inside it.
     */
    public static final String[] strings;

    // Decodes the obfuscated strings
    static {
        String[] decoded = new String[3];
        String encoded = "";
        int stage = -1;
        int slot = 0;
        outer: while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int end = 0;
            int counter = 0;
            int decoding;
            if (length == 1) {
                end = length;
                decoding = 1;
            } else {
                pos = length;
                counter = 0;
                decoding = 0;
            }
            while (true) {
                if (decoding != 0) {
                    counter = pos;
                    do {
                        char ch = chars[pos];
                        int keyIndex = counter % 5;
                        chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 30 : 107 : 96 : 110 : 17));
                        counter++;
                        pos = end;
                    } while (end == 0);
                    decoding = 0;
                    continue;
                }
                if (pos <= counter) {
                    String value = Outlines.fromChars(chars);
                    if (stage != 0) {
                        if (stage == 1) {
                            decoded[slot] = value;
                            strings = decoded;
                            break outer;
                        }
                        decoded[slot] = value;
                        encoded = "";
                        stage = 0;
                        slot = 1;
                    } else {
                        decoded[slot] = value;
                        encoded = "";
                        stage = 1;
                        slot = 2;
                    }
                    break;
                }
                end = pos;
                pos = counter;
                decoding = 1;
            }
        }
    }
    
    /**
     * User name
     */
    @Expose
    public String userName;
    /**
     * User's application
     */
    @Expose
    public String appKey;
    /**
     * User's platform
     */
    @Expose
    public int    platform;
    /**
     * Device id
     */
    @Expose
    public String deviceId;

    /**
     * The request id is always 0L and the platform is always 1; neither can be set by the caller.
     */
    public UserProfileCommand(String userName, String appKey, String deviceId, long callbackId) {
        super(1, 0L, callbackId);
        this.userName = userName;
        this.appKey = appKey;
        this.platform = 1;
        this.deviceId = deviceId;
    }

    @Override
    public final Packet buildRequest(long timestamp, String userName) {
        // The method parameter userName shadows the field: the profile takes this.userName, while
        // the packet header takes the parameter.
        ProfileMessage.Builder user = ProfileMessage.builder().setPlatform(platform);
        // Null name, app key or device id leaves that protobuf field unset instead of failing
        // ByteString encoding.
        if (this.userName != null)
            user = user.setUserName(ByteString.copyFromUtf8(this.userName));
        if (this.appKey != null)
            user = user.setAppKey(ByteString.copyFromUtf8(this.appKey));
        if (this.deviceId != null)
            user = user.setDeviceId(ByteString.copyFromUtf8(this.deviceId));
        Packet packet =
            new Packet(1, 1, timestamp, userName, user.build());
        return packet;
    }

    @Override
    public final void onCancel() {
        failWith(871201, strings[0], new Object[0]);
    }

    @Override
    public final void execute(final Packet packet) {
        // Logged on the calling thread before the background task is submitted.
        Logger.d(strings[2], strings[1]);
        TaskExecutor.submit(new Callable<Void>() {

            // Two texts used only by the failure branch of call(): index 0 starts the log line and
            // index 1 goes to appendIntAndLog after the status code.
            private static final String[] strings;

            // Decodes the obfuscated strings
            static {
                String[] decoded = new String[2];
                String encoded = "";
                int stage = -1;
                int slot = 0;
                outer: while (true) {
                    char[] chars = encoded.toCharArray();
                    int length = chars.length;
                    int pos = 0;
                    int end = 0;
                    int counter = 0;
                    int decoding;
                    if (length == 1) {
                        end = length;
                        decoding = 1;
                    } else {
                        pos = length;
                        counter = 0;
                        decoding = 0;
                    }
                    while (true) {
                        if (decoding != 0) {
                            counter = pos;
                            do {
                                char ch = chars[pos];
                                int keyIndex = counter % 5;
                                chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 53 : 90 : 101 : 71 : 27));
                                counter++;
                                pos = end;
                            } while (end == 0);
                            decoding = 0;
                            continue;
                        }
                        if (pos <= counter) {
                            String value = Outlines.fromChars(chars);
                            if (stage != 0) {
                                decoded[slot] = value;
                                stage = 0;
                                slot = 1;
                                encoded = "";
                                break;
                            }
                            decoded[slot] = value;
                            strings = decoded;
                            break outer;
                        }
                        end = pos;
                        pos = counter;
                        decoding = 1;
                    }
                }
            }

            @Override
            public Void call() throws Exception {
                int statusCode = packet.response.getCode();
                String description = packet.response.getContent().toStringUtf8();
                if (statusCode == 0) {
                    // The callback is registered under the response packet's timestamp; the work
                    // below runs when CallbackHub runs that callback, not inside this task.
                    CallbackHub.register(packet.timestamp, new CallbackHub.Callback() {

                        // Four texts for the success log: index 1, user name, index 3, app key and
                        // index 2 are joined, then appendLongAndLog gets the timestamp and index
                        // 0.
                        private static final String[] strings;

                        // Decodes the obfuscated strings
                        static {
                            String[] decoded = new String[4];
                            String encoded = "";
                            int stage = -1;
                            int slot = 0;
                            outer: while (true) {
                                char[] chars = encoded.toCharArray();
                                int length = chars.length;
                                int pos = 0;
                                int end = 0;
                                int counter = 0;
                                int decoding;
                                if (length == 1) {
                                    end = length;
                                    decoding = 1;
                                } else {
                                    pos = length;
                                    counter = 0;
                                    decoding = 0;
                                }
                                while (true) {
                                    if (decoding != 0) {
                                        counter = pos;
                                        do {
                                            char ch = chars[pos];
                                            int keyIndex = counter % 5;
                                            chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 100 : 99 : 54 : 78 : 113));
                                            counter++;
                                            pos = end;
                                        } while (end == 0);
                                        decoding = 0;
                                        continue;
                                    }
                                    if (pos <= counter) {
                                        String value = Outlines.fromChars(chars);
                                        if (stage != 0) {
                                            if (stage != 1) {
                                                if (stage == 2) {
                                                    decoded[slot] = value;
                                                    strings = decoded;
                                                    break outer;
                                                }
                                                decoded[slot] = value;
                                                encoded = "";
                                                stage = 0;
                                                slot = 1;
                                            } else {
                                                decoded[slot] = value;
                                                encoded = "";
                                                stage = 2;
                                                slot = 3;
                                            }
                                        } else {
                                            decoded[slot] = value;
                                            encoded = "";
                                            stage = 1;
                                            slot = 2;
                                        }
                                        break;
                                    }
                                    end = pos;
                                    pos = counter;
                                    decoding = 1;
                                }
                            }
                        }

                        @Override
                        public final void run() {
                            // userName and appKey here are the command's fields, since run() has
                            // no parameter of those names.
                            Outlines.appendLongAndLog((new StringBuilder(strings[1])).append(userName).append(strings[3])
                                .append(appKey).append(strings[2]), packet.timestamp, strings[0]);
                            // ClockHelper is filled from the command and the response before the
                            // heartbeat is scheduled and the refresh tasks start.
                            ClockHelper.setServerTime(packet.timestamp);
                            ClockHelper.setUsername(userName);
                            ClockHelper.setPassword(appKey);
                            ClockHelper.setSdkVersion(JMessageClient.getSdkVersionString());
                            RequestDispatcher.scheduleHeartbeat();
                            // update self user info;
                            new GetUserInfoTask(ClockHelper.getUserId(), null, true, false, false).execute();
                            // update black list
                            new GetBlackListTask(null, false).execute();
                            // update no disturb list
                            new GetNoDisturbListTask(new NoDisturbCallback() {

                                @Override
                                public void onResult(int messageId, int status, int count) {

                                }

                            }, false).execute();
                            // update blocked group list
                            new GetBlockedGroupsTask(null, false).execute();
                            // update friend list
                            new GetFriendListTask(null, false).execute();
                            // The state is set only while it is still -100; an existing state is
                            // left untouched.
                            if (ClockHelper.getState() == -100) {
                                int mode = ClockHelper.getMode();
                                // Default for unlisted modes. For example mode 1 gives
                                // Integer.MAX_VALUE, mode 3 gives 5, mode 0 gives
                                // Integer.MIN_VALUE, and mode -100 skips the switch and also keeps
                                // Integer.MAX_VALUE.
                                int state = Integer.MAX_VALUE;
                                if (mode != -100) {
                                    switch (mode) {
                                    case 0:
                                        state = Integer.MIN_VALUE;
                                        break;

                                    case 2:
                                        state = 6;
                                        break;

                                    case 3:
                                        state = 5;
                                        break;

                                    case 4:
                                        state = 0;
                                        break;
                                    }
                                }
                                ClockHelper.setState(state);
                            }
                            // The reply payload is cast to ProfileMessage, so a response of
                            // another payload type would throw a ClassCastException here.
                            List<DeviceInfoMessage> devices = ((ProfileMessage)packet.getPayload()).getDevices();
                            List<DeviceInfo> deviceInfos = new ArrayList<DeviceInfo>();
                            // With no devices the list stays empty but is still passed to the
                            // callback, never null.
                            if (devices != null && !devices.isEmpty()) {
                                for (DeviceInfoMessage m : devices) {
                                    deviceInfos.add(new DeviceInfo(m.getDeviceId(), PlatformType.getTypeFromValue(m
                                        .getPlatform()), m.getBrand(), m.getModel(), m.getOsVersion(), m
                                            .getDeviceName()));
                                }
                            }
                            // Success reports the device list as an extra argument; the failure
                            // branch reports only code and description.
                            MessageHelper.dispatchResult(callback, statusCode, description, deviceInfos);
                            RequestDispatcher.pendingRequests.remove(requestId);
                        }
                    });
                } else {
                    // A non-zero code skips the callback registration entirely, so none of the
                    // ClockHelper updates happen.
                    Outlines.appendIntAndLog(new StringBuilder(strings[0]), statusCode, strings[1]);
                    MessageHelper.dispatchResult(callback, statusCode, description);
                    RequestDispatcher.pendingRequests.remove(requestId);
                }
                return null;
            }

        });
    }

    @Override
    public final void onFail(String description) {
        // Local failure reports code 871300 with the caller's description.
        failWith(871300, description, new Object[0]);
    }

}
