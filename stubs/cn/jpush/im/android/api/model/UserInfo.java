// Stand-in for the JMessage client API (cn.jpush.im.android.api.model.UserInfo): a user of the
// local IM stand-in. Its data lives in the fields below; the client's own user entries extend it.
package cn.jpush.im.android.api.model;

import java.util.HashMap;
import java.util.Map;

public abstract class UserInfo {
    protected long userID;
    protected String userName;
    protected String nickname;
    protected String appKey;
    protected String notename;
    protected String noteText;
    protected String signature;
    protected String region;
    protected String address;
    protected String birthday;
    protected Gender gender = Gender.unknown;
    protected Map<String, String> extras = new HashMap<>();

    /** A user's gender; stored by its ordinal. */
    public enum Gender {
        unknown, male, female;

        /** The gender of this ordinal, unknown for none or an unknown one. */
        public static Gender get(Integer ordinal) {
            if (ordinal == null || ordinal < 0 || ordinal >= values().length) {
                return unknown;
            }
            return values()[ordinal];
        }
    }

    /** The fields of a user's profile the user may change. */
    public enum Field {
        nickname, birthday, signature, gender, region, address, extras
    }

    public long getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAppKey() {
        return appKey;
    }

    /** The nickname where one is set, else the user name. */
    public String getDisplayName() {
        return nickname == null || nickname.isEmpty() ? userName : nickname;
    }

    public String getNotename() {
        return notename;
    }

    public void setNotename(String notename) {
        this.notename = notename;
    }

    public String getNoteText() {
        return noteText;
    }

    public void setNoteText(String noteText) {
        this.noteText = noteText;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Map<String, String> getExtras() {
        return extras;
    }
}
