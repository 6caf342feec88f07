package cn.zensaro.biz.httptask.task;

import cn.zensaro.biz.model.UserEntry;

import com.google.gson.annotations.Expose;

/** The JSON bodies the IM server sends in its events and answers, as gson reads them. */
public final class JsonModels {
    private JsonModels() {
    }

    /** A group info change: what changed (type) and its new value (result). */
    public static final class UpdateEntity {
        public int type;
        public String result;

        public enum Type {
            group_type_changed(1),
            group_max_member_count_changed(2);

            private final int value;

            Type(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }

            /** The type with this value, or null. */
            public static Type getTypeFromValue(int value) {
                for (Type type : values()) {
                    if (type.value == value) {
                        return type;
                    }
                }
                return null;
            }
        }

        @Override
        public String toString() {
            return "UpdateEntity{type=" + type + ", result=" + result + "}";
        }
    }

    /** A friend's note name and note text as the contact sync carries them. */
    public static final class ContactInfoEntity {
        @Expose
        public String memo_name;
        @Expose
        public String memo_others;
    }

    /** One entry of the black list: the user and when it was put there. */
    public static final class BlacklistEntity {
        public long ctime;
        public UserEntry userInfo;
    }

    /** The body of a group owner change. */
    public static final class NewOwnerDescription {
        /**
         * Long rather than long, so a missing new_owner reads as null instead of 0.
         */
        public Long new_owner;
    }

    /** The body of a nickname change. */
    public static final class NicknameDescription {
        public String nickname;
    }
}
