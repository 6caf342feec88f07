/*
 * Sends a single text payload as command type 2. buildRequest wraps the payload in a
 * StringPayloadMessage. The cancel, execute and failure hooks are empty, so nothing is reported
 * back to a callback.
 */
package cn.zensaro.biz.jobs.group;

import cn.zensaro.biz.jobs.proto.user.StringPayloadMessage;
import com.google.gson.annotations.Expose;
import com.google.protobuf.ByteString;

public final class TextCommand extends BaseCommand {

    /**
     * The payload of text command
     */
    @Expose
    public String payload;

    /**
     * The argument order differs from the superclass: callbackId comes before requestId here and
     * is passed after it to super.
     */
    public TextCommand(String payload, long callbackId, long requestId) {
        super(2, requestId, callbackId);
        this.payload = payload;
    }
    
    @Override
    public final Packet buildRequest(long timestamp, String userName) {
        StringPayloadMessage.Builder string = StringPayloadMessage.builder();
        // A null payload leaves the field unset instead of encoding an empty string.
        if (payload != null) {
            string.setPayload(ByteString.copyFromUtf8(payload));
        }
        return new Packet(2, 1, timestamp, userName, string.build());
    }

    /**
     * Cancellation, responses and failures are all ignored, with no callback dispatch.
     */
    @Override
    public final void onCancel() {
    }

    @Override
    public final void execute(Packet response) {
    }
    
    @Override
    public final void onFail(String description) {
    }
    
}
