/*
 * Shows records saved offline in the local store and uploads them, either one at a time or as a
 * batch, behind a progress dialog. loadData and refreshList fill the adapter and
 * viewModel.pendingTables in the same order, so adapter positions also index the pending list.
 * startUpload starts one OfflineUploadTask per record on a timer. Results arrive as record ids
 * posted to viewModel.totalCount (uploadTable posts them for failures), and the observer
 * onUploadProgress collects them in uploadResults. When every record has answered, failures stay
 * stored and listed, successes lose their database rows and photo files, a toast shows both
 * counts, and clearSelection resets the shared state.
 */
package top.torrovio.equipment.subfragment;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.equipment.callback.OfflineUploadCallback;
import app.network.callback.OfflineUploadObserver;
import app.network.callback.UploadCallback;
import app.util.FileUtils;
import app.util.ToastUtils;
import app.dialog.UploadDialog;
import app.ui.click.NoDoubleClickListener;
import app.common.util.AppUtils;

import com.google.gson.Gson;

import equipment.api.EquipmentApi;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.equipment.R;
import top.torrovio.equipment.adapter.OfflineUploadAdapter;
import top.torrovio.equipment.databinding.EquipmentOfflineUploadBinding;
import top.torrovio.equipment.entity.OfflineUploadEntity;
import top.torrovio.equipment.viewmodel.OfflineUploadViewModel;
import top.torrovio.foundation.constants.Constants;
import top.torrovio.foundation.datasource.db.DataRepository;
import top.torrovio.foundation.datasource.db.entity.OfflineTable;

public class OfflineUpload extends BaseSupportFragment<EquipmentOfflineUploadBinding, OfflineUploadViewModel> {

    /**
     * Photo files per record id. They are deleted only for records that uploaded successfully, and
     * clearSelection empties the array.
     */
    public SparseArray<List<File>> filesById = new SparseArray<>();
    /**
     * Failed records keyed by id. Its size is the failure count shown in the final toast.
     */
    public SparseArray<OfflineTable> tablesById = new SparseArray<>();
    /**
     * One entry per record that has answered: the record itself on success, null on failure. Its
     * size drives the progress bar.
     */
    public HashMap<Integer, OfflineTable> uploadResults = new HashMap<>();
    public HashMap<Integer, String> labelsById = new HashMap<>();
    public OfflineUploadAdapter adapter;
    /**
     * When true, onUploadProgress measures progress against selectedTables instead of the whole
     * pending list.
     */
    public boolean singleUpload = false;
    /**
     * The records of the current single upload. clearSelection empties it.
     */
    public List<OfflineTable> selectedTables = new ArrayList<>();
    public UploadDialog progressDialog;

    public static OfflineUpload newInstance() {
        Bundle args = new Bundle();
        OfflineUpload fragment = new OfflineUpload();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.equipment_offline_upload;
    }

    @Override
    public OfflineUploadViewModel createViewModel() {
        return new ViewModelProvider(this).get(OfflineUploadViewModel.class);
    }

    @Override
    public void loadData() {
        // Reads the stored records under the offlineInspection key. The subscription is added to
        // compositeDisposable along with the fragment's other subscriptions.
        DataRepository.getInstance().getObservable("offlineInspection", null, new DataRepository.Callback() {
                @Override
                public void onSubscribe(Disposable d) {
                    compositeDisposable.add(d);
                }

                @Override
                public void onNext(Object data) {
                    // The result arrives as an untyped List and is passed on as a list of
                    // OfflineTable.
                    refreshList((List) data);
                }

                @Override
                public void onError(Throwable e) {
                    // A read error shows the same empty state as an empty store.
                    refreshList(null);
                }
            });
    }

    @Override
    public void initView() {
        setSwipeBackEnable(false);

        progressDialog = new UploadDialog(context);
        // Starts empty. refreshList supplies the rows once the store answers.
        adapter = new OfflineUploadAdapter(Collections.emptyList());

        binding.recycleView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                // Tapping a row uploads only that record. The position indexes the pending list
                // because refreshList builds rows and pending list in the same order.
                if (R.id.plan_root == view.getId()) {
                    selectedTables.clear();
                    singleUpload = true;
                    selectedTables.add(viewModel.getPendingTables().get(position));
                    startUpload(selectedTables);
                } else if (R.id.delete == view.getId()) {
                    // Finds the stored record by id rather than by position and deletes it, then
                    // removes the row from both the adapter and the pending list.
                    OfflineUploadEntity localUploadEntity = (OfflineUploadEntity) adapter.getItem(position);
                    List<OfflineTable> localUploadList = viewModel.getPendingTables();
                    for (OfflineTable localUpload : localUploadList) {
                        if (localUploadEntity.getId() == localUpload.getId()) {
                            DataRepository.getInstance().deleteOfflineTable(localUpload);
                            break;
                        }
                    }
                    removeItem(position);
                }
            }
        });

        // Every id posted to totalCount runs onUploadProgress on the main thread, as LiveData
        // observers do.
        viewModel.totalCount.observe(this, this::onUploadProgress);
    }

    /**
     * Resets all per-run state, so the next run counts from zero.
     */
    public final void clearSelection() {
        uploadResults.clear();
        tablesById.clear();
        filesById.clear();
        selectedTables.clear();
    }

    /**
     * Keeps the record in tablesById so it counts as failed, saves status 1 to the store, and then
     * posts its id so onUploadProgress counts the answer.
     */
    public final void uploadTable(OfflineTable table, int formId) {
        tablesById.put(formId, table);
        table.setUploadStatus(1);
        DataRepository.getInstance().updateOfflineTable(table);
        viewModel.totalCount.setValue(formId);
    }

    /**
     * Counts one answer and, once every record has answered, settles the run. Nothing happens
     * while pendingTables is null.
     */
    public void onUploadProgress(Integer formId) {

        if (viewModel.pendingTables.getValue() == null) {
            return;
        }

        List<OfflineTable> tables = new ArrayList<>(viewModel.pendingTables.getValue());

        // A single upload measures progress against the one selected record, so its one answer
        // reaches 100%.
        if (singleUpload) {
            tables = new ArrayList<>(selectedTables);
        }

        for (OfflineTable table : tables) {
            if (table.getId() == formId) {
                // An id already in tablesById failed, so its result is stored as null; otherwise
                // the record itself marks success. A repeated id overwrites its entry and is
                // counted only once.
                if (tablesById.get(formId) != null) {
                    uploadResults.put(formId, null);
                } else {
                    uploadResults.put(formId, table);
                }
            }
        }

        // # Update the progress indicator.
        float doneCount = uploadResults.size();
        float totalCount = tables.size();
        // For example, 3 answers out of 4 records gives round(0.75 × 100) = 75. With no records,
        // 0/0 is NaN and Math.round returns 0, so the finishing branch below is not reached.
        float progressPercentage = Math.round((doneCount * 1.0f / totalCount) * 100f);

        progressDialog.progressBar.setUploadProgress((int) progressPercentage);

        // Runs once every record in tables has an entry in uploadResults.
        if (progressPercentage >= 100) {

            // # Hide the progress dialog.
            progressDialog.dismiss();

            List<OfflineTable> uploadList = new ArrayList<>();

            // # 比较两个List里面的数据, 拿出上传失败的数据
            for (Map.Entry<Integer, OfflineTable> entry : uploadResults.entrySet()) {

                // Each result is matched back to its record by id. A result whose id is not in
                // tables is skipped.
                for (int i = 0; i < tables.size(); i++) {

                    OfflineTable table = tables.get(i);
                    if (table.getId() == entry.getKey()) {

                        // Failed records get status 1 and are collected to stay listed.
                        if (entry.getValue() == null) {
                            table.setUploadStatus(1);
                            uploadList.add(table);
                        }
                        break;
                    }
                }
            }

            if (singleUpload) {

                // After a single upload, a failure leaves the pending list unchanged but sets that
                // record's status to 1. A success builds a new list without the uploaded record.
                List<OfflineTable> newPendingTables = new ArrayList<>();
                for (OfflineTable table : viewModel.pendingTables.getValue()) {

                    if (uploadList.size() > 0) {

                        if (table.getId() == uploadList.get(0).getId()) {
                            table.setUploadStatus(1);
                        }
                    } else {

                        // During a single upload, tables holds only the selected record, so
                        // tables.get(0) is the one just uploaded.
                        if (table.getId() != tables.get(0).getId()) {

                            newPendingTables.add(table);
                        }
                    }
                }

                if (uploadList.size() == 0) {
                    viewModel.pendingTables.setValue(newPendingTables);
                }
            } else {
                // After a batch, only the failed records stay pending. With no failures the list
                // is empty, and refreshList then shows the empty state.
                viewModel.pendingTables.setValue(uploadList);
            }

            // Rebuilds the adapter from the updated pending list, which keeps row positions
            // aligned with it.
            refreshList(viewModel.pendingTables.getValue());

            // # 选择性的删除图片缓存
            for (Map.Entry<Integer, OfflineTable> entry : uploadResults.entrySet()) {

                int entryFormId = entry.getKey();
                OfflineTable localUpload = entry.getValue();

                List<File> files = filesById.get(entryFormId);
                // Files are removed only for successful ids (non-null values), so a failed record
                // keeps its photos for the next try.
                if (files != null && localUpload != null) {

                    for (File file : files) {

                        FileUtils.deleteRecursively(file);
                    }
                }
            }

            // # 找出上传成功的数据删除掉
            for (Map.Entry<Integer, OfflineTable> entry : uploadResults.entrySet()) {

                OfflineTable table = entry.getValue();
                // Null values are failures, and those records stay in the store.
                if (table != null) {
                    DataRepository.getInstance().deleteOfflineTable(table);
                }
            }

            // # 显示上传成功和 上传失败的数量
            int successUploadCount = Math.abs(uploadResults.size() - tablesById.size());
            // Successes are answers minus failures. For example, 5 records with 2 failures shows 3
            // succeeded and 2 failed.
            int failedUploadCount = tablesById.size();
            ToastUtils.showToast(String.format(getString(R.string.equipment_upload_done), successUploadCount, failedUploadCount));
            // Resetting here lets the next run start with empty maps and a 0% bar.
            clearSelection();
            progressDialog.progressBar.setUploadProgress(0);
        }
    }

    /**
     * Removes the same position from the adapter and from the pending list, keeping the two
     * aligned. When the last row goes, the empty state is shown and pendingTables becomes null.
     */
    public final void removeItem(int position) {
        adapter.remove(position);
        adapter.notifyDataSetChanged();
        viewModel.pendingTables.getValue().remove(position);

        if (adapter.getData().size() == 0) {
            adapter.setNewData(Collections.emptyList());
            viewModel.pendingTables.setValue(null);
            refreshList(null);
        }
    }

    /**
     * Mirrors list into adapter rows and viewModel.pendingTables, in the same order. A null or
     * empty list shows the error group and sets pendingTables to null.
     */
    public final void refreshList(List<OfflineTable> list) {

        boolean hasItem = list != null && list.size() > 0;
        if (hasItem) {
            List<OfflineUploadEntity> itemList = new ArrayList<>();
            for (OfflineTable item : list) {

                // The record id fills three constructor slots. Type 1 gets the first label and
                // every other type gets the second.
                itemList.add(new OfflineUploadEntity(item.getId(), false, item.getId(), item.getId(),
                        item.getDealTime(), item.getType() == 1 ? "巡检" : "保养", null, item.getType(),
                        item.getDeviceNameCode(), item.getLocation(), item.getCode(),
                        item.getUploadStatus()));
            }
            this.viewModel.pendingTables.setValue(list);
            this.adapter.setNewData(itemList);

            binding.errorGroup.setVisibility(View.GONE);
        } else {
            this.adapter.setNewData(Collections.emptyList());
            binding.errorGroup.setVisibility(View.VISIBLE);

            this.viewModel.pendingTables.setValue(null);
        }
    }

    public final void startUpload(List<OfflineTable> allTables) {

        // An empty selection only shows a toast and returns before the dialog opens.
        if (AppUtils.isListEmpty(allTables)) {
            ToastUtils.showToast(AppUtils.getStringById(R.string.equipment_upload_none));
            return;
        }

        progressDialog.show();

        int count = allTables.size();
        UploadCallback callback = new UploadCallback() {
            @Override
            public void onNext(int index) {
                new OfflineUploadTask(OfflineUpload.this).upload(allTables.get(index), index);
            }
        };
        // Emits indexes 0 to count−1 on the main thread: the first after 100 ms, then one every
        // 200 ms. With 3 records, uploads start at about 100, 300 and 500 ms. The callback's
        // onNext turns each index into one OfflineUploadTask for allTables.get(index).
        io.reactivex.Observable.interval(100L, 200L, TimeUnit.MILLISECONDS).take(count).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new OfflineUploadObserver(callback));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getVariableId() {
        return 61;
    }

    /**
     * A failed upload: the record stays stored and is counted as failed.
     */
    public static void uploadTableOf(OfflineUpload offlineUpload, OfflineTable table, int position, int index) {
        // position is used as the record key in tablesById and totalCount.
        offlineUpload.uploadTable(table, position);
    }

    /**
     * Sends one stored record with its photos, in the fields of the live submit and marked as made
     * offline; OfflineUploadCallback hears the answer under the record's id.
     */
    public static class OfflineUploadTask {
        /**
         * Gives the task access to the fragment's context and request helper.
         */
        public final OfflineUpload offlineUpload;

        public OfflineUploadTask(OfflineUpload offlineUpload) {
            this.offlineUpload = offlineUpload;
        }

        public void upload(OfflineTable table, int index) {
            List<File> files = new ArrayList<>();
            // A record without an image list is sent with no files.
            if (table.getImgList() != null) {
                for (String path : table.getImgList()) {
                    files.add(new File(path));
                }
            }
            // Collects the record's fields into a map, which Gson turns into the JSON part of the
            // multipart body.
            Map<String, Object> record = new HashMap<>();
            record.put("dealResult", table.getDealResult());
            record.put("dealTime", table.getDealTime());
            record.put("dealType", table.getDealType());
            record.put("deviceId", table.getDeviceId());
            record.put("exceptionDescription", table.getExceptionDescription());
            record.put("isOffLine", table.getIsOffLine());
            record.put("repairUserId", table.getRepairUserId());
            record.put("type", table.getType());
            record.put("temperature", table.getTemperature());
            record.put("voltage", table.getVoltage());
            record.put("electricity", table.getElectricity());
            record.put("waterPressure", table.getWaterPressure());
            record.put("infoItemList", table.getInfoItemList());
            // The callback receives the record's id, the record, its index and its files, so the
            // answer can be tied back to that one record.
            OfflineUploadCallback callback = new OfflineUploadCallback(this, table.getId(), table, index, files);
            MultipartBody body = AppUtils.buildUploadBody(Constants.FilePathType.IMAGE, files, offlineUpload.context, new Gson().toJson(record));
            offlineUpload.requestHelper.requestWithCallback(offlineUpload.requestHelper.createApi(EquipmentApi.class).submitScanImage(body), callback, false);
        }
    }
}
