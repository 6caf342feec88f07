package cn.zensaro.biz.request.group;

import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The request body of the dispatcher's commands (biz.request.group): the ids, texts, mode, flag,
 * bytes or message payload a command sends; each command fills the fields it has.
 */
public final class CommandRequest {
    /**
     * Fields a command never sets stay 0 or false, or hold the builder's defaults.
     */
    private final long id;
    private final long otherId;
    private final long thirdId;
    private final long fourthId;
    private final int mode;
    private final int count;
    private final boolean flag;
    private final String text;
    private final List<String> texts;
    private final List<Long> ids;
    private final ByteString data;
    private final String payload;
    private final List<CommandRequest> items;

    private CommandRequest(Builder builder) {
        this.id = builder.id;
        this.otherId = builder.otherId;
        this.thirdId = builder.thirdId;
        this.fourthId = builder.fourthId;
        this.mode = builder.mode;
        this.count = builder.count;
        this.flag = builder.flag;
        this.text = builder.text;
        // The lists are copied and made unmodifiable, so adding to the builder after build does
        // not change this request.
        this.texts = Collections.unmodifiableList(new ArrayList<>(builder.texts));
        this.ids = Collections.unmodifiableList(new ArrayList<>(builder.ids));
        // Data and payload are kept as the builder held them, with no null check.
        this.data = builder.data;
        this.payload = builder.payload;
        this.items = Collections.unmodifiableList(new ArrayList<>(builder.items));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public long getId() {
        return id;
    }

    public long getOtherId() {
        return otherId;
    }

    public long getThirdId() {
        return thirdId;
    }

    public long getFourthId() {
        return fourthId;
    }

    public int getMode() {
        return mode;
    }

    public int getCount() {
        return count;
    }

    public boolean getFlag() {
        return flag;
    }

    public String getText() {
        return text;
    }

    public List<String> getTextsList() {
        return texts;
    }

    public List<Long> getIdsList() {
        return ids;
    }

    public ByteString getData() {
        return data;
    }

    /** The message as the client sends it (ConversationInfo.getPayload). */
    public String getPayload() {
        return payload;
    }

    public List<CommandRequest> getItemsList() {
        return items;
    }

    public static final class Builder {
        private long id;
        private long otherId;
        private long thirdId;
        private long fourthId;
        private int mode;
        private int count;
        private boolean flag;
        /**
         * Text defaults to "" and setText turns null into "". setData and setPayload take null as
         * given.
         */
        private String text = "";
        private final List<String> texts = new ArrayList<>();
        private final List<Long> ids = new ArrayList<>();
        private ByteString data = ByteString.EMPTY;
        private String payload = "";
        private final List<CommandRequest> items = new ArrayList<>();

        public Builder setId(long id) {
            this.id = id;
            return this;
        }

        public Builder setOtherId(long otherId) {
            this.otherId = otherId;
            return this;
        }

        public Builder setThirdId(long thirdId) {
            this.thirdId = thirdId;
            return this;
        }

        public Builder setFourthId(long fourthId) {
            this.fourthId = fourthId;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setFlag(boolean flag) {
            this.flag = flag;
            return this;
        }

        public Builder setText(String text) {
            this.text = text == null ? "" : text;
            return this;
        }

        public Builder addText(String text) {
            // A null text is added as "", so the list has no nulls.
            texts.add(text == null ? "" : text);
            return this;
        }

        public Builder addAllIds(Collection<Long> values) {
            // Appends rather than replaces, so calling it twice sends both sets. A null collection
            // throws.
            ids.addAll(values);
            return this;
        }

        public Builder setData(ByteString data) {
            this.data = data;
            return this;
        }

        public Builder setPayload(String payload) {
            this.payload = payload;
            return this;
        }

        public Builder addItems(CommandRequest item) {
            // Items nest whole requests, for commands that send several entries at once.
            items.add(item);
            return this;
        }

        /**
         * Each build copies the lists, so one builder can make several requests.
         */
        public CommandRequest build() {
            return new CommandRequest(this);
        }
    }
}
