/*
 * Wraps the photo album DAO. Each operation comes in two forms: a plain method that runs on the
 * caller's thread, and an Async method that runs on the networkIO executor and then calls
 * MainThreadCallback through the mainThread executor. A lazily created shared instance, guarded by
 * double-checked locking, holds the database and the executors.
 */
package top.torrovio.foundation.datasource.db;

import android.content.Context;

import java.util.List;

import top.torrovio.foundation.datasource.db.entity.garderix.PhotoAlbumTable;

/**
 * 自定义数据库连接管理器.
 *
 */
public class GardeRixDBMgr {
    public static GardeRixDBMgr sInstance;
    public AppExecutors mExecutors;
    public AppDatabase mDatabase;

    public GardeRixDBMgr(Context context) {
        mDatabase = AppDatabase.getInstance(context);
        mExecutors = AppDatabase.getAppExecutors();
    }

    /**
     * The context is used only when the instance is first created; on later calls it is ignored.
     */
    public static GardeRixDBMgr getInstance(Context context) {
        if (null == sInstance) {
            synchronized (AppDatabase.class) {
                if (null == sInstance) {
                    sInstance = new GardeRixDBMgr(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Takes two steps: it loads the row for this date, then deletes that entity by its key.
     */
    public void deleteByDate(String date) {
        PhotoAlbumTable table = queryByDate(date);
        mDatabase.mPhotoAlbumDao().delete(table);
    }

    /**
     * The callback receives the row as it was read before being deleted.
     */
    public void deleteByDateAsync(String date, MainThreadCallback<PhotoAlbumTable> callback) {
        mExecutors.networkIO().execute(() -> {
            PhotoAlbumTable table = mDatabase.mPhotoAlbumDao().queryByDate(date);
            mDatabase.mPhotoAlbumDao().delete(table);
            mExecutors.mainThread().execute(() -> callback.onNext(table));
        });
    }

    /**
     * 插入相册表.
     *
     * @param table 相册表
     */
    public void insert(PhotoAlbumTable table) {
        mDatabase.mPhotoAlbumDao().insert(table);
    }

    /**
     * 插入相册表.
     *
     * @param table 相册表
     */
    public void insertAsync(PhotoAlbumTable table, MainThreadCallback<PhotoAlbumTable> callback) {
        // The insert finishes before the callback is posted, so onNext sees the table after it has
        // been stored.
        mExecutors.networkIO().execute(() -> {
            mDatabase.mPhotoAlbumDao().insert(table);
            mExecutors.mainThread().execute(() -> callback.onNext(table));
        });
    }

    /**
     * 查询所有相册.
     *
     * @return List
     */
    public List<PhotoAlbumTable> queryAll() {
        return mDatabase.mPhotoAlbumDao().queryAll();
    }

    /**
     * The list is read on the worker thread and only handed to the callback on the main executor.
     */
    public void queryAllAsync(MainThreadCallback<List<PhotoAlbumTable>> callback) {
        mExecutors.networkIO().execute(() -> {
            List<PhotoAlbumTable> list = mDatabase.mPhotoAlbumDao().queryAll();
            mExecutors.mainThread().execute(() -> callback.onNext(list));
        });
    }

    /**
     * 通过日期进行查询.
     *
     * @param date 日期
     * @return PhotoAlbumTable
     */
    public PhotoAlbumTable queryByDate(String date) {
        return mDatabase.mPhotoAlbumDao().queryByDate(date);
    }

    public void queryByDateAsync(String date, MainThreadCallback<PhotoAlbumTable> callback) {
        mExecutors.networkIO().execute(() -> {
            PhotoAlbumTable table = mDatabase.mPhotoAlbumDao().queryByDate(date);
            mExecutors.mainThread().execute(() -> callback.onNext(table));
        });
    }

    public void update(PhotoAlbumTable table) {
        mDatabase.mPhotoAlbumDao().update(table);
    }

    /**
     * The callback gets back the same object that was passed in, once the update has run.
     */
    public void updateAsync(PhotoAlbumTable table, MainThreadCallback<PhotoAlbumTable> callback) {
        mExecutors.networkIO().execute(() -> {
            mDatabase.mPhotoAlbumDao().update(table);
            mExecutors.mainThread().execute(() -> callback.onNext(table));
        });
    }

    /**
     * Has a single method, and the Async methods always call it through the mainThread executor.
     */
    public interface MainThreadCallback<T> {
        void onNext(T t);
    }

}
