/*
 * Keeps one shared entry point to the app's Room database, and nothing works until init has been
 * called. Writes are queued on the networkIO executor, usually inside a transaction, so they
 * return before the database changes. Some reads return Room LiveData straight from a DAO. Others
 * go through an RxJava Observable that queries on the io scheduler and hands the result to a
 * Callback on the main thread. The insert and query methods pick their DAO and entity type from a
 * string name.
 */
package top.torrovio.foundation.datasource.db;

import android.content.Context;

import androidx.lifecycle.LiveData;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import app.util.ToastUtils;

import top.torrovio.foundation.datasource.db.entity.DeviceInfo;
import top.torrovio.foundation.datasource.db.entity.DeviceType;
import top.torrovio.foundation.datasource.db.entity.Inspection;
import top.torrovio.foundation.datasource.db.entity.Maintain;
import top.torrovio.foundation.datasource.db.entity.OfflineTable;
import top.torrovio.foundation.datasource.db.entity.UpdateTable;

/**
 * 项目的数据库的管理类
 *
 */
public class DataRepository {
    /**
     * Set only by init and null before it, so any other method called earlier throws
     * NullPointerException.
     */
    public AppExecutors mExecutors;
    public AppDatabase mDatabase;

    private DataRepository() {

    }

    /**
     * Holder-class singleton: the JVM creates sInstance once, the first time getInstance touches
     * Inner, and class initialisation makes that creation thread-safe.
     */
    public static class Inner {
        public static DataRepository sInstance = new DataRepository();
    }

    public static DataRepository getInstance() {
        return Inner.sInstance;
    }

    public AppExecutors getExecutors() {
        return mExecutors;
    }


    /**
     * Must run once, before any other method, so that mDatabase and mExecutors are set.
     */
    public void init(Context context) {
        mDatabase = AppDatabase.getInstance(context);
        mExecutors = AppDatabase.getAppExecutors();
    }

    public void clear() {
        // clearAllTables empties every table; it runs on the executor, so callers cannot tell when
        // it has finished.
        mExecutors.networkIO().execute(() -> mDatabase.clearAllTables());
    }

    public void deleteOfflineTable(OfflineTable offline) {
        mExecutors.networkIO().execute(() ->
                mDatabase.runInTransaction(() -> mDatabase.mOfflineDao().delete(offline)));
    }

    /**
     * Room runs this LiveData query off the main thread and emits again whenever the update table
     * changes.
     */
    public LiveData<List<UpdateTable>> getAllAsync() {
        return mDatabase.mUpdateDao().queryAllAsync();
    }

    /**
     * The cast to List of the chosen entity is unchecked. A list holding the wrong type fails
     * inside the transaction and ends in the catch below. An unrecognised funName writes nothing.
     */
    public <T> void insertList(String funName, List<T> list) {
        mExecutors.networkIO().execute(() -> {
            try {
                mDatabase.runInTransaction(() -> {
                    if ("updateTables".equals(funName)) {
                        mDatabase.mUpdateDao().insert((List<UpdateTable>) list);
                    } else if ("offlineInspection".equals(funName)) {
                        mDatabase.mOfflineDao().insert((List<OfflineTable>) list);
                    } else if ("device".equals(funName)) {
                        mDatabase.mDeviceDao().insert((List<DeviceInfo>) list);

                    } else if ("devicetype".equals(funName)) {
                        mDatabase.mDeviceTypeDao().insert((List<DeviceType>) list);
                    } else if ("inspection".equals(funName)) {
                        // Clearing and inserting share one transaction, so the list replaces the
                        // whole table; if the insert throws, the clear is rolled back too.
                        mDatabase.mInspectionDao().clean();
                        mDatabase.mInspectionDao().insert((List<Inspection>) list);
                    } else if ("maintain".equals(funName)) {
                        mDatabase.mMaintainDao().clean();
                        mDatabase.mMaintainDao().insert((List<Maintain>) list);
                    }
                });
            } catch (Exception e) {
                // Any failure in the transaction, including a wrong element type, ends here and
                // its message is shown through ToastUtils; the caller is not told.
                ToastUtils.showToast(e.getMessage());

            }
        });
    }

    /**
     * Only "updateTables" and "offlineInspection" are handled; any other name runs an empty
     * transaction.
     */
    public <T> void insertOne(String funName, T t) {
        mExecutors.networkIO().execute(() -> {
            try {
                mDatabase.runInTransaction(() -> {
                    if ("updateTables".equals(funName)) {
                        mDatabase.mUpdateDao().insert((UpdateTable) t);
                    } else if ("offlineInspection".equals(funName)) {
                        mDatabase.mOfflineDao().insert((OfflineTable) t);

                    }
                });
            } catch (Exception e) {
                ToastUtils.showToast(e.getMessage());

            }
        });
    }

    public LiveData<List<OfflineTable>> queryOfflineAll() {
        return mDatabase.mOfflineDao().queryAll();
    }

    public void updateOfflineTable(OfflineTable offline) {
        mExecutors.networkIO().execute(() ->
                mDatabase.runInTransaction(() -> mDatabase.mOfflineDao().update(offline)));
    }

    public void updateTableListStatus(List<UpdateTable> list) {
        mExecutors.networkIO().execute(() ->
                mDatabase.runInTransaction(() -> mDatabase.mUpdateDao().update(list)));
    }

    public void updateTableStatus(UpdateTable table) {
        mExecutors.networkIO().execute(() ->
                mDatabase.runInTransaction(() -> mDatabase.mUpdateDao().update(table)));
    }


    public interface Callback<T> {
        void onSubscribe(Disposable d);

        void onNext(T t);

        void onError(Throwable e);
    }

    /**
     * No scheduler is set, so the query runs on whichever thread subscribes. The Observable emits
     * one list and never completes.
     */
    @SuppressWarnings({"checkstyle:MagicNumber", "checkstyle:NeedBraces"})
    public <T> Observable<T> getObservable() {
        return Observable.create(emitter ->
                emitter.onNext((T) mDatabase.mOfflineDao().queryAllSync()));
    }

    @SuppressWarnings({"checkstyle:MagicNumber", "checkstyle:NeedBraces"})
    public <T> void getObservable(String funName, Object object, Callback<T> callback) {

        // object is the query key. For "checkItemList" and "maintainItemList" it must be an
        // Integer, or the cast throws and the callback receives onError. For "deviceInfo", Integer
        // 5 looks a device up with queryOneById(5), while a String looks it up by qrCode.
        Observable.<T>create(emitter -> {
            Object object2;
            if ("checkItemList".equals(funName)) {
                object2 = mDatabase.mInspectionDao().queryInspectionList((Integer) object);
            } else if ("updateTables".equals(funName)) {
                object2 = mDatabase.mUpdateDao().queryAllSync();
            } else if ("deviceInfo".equals(funName)) {
                if (object instanceof Integer) {
                    object2 = mDatabase.mDeviceDao().queryOneById((int) object);
                } else if (object instanceof String) {
                    object2 = mDatabase.mDeviceDao().queryOne((String) object);
                } else {
                    object2 = null;
                }
            } else if ("offlineInspection".equals(funName)) {
                object2 = mDatabase.mOfflineDao().queryAllSync();
            } else if ("maintainItemList".equals(funName)) {

                object2 = mDatabase.mMaintainDao().queryMaintainList((Integer) object);
            } else object2 = null;
            // RxJava 2 rejects null items, so a null result goes to callback.onError instead of
            // onNext. This happens for an unknown name, a key of another type, or a query that
            // finds no row.
            emitter.onNext((T) object2);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(new Observer<T>() {
                              @Override
                              public void onSubscribe(Disposable d) {
                                  callback.onSubscribe(d);
                              }

                              @Override
                              public void onNext(T t) {
                                  callback.onNext(t);
                              }

                              @Override
                              public void onError(Throwable e) {
                                  callback.onError(e);
                              }

                              // The emitter never signals completion, so this is never reached.
                              @Override
                              public void onComplete() {

                              }
                          });

    }

}
