package top.torrovio.foundation.datasource.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import top.torrovio.foundation.datasource.db.dao.DeviceDao;
import top.torrovio.foundation.datasource.db.dao.DeviceTypeDao;
import top.torrovio.foundation.datasource.db.dao.InspectionDao;
import top.torrovio.foundation.datasource.db.dao.MaintainDao;
import top.torrovio.foundation.datasource.db.dao.OfflineDao;
import top.torrovio.foundation.datasource.db.dao.UpdateDao;
import top.torrovio.foundation.datasource.db.dao.garderix.PhotoAlbumDao;
import top.torrovio.foundation.datasource.db.entity.DeviceInfo;
import top.torrovio.foundation.datasource.db.entity.DeviceType;
import top.torrovio.foundation.datasource.db.entity.Inspection;
import top.torrovio.foundation.datasource.db.entity.Maintain;
import top.torrovio.foundation.datasource.db.entity.OfflineTable;
import top.torrovio.foundation.datasource.db.entity.UpdateTable;
import top.torrovio.foundation.datasource.db.entity.garderix.PhotoAlbumTable;

/**
 * The app's Room database (schema version 6); Room's generated AppDatabase_Impl is its one
 * implementation.
 */
@Database(entities = {DeviceInfo.class, UpdateTable.class, Inspection.class, Maintain.class,
        DeviceType.class, OfflineTable.class, PhotoAlbumTable.class}, version = 6, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public static final String DATABASE_NAME = "app_database.db";

    public static volatile AppDatabase sInstance;
    public static volatile AppExecutors sAppExecutors;

    public abstract DeviceDao mDeviceDao();

    public abstract DeviceTypeDao mDeviceTypeDao();

    public abstract InspectionDao mInspectionDao();

    public abstract MaintainDao mMaintainDao();

    public abstract OfflineDao mOfflineDao();

    public abstract PhotoAlbumDao mPhotoAlbumDao();

    public abstract UpdateDao mUpdateDao();

    public static AppDatabase getInstance(Context context) {
        // The volatile field plus a second check inside the lock keeps two threads from building
        // two databases.
        if (sInstance == null) {
            synchronized (AppDatabase.class) {
                if (sInstance == null) {
                    // The application context keeps the database from holding an activity. Raising
                    // version without a Migration drops and recreates every table, losing all
                    // stored rows, offline data included.
                    sInstance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return sInstance;
    }

    // The same locking gives the whole app one AppExecutors, and so one shared three-thread pool.
    public static AppExecutors getAppExecutors() {
        if (sAppExecutors == null) {
            synchronized (AppDatabase.class) {
                if (sAppExecutors == null) {
                    sAppExecutors = new AppExecutors();
                }
            }
        }
        return sAppExecutors;
    }
}
