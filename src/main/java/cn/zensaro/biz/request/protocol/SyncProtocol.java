package cn.zensaro.biz.request.protocol;

import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The IM protocol's sync items: one event the server has for the client (a group or contact
 * event, or a sync key of messages), with the id, type and time the server gave it, the user
 * who caused it, its group, the users it is about and its payload (text or JSON).
 * The event handlers, the contact and group syncers and the message syncer read the same item
 * under the names each of them uses.
 */
public final class SyncProtocol {
    private SyncProtocol() {
    }

    public static final class SyncItem {
        /**
         * Many getters below read the same field under another name; a change to one field changes
         * every alias of it.
         */
        private final long eventId;
        private final int eventType;
        private final int subType;
        private final long fromUid;
        private final long gid;
        private final List<Long> memberUids;
        private final long cTime;
        private final ByteString payload;
        private final int returnCode;
        private final long version;
        private final long owner;

        private SyncItem(Builder builder) {
            this.eventId = builder.eventId;
            this.eventType = builder.eventType;
            this.subType = builder.subType;
            this.fromUid = builder.fromUid;
            this.gid = builder.gid;
            // Copied and wrapped, so adding to the builder after build never changes a built item.
            this.memberUids = Collections.unmodifiableList(new ArrayList<>(builder.memberUids));
            this.cTime = builder.cTime;
            this.payload = builder.payload;
            this.returnCode = builder.returnCode;
            this.version = builder.version;
            this.owner = builder.owner;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * The member ids are added to the new builder's own list, so editing the builder leaves
         * this item as it is.
         */
        public Builder toBuilder() {
            Builder builder = new Builder();
            builder.eventId = eventId;
            builder.eventType = eventType;
            builder.subType = subType;
            builder.fromUid = fromUid;
            builder.gid = gid;
            builder.memberUids.addAll(memberUids);
            builder.cTime = cTime;
            builder.payload = payload;
            builder.returnCode = returnCode;
            builder.version = version;
            builder.owner = owner;
            return builder;
        }

        /** The server's id of the event. */
        public long getEventId() {
            return eventId;
        }

        /**
         * Same value as getEventId.
         */
        public long getSyncId() {
            return eventId;
        }

        /** What happened (9 member exit, 10 added, 11 removed, 80 keeper, 82 owner, 85 nickname, 89 blacklist …). */
        public int getEventType() {
            return eventType;
        }

        /**
         * getType, getCode and getSyncType all read eventType; getSyncType widens it to long.
         */
        public int getType() {
            return eventType;
        }

        /** The sync type of a contact (100-103) or message (200, 201) sync item. */
        public int getCode() {
            return eventType;
        }

        public long getSyncType() {
            return eventType;
        }

        /** The kind within the type (1 set, 2 unset; 89 users added to the blacklist, 90 removed …). */
        public int getSubType() {
            return subType;
        }

        /** The user who caused the event; 0 for the server itself. */
        public long getFromUid() {
            return fromUid;
        }

        /**
         * getSenderId and getUserId are the same value as getFromUid.
         */
        public long getSenderId() {
            return fromUid;
        }

        public long getUserId() {
            return fromUid;
        }

        /** The group the event is about; 0 when it is about no group. */
        public long getGid() {
            return gid;
        }

        /**
         * getGroupId and getRoomId are the same value as getGid.
         */
        public long getGroupId() {
            return gid;
        }

        public long getRoomId() {
            return gid;
        }

        /** The users the event is about. */
        public List<Long> getMemberUids() {
            return memberUids;
        }

        /**
         * getMemberIds, getInvolvedUserIds and getIdList all return the same read-only list.
         */
        public List<Long> getMemberIds() {
            return memberUids;
        }

        public List<Long> getInvolvedUserIds() {
            return memberUids;
        }

        public List<Long> getIdList() {
            return memberUids;
        }

        /** When the event happened, by the server's clock (ms). */
        public long getCTime() {
            return cTime;
        }

        /**
         * getCreateTime and getTimestamp are the same value as getCTime.
         */
        public long getCreateTime() {
            return cTime;
        }

        public long getTimestamp() {
            return cTime;
        }

        /** The event's text: a new owner, a nickname, an announcement (JSON), a contact's note. */
        public ByteString getPayload() {
            return payload;
        }

        /**
         * getDesc and getExtra return the same bytes as getPayload.
         */
        public ByteString getDesc() {
            return payload;
        }

        public ByteString getExtra() {
            return payload;
        }

        /**
         * The only field with no alias; 0 when never set.
         */
        public int getReturnCode() {
            return returnCode;
        }

        /** The position of the item in its sync stream. */
        public long getVersion() {
            return version;
        }

        /** The user whose sync stream holds the item. */
        public long getOwner() {
            return owner;
        }

        public static final class Builder {
            private long eventId;
            private int eventType;
            private int subType;
            private long fromUid;
            private long gid;
            private final List<Long> memberUids = new ArrayList<>();
            private long cTime;
            /**
             * Starts empty so getPayload never returns null, even when no payload was set.
             */
            private ByteString payload = ByteString.EMPTY;
            private int returnCode;
            private long version;
            private long owner;

            public Builder setEventId(long eventId) {
                this.eventId = eventId;
                return this;
            }

            public Builder setEventType(int eventType) {
                this.eventType = eventType;
                return this;
            }

            public Builder setSubType(int subType) {
                this.subType = subType;
                return this;
            }

            public Builder setFromUid(long fromUid) {
                this.fromUid = fromUid;
                return this;
            }

            public Builder setGid(long gid) {
                this.gid = gid;
                return this;
            }

            /**
             * Appends: calling it twice keeps both lists, duplicates included. A null collection
             * throws.
             */
            public Builder addAllMemberUids(Collection<Long> uids) {
                memberUids.addAll(uids);
                return this;
            }

            public Builder setCTime(long cTime) {
                this.cTime = cTime;
                return this;
            }

            public Builder setPayload(ByteString payload) {
                // Null becomes empty, keeping the never-null rule of the payload.
                this.payload = payload == null ? ByteString.EMPTY : payload;
                return this;
            }

            public Builder setPayload(String payload) {
                // Encoded as UTF-8; a null text gives empty bytes, not an exception.
                return setPayload(ByteString.copyFromUtf8(payload == null ? "" : payload));
            }

            public Builder setReturnCode(int returnCode) {
                this.returnCode = returnCode;
                return this;
            }

            public Builder setVersion(long version) {
                this.version = version;
                return this;
            }

            public Builder setOwner(long owner) {
                this.owner = owner;
                return this;
            }

            /**
             * The builder can be reused after this; later changes don't reach the built item.
             */
            public SyncItem build() {
                return new SyncItem(this);
            }
        }
    }
}
