/*
 * Lists offline data packages for the current user and downloads and imports a package when the
 * user taps its row. loadData asks DataRepository for cached "updateTables" rows, and
 * OfflineCallback either shows them or falls back to fetchUpdateTables on the server. initView
 * also observes the table through LiveData, so the adapter is refilled on every later emission. A
 * tap goes through the storage permission request, then downloadAndImport. That method saves the
 * zip, writes each table's JSON into the database and viewModel.offlineParams, and marks the row
 * as done. Every downloaded zip is remembered in zipFiles and deleted on a background executor
 * when the view is destroyed.
 */
package top.torrovio.equipment.subfragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.allen.library.SuperTextView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import com.yanzhenjie.permission.runtime.Permission;
import com.yanzhenjie.permission.runtime.option.RuntimeOption;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.Action;

import io.reactivex.Observable;

import io.reactivex.disposables.CompositeDisposable;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import equipment.api.EquipmentApi;
import app.equipment.callback.OfflineSettingsCallback;
import app.equipment.callback.UpdateTablesCallback;
import app.common.util.AppUtils;
import app.network.callback.FileDownloader;
import app.dialog.MessageDialog;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import app.ui.status.OnStateViewClickListener;
import app.util.ToastUtils;
import app.util.FileUtils;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.equipment.R;
import top.torrovio.equipment.adapter.OfflineAdapter;
import top.torrovio.equipment.databinding.EquipmentDeviceOfflineBinding;
import top.torrovio.equipment.viewmodel.DeviceOfflineViewModel;
import top.torrovio.foundation.datasource.db.DataRepository;
import top.torrovio.foundation.datasource.db.entity.DeviceInfo;
import top.torrovio.foundation.datasource.db.entity.DeviceType;
import top.torrovio.foundation.datasource.db.entity.Inspection;
import top.torrovio.foundation.datasource.db.entity.Maintain;
import top.torrovio.foundation.datasource.db.entity.UpdateTable;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

import me.yokeyword.fragmentation.SupportActivity;

public class DeviceOffline extends BaseSupportFragment<EquipmentDeviceOfflineBinding, DeviceOfflineViewModel> {

    /**
     * Returns the activity field inherited from the base fragment; getActivityForRetry returns the
     * same object.
     */
    public static SupportActivity getActivityForDialog(DeviceOffline fragment) {
        return fragment.activity;
    }

    public static SupportActivity getActivityForRetry(DeviceOffline fragment) {
        return fragment.activity;
    }
    public OfflineAdapter adapter;

    public FileDownloader downloader;

    public EvaluationView statusLayout;

    /**
     * Each downloaded archive is recorded once, so onDestroyView can delete it. The list is read
     * on the network executor after the view is gone.
     */
    public List<File> zipFiles = new ArrayList<>();

    /**
     * Static accessors hand the inherited disposable container and view model to code outside this
     * class.
     */
    public static CompositeDisposable getDisposable(DeviceOffline offline) {
        return offline.compositeDisposable;
    }

    public static DeviceOfflineViewModel getOfflineViewModel(DeviceOffline offline) {
        return offline.viewModel;
    }

    /**
     * The bundle stays empty because this screen needs no arguments.
     */
    public static DeviceOffline newInstance() {
        Bundle bundle = new Bundle();
        DeviceOffline deviceOffline = new DeviceOffline();
        deviceOffline.setArguments(bundle);
        return deviceOffline;
    }

    @Override
    public int getLayoutId() {
        return R.layout.equipment_device_offline;
    }

    @Override
    public DeviceOfflineViewModel createViewModel() {
        return new ViewModelProvider(this).get(DeviceOfflineViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return AppUtils.getStringById(R.string.equipment_offline);
    }

    @Override
    public int getVariableId() {
        return 22;
    }

    /**
     * OfflineCallback shows the cached rows. If the cache is empty or the query fails, it requests
     * them from the server instead.
     */
    @Override
    public void loadData() {
        DataRepository.getInstance().getObservable("updateTables", null, new OfflineCallback(this));
    }

    @Override
    public void initView() {
        adapter = new OfflineAdapter(new ArrayList<>());
        binding.recycleView.setAdapter(adapter);
        binding.recycleView.setHasFixedSize(true);
        downloader = new FileDownloader();
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // Ignores rapid repeat taps, and reacts only to the offline_item child view of a row.
            if (!NoDoubleClickListener.isFastClick() && R.id.offline_item == view.getId()) {
                final UpdateTable updateTable = (UpdateTable) adapter1.getItem(position);
                // 不需要更新
                if (1 == updateTable.getStatus()) {
                    return;
                }
                // 申请读写权限并进行下载
                requestPermissionAndDownload(updateTable, (SuperTextView) view);
            }
        });
        EvaluationView.ListConfigBuilder configBuilder = new EvaluationView
                .ListConfigBuilder(binding.recycleView);
        configBuilder.listener = new OnStateViewClickListener() {
            @Override
            public void onErrorClick(View view) {
                // The error view retries the same cached query as loadData, with a new callback.
                DataRepository.getInstance().getObservable("updateTables", null, new OfflineCallback(DeviceOffline.this));
            }

            @Override
            public void onEmptyClick(View view) {

            }
        };
        statusLayout = configBuilder.build();
        // Bound to this fragment's lifecycle. Each emission replaces the whole adapter list with
        // the rows that belong to the current user.
        DataRepository.getInstance().getAllAsync().observe(this, new Observer<List<UpdateTable>>() {
            @Override
            public void onChanged(List<UpdateTable> updateTables) {
                // 判断是否有效
                if (!created) {
                    return;
                }
                // An empty or null table only shows a toast and leaves the current list on screen.
                if (updateTables == null || updateTables.size() == 0) {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.equipment_offline_least));
                } else {
                    adapter.setNewData(filterByUser(updateTables));
                }
            }
        });
    }

    /**
     * Uses AndPermission to request the storage group. On grant the button shows its loading text
     * and the download starts. On denial, onPermissionDenied decides between a settings dialog and
     * closing the screen.
     */
    public final void requestPermissionAndDownload(UpdateTable updateTable, SuperTextView textView) {
        RuntimeOption runtimeOption = AndPermission.with(this).runtime();
        String[] permissionGroup = Permission.Group.STORAGE;
        PermissionRequest permissionRequest = runtimeOption.permission(permissionGroup);
        // Runs only after the storage permissions are granted, because the download
        // writes to external storage.
        Action<List<String>> grantedAction = result -> {
            textView.r(AppUtils.getStringById(R.string.equipment_offline_loading_text));
            downloadAndImport(updateTable, textView);
        };
        permissionRequest.onGranted(grantedAction);
        permissionRequest.onDenied(this::onPermissionDenied);
        permissionRequest.start();
    }

    /**
     * Downloads the package to the external storage root, then imports it inside onSuccess. The
     * listener callbacks change views only through runOnUiThread.
     */
    public final void downloadAndImport(UpdateTable updateTable, SuperTextView textView) {
        String url = updateTable.getUrl();
        // 取链接最后一段作为文件名
        int lastIndexOf = url.lastIndexOf("/");
        String fileName;
        // For a URL ending in "files/pkg.zip" the name is "pkg.zip". A URL with no slash is used
        // whole as the file name.
        if (-1 != lastIndexOf) {
            fileName = url.substring(lastIndexOf + 1);
        } else {
            fileName = url;
        }
        downloader.download(url, "" + Environment.getExternalStorageDirectory().getAbsolutePath(), fileName, new FileDownloader.DownloadListener() {
            @Override
            public void onProgress(int progress) {
                // The progress value is not shown. Each progress event only sets the loading text
                // again.
                activity.runOnUiThread(() -> textView.r(AppUtils.getStringById(R.string.equipment_offline_loading_text)));
            }

            @Override
            public void onError(Exception e) {
                activity.runOnUiThread(() -> {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_offline_download_tips));
                    textView.r(AppUtils.getStringById(R.string.equipment_offline_download_text));
                });
            }

            @Override
            public void onSuccess(File file) {
                // 下载成功立即显示已下载
                activity.runOnUiThread(() -> textView.r(AppUtils.getStringById(R.string.equipment_offline_download_ok_text)));
                // File equality is by path, so downloading the same name again does not add a
                // second entry.
                if (!zipFiles.contains(file)) {
                    zipFiles.add(file);
                }
                InputStreamReader isr = null;
                BufferedReader in = null;
                try {
                    // Reads every entry in the archive. Each line of an entry is treated as one
                    // complete JSON array for a single table.
                    ZipFile zis = new ZipFile(file);
                    Enumeration<? extends ZipEntry> entries = zis.entries();
                    while (entries.hasMoreElements()) {
                        ZipEntry entry = entries.nextElement();
                        isr = new InputStreamReader(zis.getInputStream(entry));
                        in = new BufferedReader(isr);
                        String line = null;
                        while ((line = in.readLine()) != null) {
                            String[] split = {};
                            // Only entries exactly one folder deep are imported, split on "/" or
                            // on a backslash. For example, "data/device.json" splits into two
                            // parts and gives table "device". A top-level "device.json" leaves
                            // split empty and is skipped. A slash at index 0 is not counted.
                            if (entry.getName().indexOf("/") > 0) {
                                split = entry.getName().split("/");
                            } else if (entry.getName().indexOf("\\\\") > 0 || entry.getName().indexOf("\\") > 0) {
                                split = entry.getName().split("\\\\");
                            }
                            if (2 == split.length) {
                                // Cuts the name at its last dot. A name with no dot makes
                                // substring throw, which falls into the catch below and restores
                                // the download button.
                                String tableName = split[1].substring(0, split[1].lastIndexOf("."));
                                // Stores the raw JSON line under its table name. A later line for
                                // the same table replaces it. If the LiveData holds no map,
                                // requireNonNull throws and the import stops in the catch.
                                Objects.requireNonNull(viewModel.offlineParams.getValue()).put(tableName, line);
                                // Only device, devicetype, inspection and maintain are written to
                                // the database. Other tables are kept only in offlineParams.
                                if ("device".equals(tableName)) {
                                    List<DeviceInfo> deviceInfoList = parseJsonList(line, DeviceInfo.class);
                                    DataRepository.getInstance().insertList("device", deviceInfoList);
                                } else if ("devicetype".equals(tableName)) {
                                    List<DeviceType> deviceTypeList = parseJsonList(line, DeviceType.class);
                                    DataRepository.getInstance().insertList("devicetype", deviceTypeList);
                                } else if ("inspection".equals(tableName)) {
                                    List<Inspection> inspectionList = parseJsonList(line, Inspection.class);
                                    DataRepository.getInstance().insertList("inspection", inspectionList);
                                } else if ("maintain".equals(tableName)) {
                                    List<Maintain> maintainList = parseJsonList(line, Maintain.class);
                                    DataRepository.getInstance().insertList("maintain", maintainList);
                                }
                            }
                        }
                        // Closes this entry's reader before the next entry opens a new one. The
                        // finally block closes only the last reader.
                        in.close();
                    }
                    // The package is marked as downloaded only once its contents are imported. A
                    // zip that fails to parse keeps its status, so it can be downloaded again.
                    updateTable.setStatus(1);
                    updateTable.setIsNeedUpdate(false);
                    // Persists the new status, so the row is skipped by the tap handler from now
                    // on.
                    DataRepository.getInstance().updateTableStatus(updateTable);
                } catch (Exception e) {
                    // 解析失败时恢复下载按钮，可重新下载
                    activity.runOnUiThread(() -> textView.r(AppUtils.getStringById(R.string.equipment_offline_download_text)));
                } finally {
                    try {
                        if (isr != null) {
                            isr.close();
                        }
                        if (in != null) {
                            in.close();
                        }
                    } catch (IOException ioException) {
                    }
                }
            }
        });
    }

    /**
     * Keeps the rows whose getUserId matches the view model's userId value, in their original
     * order. An empty input gives an empty list.
     */
    public final List<UpdateTable> filterByUser(List<UpdateTable> array) {
        ArrayList<UpdateTable> tempArray = new ArrayList<>();
        for (UpdateTable updateTable : array) {
            if (updateTable.getUserId() == viewModel.userId.getValue()) {
                tempArray.add(updateTable);
            }
        }
        return tempArray;
    }

    /**
     * Posts {"ids":""} as a JSON body to uploadOffline. UpdateTablesCallback handles the response,
     * and its disposable comes from the fragment's requestHelper.
     */
    public static void fetchUpdateTables(DeviceOffline offline) {
        Map<String, String> map = new HashMap<>();
        map.put("ids", "");
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        Observable<ResponseBean<List<UpdateTable>>> call = offline.requestHelper
                .createApi(EquipmentApi.class)
                .uploadOffline(body);
        UpdateTablesCallback callback = new UpdateTablesCallback(offline);
        offline.requestHelper.requestWithCallback(call, callback, false);
    }

    /**
     * The string must be a JSON array. Otherwise getAsJsonArray throws, which in onSuccess aborts
     * the import. Each element becomes one cls instance through Gson.
     */
    public <T> List<T> parseJsonList(String jsonString, Class<T> cls) {
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();
        JsonArray array = new JsonParser().parse(jsonString).getAsJsonArray();
        for (final JsonElement elem : array) {
            list.add(gson.fromJson(elem, cls));
        }
        return list;
    }

    /**
     * Below API 23, or when Android will not show a rationale for a storage permission (as after
     * "don't ask again"), the denial is treated as permanent. In that case a dialog offers the
     * settings screen through OfflineSettingsCallback. Otherwise the activity is finished and an
     * "authorization failed" toast is shown.
     */
    public void onPermissionDenied(List<String> permissions) {
        boolean alwaysDenied = false;
        for (String permission : Permission.Group.STORAGE) {
            // The loop stops at the first permission that meets either condition.
            if (Build.VERSION.SDK_INT < 23 || !shouldShowRequestPermissionRationale(permission)) {
                alwaysDenied = true;
                break;
            }
        }
        if (alwaysDenied) {
            // 帮助用户打开设置界面
            MessageDialog dialog = new MessageDialog(activity);
            // The text warns that some features will not work without the permission. The buttons
            // read "go to settings" and "think again".
            dialog.contentView.setText("没有权限该应用某些功能将不能正常使用，请三思！！！");
            dialog.setLeftText("去设置");
            dialog.setRightText("再想想");
            dialog.listener = new OfflineSettingsCallback(this);
            dialog.show();
        } else {
            activity.finish();
            ToastUtils.showToast("授权失败");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Deletion runs on the repository's network executor, so file I/O stays off the main
        // thread.
        DataRepository.getInstance().getExecutors().networkIO().execute(() -> {
            for (File file : zipFiles) {
                FileUtils.deleteRecursively(file);
            }
        });
    }
}
