package cn.zensaro.biz.model;

import cn.jpush.im.android.api.model.UserInfo;

/** A user as the IM client keeps it: the server's user id, name, nickname and app key. */
public class UserEntry extends UserInfo {

    public UserEntry(long userId, String userName, String nickname, String appKey) {
        this.userID = userId;
        this.userName = userName;
        this.nickname = nickname;
        this.appKey = appKey;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /** The local path of the user's avatar, once downloaded. */
    protected String avatarPath;
    protected int status;
    /** The no-disturb flag (1 set). */
    protected int starred;
    /** 1 when the user is on the black list. */
    protected int blocked;
    /** Whether the user is a friend (a contact). */
    protected boolean contact;

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStarred() {
        return starred;
    }

    public void setStarred(int starred) {
        this.starred = starred;
    }

    public int getBlocked() {
        return blocked;
    }

    public void setBlocked(int blocked) {
        this.blocked = blocked;
    }

    public boolean isContact() {
        return contact;
    }

    public void setContact(boolean contact) {
        this.contact = contact;
    }

    public void setUserExtras(java.util.Map<String, String> userExtras) {
        // Clears before copying, so the caller must not pass this entry's own extras map; copyFrom
        // hands over a copy for that reason.
        extras.clear();
        if (userExtras != null) {
            extras.putAll(userExtras);
        }
    }

    /** Takes the extras from their JSON text (an object of strings); blank clears them. */
    public void setExtras(String json) {
        // Null or blank text clears the extras instead of parsing.
        java.util.Map<String, String> parsed = json == null || json.trim().isEmpty() ? null
                : cn.zensaro.image.storage.JsonUtil.parseStringMap(json);
        setUserExtras(parsed);
    }

    /** The note name when asked for and set, else the nickname, else the user name. */
    public String resolveDisplayName(boolean withNotename) {
        if (withNotename && notename != null && !notename.isEmpty()) {
            return notename;
        }
        return getDisplayName();
    }

    /**
     * Takes the other entry's profile (nickname, signature, gender, region, address, birthday,
     * avatar, extras) and, when asked, its contact notes, black list and no-disturb flags.
     */
    public void copyFrom(UserEntry other, boolean withContact, boolean withBlocked, boolean withStarred) {
        nickname = other.nickname;
        signature = other.signature;
        gender = other.gender;
        region = other.region;
        address = other.address;
        birthday = other.birthday;
        // A missing avatar path on the other entry keeps this one's downloaded path.
        if (other.avatarPath != null) {
            avatarPath = other.avatarPath;
        }
        // The copy keeps extras intact when other is this entry, since setUserExtras clears first.
        setUserExtras(new java.util.HashMap<>(other.extras));
        // Contact, black list and no-disturb values change only when asked, so a profile refresh
        // keeps local choices.
        if (withContact) {
            contact = other.contact;
            notename = other.notename;
            noteText = other.noteText;
        }
        if (withBlocked) {
            blocked = other.blocked;
        }
        if (withStarred) {
            starred = other.starred;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is by user id only, so all entries made with id 0, such as senders built from
        // server events, are equal.
        return obj instanceof UserEntry && ((UserEntry) obj).userID == userID;
    }

    @Override
    public int hashCode() {
        // Folds the high half into the low, matching Long.hashCode; id 5 gives 5.
        return (int) (userID ^ (userID >>> 32));
    }
}
