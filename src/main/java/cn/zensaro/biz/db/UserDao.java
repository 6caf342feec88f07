package cn.zensaro.biz.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import cn.jpush.im.android.api.model.UserInfo;
import cn.zensaro.biz.model.UserEntry;
import cn.zensaro.image.storage.JsonUtil;
import cn.zensaro.log.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Reads and writes the users of the client's user table (see {@link UserDbHelper}). */
public final class UserDao {
    private static final String TAG = "UserDao";

    public static final String UID = "uid";
    public static final String USERNAME = "username";
    public static final String APPKEY = "appkey";
    public static final String NICKNAME = "nickname";
    public static final String NOTENAME = "notename";
    public static final String NOTE_TEXT = "note_text";
    public static final String SIGNATURE = "signature";
    public static final String GENDER = "gender";
    public static final String REGION = "region";
    public static final String ADDRESS = "address";
    public static final String BIRTHDAY = "birthday";
    public static final String AVATAR = "avatar";
    public static final String EXTRAS = "extras";
    public static final String TAGS = "tags";
    public static final String STATUS = "status";
    public static final String STAR = "star";
    public static final String BLACKLIST = "blacklist";
    public static final String IS_FRIEND = "is_friend";
    public static final String VERSION = "version";
    public static final String PRIORITY = "priority";

    /**
     * The allow-list for knownColumns. A column added in onCreate must be added here too, or
     * update() drops its values.
     */
    private static final Set<String> COLUMNS = new HashSet<>(Arrays.asList(UID, USERNAME, APPKEY, NICKNAME,
            NOTENAME, NOTE_TEXT, SIGNATURE, GENDER, REGION, ADDRESS, BIRTHDAY, AVATAR, EXTRAS, TAGS, STATUS, STAR,
            BLACKLIST, IS_FRIEND, VERSION, PRIORITY));

    private UserDao() {
    }

    /** The values whose keys are columns of the user table. */
    static ContentValues knownColumns(ContentValues values) {
        ContentValues known = new ContentValues();
        for (String key : values.keySet()) {
            if (COLUMNS.contains(key)) {
                Object value = values.get(key);
                // Every value is kept as text (1 becomes "1"); SQLite turns numeric text back into
                // integers in INTEGER columns. Null stays null.
                known.put(key, value == null ? null : String.valueOf(value));
            }
        }
        return known;
    }

    private static SQLiteDatabase db() {
        return UserDbHelper.getDatabase();
    }

    /**
     * Matches on name only, across app keys. Whichever row the query returns first wins; 0 when
     * none matches.
     */
    public static long queryUserId(SQLiteDatabase database, String name) {
        Cursor cursor = database.query(UserDbHelper.TABLE, new String[]{UID}, USERNAME + "=?", new String[]{name},
                null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
        }
    }

    public static long queryUserIdByName(String userName, String appKey) {
        Cursor cursor = db().query(UserDbHelper.TABLE, new String[]{UID}, USERNAME + "=? AND " + APPKEY + "=?",
                new String[]{userName, appKey == null ? "" : appKey}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
        }
    }

    private static String queryText(long userId, String column) {
        Cursor cursor = db().query(UserDbHelper.TABLE, new String[]{column}, UID + "=?",
                new String[]{String.valueOf(userId)}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    private static int queryInt(long userId, String column) {
        String value = queryText(userId, column);
        // A missing user or a NULL column reads 0. Text that is not a number throws
        // NumberFormatException.
        return value == null ? 0 : Integer.parseInt(value);
    }

    public static int getUserStatus(long userId) {
        return queryInt(userId, STATUS);
    }

    public static int getUserVersion(long userId) {
        return queryInt(userId, VERSION);
    }

    public static int getUserPriority(long userId) {
        return queryInt(userId, PRIORITY);
    }

    public static String getUserAvatarPath(long userId) {
        return queryText(userId, AVATAR);
    }

    /** The note name, else the nickname, else the user name; null for an unknown user. */
    public static String getUserDisplayName(long userId) {
        UserEntry user = queryUser(userId);
        return user == null ? null : user.resolveDisplayName(true);
    }

    /** The user's tags (kept comma separated); none for an unknown user. */
    public static String[] getUserTags(long userId) {
        String tags = queryText(userId, TAGS);
        // split drops trailing empty entries but keeps inner ones: "a,,b," gives "a", "", "b".
        return tags == null || tags.isEmpty() ? new String[0] : tags.split(",");
    }

    public static UserEntry queryUser(long userId) {
        Cursor cursor = db().query(UserDbHelper.TABLE, null, UID + "=?", new String[]{String.valueOf(userId)},
                null, null, null);
        try {
            return cursor.moveToFirst() ? read(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    /** Fills the map's values with the users of its keys that the table holds. */
    public static void queryUsers(Map<Long, UserEntry> users) {
        for (Map.Entry<Long, UserEntry> entry : users.entrySet()) {
            // One query per key. Keys the table lacks get null as their value.
            entry.setValue(queryUser(entry.getKey()));
        }
    }

    public static List<UserInfo> getAllUsers() {
        List<UserInfo> users = new ArrayList<>();
        // Ordered by user id.
        Cursor cursor = db().query(UserDbHelper.TABLE, null, null, null, null, null, UID);
        try {
            while (cursor.moveToNext()) {
                users.add(read(cursor));
            }
        } finally {
            cursor.close();
        }
        return users;
    }

    private static UserEntry read(Cursor cursor) {
        UserEntry user = new UserEntry(cursor.getLong(cursor.getColumnIndexOrThrow(UID)),
                text(cursor, USERNAME), text(cursor, NICKNAME), text(cursor, APPKEY));
        user.setNotename(text(cursor, NOTENAME));
        user.setNoteText(text(cursor, NOTE_TEXT));
        user.setSignature(text(cursor, SIGNATURE));
        String gender = text(cursor, GENDER);
        // Gender is kept as the enum's ordinal in text (see updateUser). A NULL column passes null
        // to Gender.get.
        user.setGender(UserInfo.Gender.get(gender == null ? null : Integer.valueOf(gender)));
        user.setRegion(text(cursor, REGION));
        user.setAddress(text(cursor, ADDRESS));
        user.setBirthday(text(cursor, BIRTHDAY));
        user.setAvatarPath(text(cursor, AVATAR));
        user.setExtras(text(cursor, EXTRAS));
        user.setStatus(number(cursor, STATUS));
        user.setStarred(number(cursor, STAR));
        user.setBlocked(number(cursor, BLACKLIST));
        // Only 1 counts as a contact.
        user.setContact(number(cursor, IS_FRIEND) == 1);
        return user;
    }

    private static String text(Cursor cursor, String column) {
        // getColumnIndexOrThrow throws if the query lacked the column, so read() needs every
        // column selected.
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    private static int number(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    /** Writes the values to the user's row; values for columns the table lacks are left out. */
    public static void updateById(ContentValues values, long userId) {
        // UserDbHelper.update keeps only known columns and returns 0 on failure; the row count is
        // dropped here.
        UserDbHelper.update(UserDbHelper.TABLE, values, UID + "=?", new String[]{String.valueOf(userId)});
    }

    public static void updateByIds(Collection<Long> userIds, ContentValues values) {
        for (Long userId : userIds) {
            updateById(values, userId);
        }
    }

    public static void saveUser(UserEntry user) {
        // Saves the profile only and adds the row if missing. The contact, blacklist and star
        // columns keep their stored values.
        updateUser(user, true, false, false, false);
    }

    public static void saveUsers(List<UserEntry> users, boolean insertMissing, boolean withContact,
                                 boolean withBlocked, boolean withStarred) {
        for (UserEntry user : users) {
            updateUser(user, insertMissing, withContact, withBlocked, withStarred);
        }
    }

    /**
     * Writes the user's profile (and, when asked, the contact notes, black list and no-disturb
     * flags) to its row; a user the table lacks is added when insertMissing is set. Whether a row
     * was written.
     */
    public static boolean updateUser(UserEntry user, boolean insertMissing, boolean withContact,
                                     boolean withBlocked, boolean withStarred) {
        ContentValues values = new ContentValues();
        values.put(USERNAME, user.getUserName());
        // The app key is stored as empty rather than NULL, so queryUserIdByName's equality match
        // finds it.
        values.put(APPKEY, user.getAppKey() == null ? "" : user.getAppKey());
        values.put(NICKNAME, user.getNickname());
        values.put(SIGNATURE, user.getSignature());
        // Stored as the ordinal, the form read() turns back through Gender.get.
        values.put(GENDER, String.valueOf(user.getGender().ordinal()));
        values.put(REGION, user.getRegion());
        values.put(ADDRESS, user.getAddress());
        values.put(BIRTHDAY, user.getBirthday());
        values.put(EXTRAS, JsonUtil.toJson(user.getExtras()));
        // A null avatar path leaves the stored path in place instead of clearing it.
        if (user.getAvatarPath() != null) {
            values.put(AVATAR, user.getAvatarPath());
        }
        if (withContact) {
            values.put(IS_FRIEND, user.isContact() ? 1 : 0);
            values.put(NOTENAME, user.getNotename());
            values.put(NOTE_TEXT, user.getNoteText());
        }
        if (withBlocked) {
            values.put(BLACKLIST, user.getBlocked());
        }
        if (withStarred) {
            values.put(STAR, user.getStarred());
        }
        try {
            SQLiteDatabase database = db();
            int rows = database.update(UserDbHelper.TABLE, values, UID + "=?",
                    new String[]{String.valueOf(user.getUserID())});
            // Update first and insert only when no row matched. UID is added just for the insert,
            // since the where clause covers it on update.
            if (rows == 0 && insertMissing) {
                values.put(UID, user.getUserID());
                // insert returns -1 when the row could not be added.
                return database.insert(UserDbHelper.TABLE, null, values) != -1;
            }
            return rows > 0;
        } catch (SQLException e) {
            Logger.warn(TAG, "saving user " + user.getUserID() + " failed: " + e.getMessage());
            return false;
        }
    }
}
