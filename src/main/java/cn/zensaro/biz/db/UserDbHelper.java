package cn.zensaro.biz.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.jpush.im.android.api.exceptions.JMessageException;
import cn.zensaro.biz.BizConfig;
import cn.zensaro.common.db.TransactionContext;
import cn.zensaro.log.Logger;

import java.util.concurrent.Future;

/** The client's user database: one table of the users it has met, by user id. */
public final class UserDbHelper extends SQLiteOpenHelper {
    private static final String TAG = "UserDbHelper";
    public static final String DATABASE = "im_users.db";
    public static final String TABLE = "users";

    private static UserDbHelper instance;

    /** The context the database was opened with; the client's init with another one opens it anew. */
    private final Context context;

    /** Work done on the user table inside one transaction. */
    public interface UserTransaction {
        Object execInTransaction(TransactionContext context) throws JMessageException;
    }

    private UserDbHelper(Context context) {
        // Version 1. Raising it runs onUpgrade, which drops every stored user.
        super(context, DATABASE, null, 1);
        this.context = context;
    }

    public static synchronized UserDbHelper getInstance() {
        // Reopens when the client's init gave another context. The old helper is closed first so
        // its connection is not left open.
        if (instance == null || instance.context != BizConfig.appContext) {
            if (instance != null) {
                instance.close();
            }
            instance = new UserDbHelper(BizConfig.appContext);
        }
        return instance;
    }

    public static SQLiteDatabase getDatabase() {
        return getInstance().getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " ("
                + UserDao.UID + " INTEGER PRIMARY KEY, "
                + UserDao.USERNAME + " TEXT, "
                + UserDao.APPKEY + " TEXT, "
                + UserDao.NICKNAME + " TEXT, "
                + UserDao.NOTENAME + " TEXT, "
                + UserDao.NOTE_TEXT + " TEXT, "
                + UserDao.SIGNATURE + " TEXT, "
                + UserDao.GENDER + " TEXT, "
                + UserDao.REGION + " TEXT, "
                + UserDao.ADDRESS + " TEXT, "
                + UserDao.BIRTHDAY + " TEXT, "
                + UserDao.AVATAR + " TEXT, "
                + UserDao.EXTRAS + " TEXT, "
                + UserDao.TAGS + " TEXT, "
                + UserDao.STATUS + " INTEGER DEFAULT 0, "
                + UserDao.STAR + " INTEGER DEFAULT 0, "
                + UserDao.BLACKLIST + " INTEGER DEFAULT 0, "
                + UserDao.IS_FRIEND + " INTEGER DEFAULT 0, "
                + UserDao.VERSION + " INTEGER DEFAULT 0, "
                + UserDao.PRIORITY + " INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrades keep no data: the table is dropped and rebuilt empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /** Queues the work in one transaction on the database thread. */
    public static Future<Object> runInTransaction(final UserTransaction transaction) {
        // The database is opened on the calling thread before the work is queued.
        return TransactionContext.submit(getDatabase(), new TransactionContext.Work() {
            @Override
            public Object run(TransactionContext context) throws Exception {
                return transaction.execInTransaction(context);
            }
        });
    }

    /**
     * Updates the rows of the table that match; only the values of the user table's own columns
     * are written. The number of rows changed, 0 when it could not be done.
     */
    public static int update(String table, ContentValues values, String where, String[] whereArgs) {
        ContentValues known = UserDao.knownColumns(values);
        // Only the user table is handled. Another table name, or values with no known column, log
        // a warning and write nothing.
        if (!TABLE.equals(table) || known.size() == 0) {
            Logger.warn(TAG, "nothing to update in table '" + table + "'");
            return 0;
        }
        try {
            // An empty where is passed as null, which updates every row.
            return getDatabase().update(TABLE, known, where == null || where.isEmpty() ? null : where, whereArgs);
        } catch (SQLException e) {
            Logger.warn(TAG, "update failed: " + e.getMessage());
            // SQL errors give 0, the same as when no row matched.
            return 0;
        }
    }
}
