// Stand-in for the JMessage client API (cn.jpush.im.android.api): the local IM client in stubs/cn/jpush.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

/** A line the client shows in a conversation in place of a message (a retracted one, a notice). */
public class PromptContent extends MessageContent {
    public enum PromptType {
        message_retract,
        app_rprbs
    }

    private final String promptText;
    private final PromptType promptType;

    public PromptContent(String promptText, PromptType promptType) {
        super(ContentType.prompt);
        this.promptText = promptText;
        this.promptType = promptType;
    }

    public String getPromptText() {
        return promptText;
    }

    public PromptType getPromptType() {
        return promptType;
    }

    @Override
    public String toJson() {
        return "{\"prompt\":" + JsonText.quote(promptText) + ",\"type\":" + JsonText.quote(String.valueOf(promptType)) + "}";
    }
}
