package cn.zensaro.biz.request.group;

import com.google.protobuf.ByteString;

/** Hands bytes to the server to keep; the bytes it kept go to the callback. Command 238. */
public final class UploadBytesCommand extends DispatchCommand {
    public final boolean flag;
    public final ByteString data;

    public UploadBytesCommand(long userId, long requestId, boolean flag, ByteString data) {
        super(238, userId, requestId);
        this.flag = flag;
        this.data = data;
    }

    @Override
    protected Object body() {
        return CommandRequest.newBuilder().setFlag(flag).setData(data).build();
    }

    @Override
    protected Object onAnswer(Object answerBody) {
        // The answer body is handed to the callback as it came, so it holds what the server kept.
        return answerBody;
    }
}
