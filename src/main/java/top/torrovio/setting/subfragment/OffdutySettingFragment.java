/*
 * Lets a user file an off-duty request of one of two kinds over a time range and send it to the
 * server. newInstance stores the target user id in the arguments, and initView reads it back.
 * initView then sets the picker to run from now to ten years ahead and wires a type chooser and a
 * submit button. The chooser sets both the visible label and the numeric type field. Submit checks
 * the label, formats the picked range to minutes and posts it as JSON with the type and user id;
 * on success it reports result code 1 to the opener and leaves the screen.
 */
package top.torrovio.setting.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.network.request.FailureCallback;
import app.util.DateUtils;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import setting.offduty.api.OffdutyApi;
import app.common.util.AppUtils;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.base.widget.picker.TimeRangeVerticalPicker;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.setting.R;
import top.torrovio.setting.databinding.SettingOffdutySettingBinding;
import top.torrovio.setting.viewmodel.OffdutySettingViewModel;

public class OffdutySettingFragment extends BaseSupportFragment {
    /**
     * Numeric kind sent to the server: 1 for the first dialog option and 2 for the second. It
     * stays 0 until the user picks one.
     */
    public int type;
    /**
     * Target user read from the arguments in initView; it stays 0 if the arguments lack the key.
     */
    public int userId;

    /**
     * Dialog labels. The tapped index decides type, so reordering these entries changes what is
     * sent.
     */
    public String[] dialogOptions = new String[]{"请假", "休班"};

    /**
     * The id goes into the arguments bundle under the same key that initView reads back.
     */
    public static OffdutySettingFragment newInstance(int userId) {
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        OffdutySettingFragment fragment = new OffdutySettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_offduty_setting;
    }

    @Override
    public int getVariableId() {
        return 60;
    }

    @Override
    public void initData() {
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(OffdutySettingViewModel.class);
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.setting_offduty);
    }

    @Override
    public void initView() {
        // Reading the id from the arguments rather than a constructor lets it come back when the
        // system recreates the fragment.
        if (getArguments() != null) {
            userId = getArguments().getInt("userId", 0);
        }
        long currentTime = System.currentTimeMillis();
        // Clearing seconds and milliseconds puts minTime on the whole minute: at 14:37:25.500,
        // minTime is 14:37:00.000.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long minTime = calendar.getTime().getTime();
        // Moves the same calendar ten years ahead and keeps the month, day, hour and minute. With
        // the default lenient Calendar, a leap day rolls into the next day when the target year
        // has none.
        calendar.set(calendar.get(Calendar.YEAR) + 10, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        long maxTime = calendar.getTime().getTime();
        ((SettingOffdutySettingBinding) binding).timeRangePicker.setFormatType(31);
        ((SettingOffdutySettingBinding) binding).timeRangePicker.setFormatStr("yyyy-MM-dd HH:mm");
        ((SettingOffdutySettingBinding) binding).timeRangePicker.setTimeRange(currentTime, maxTime, currentTime, maxTime, minTime, minTime);
        // Show the initial range in the picker's start and end labels
        TimeRangeVerticalPicker timeRangePicker = ((SettingOffdutySettingBinding) binding).timeRangePicker;
        timeRangePicker.startEditText.setText(DateUtils.formatMillis(timeRangePicker.startTime, timeRangePicker.formatStr));
        timeRangePicker.endEditText.setText(DateUtils.formatMillis(timeRangePicker.endTime, timeRangePicker.formatStr));

        ((SettingOffdutySettingBinding) binding).typeEdit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Index 0 sets type 1 and any other index sets 2. The label is set at the same
                // moment, so the submit check can rely on it.
                AppUtils.showListDialog(context, getString(R.string.foundation_dialog_tip), dialogOptions, (dialog, which) -> {
                    ((SettingOffdutySettingBinding) binding).typeEdit.setText(dialogOptions[which]);
                    if (which == 0) {
                        type = 1;
                    } else {
                        type = 2;
                    }
                });
            }
        });

        ((SettingOffdutySettingBinding) binding).submitButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The chooser fills this label together with type, so checking the label stands in
                // for checking that a type was picked.
                if (TextUtils.isEmpty(((SettingOffdutySettingBinding) binding).typeEdit.getText().toString())) {
                    ToastUtils.showToast(getString(R.string.setting_choose_type));
                    return;
                }
                long start = ((SettingOffdutySettingBinding) binding).timeRangePicker.getStartTime();
                long end = ((SettingOffdutySettingBinding) binding).timeRangePicker.getEndTime();
                // Both ends are sent to minute precision, so any seconds in the picked times are
                // dropped by the pattern.
                String startDate = DateUtils.formatMillis(start, "yyyy-MM-dd HH:mm");
                String endDate = DateUtils.formatMillis(end, "yyyy-MM-dd HH:mm");

                // Gson turns this map into a JSON object with the two times as strings and type
                // and userId as numbers.
                Map<String, Object> map = new HashMap<>();
                map.put("beginTime", startDate);
                map.put("endTime", endDate);
                map.put("type", type);
                map.put("userId", userId);

                // The body is sent as UTF-8 JSON. On failure only the server message is shown and
                // the screen stays open.
                requestHelper.requestWithCallback(requestHelper.createApi(OffdutyApi.class).saveOffduty(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map))), new FailureCallback<Integer>() {
                    @Override
                    public void onFailure(Throwable throwable, ResponseBean<Integer> response) {
                        ToastUtils.showToast(response.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<Integer> response) {
                        ToastUtils.showToast(response.getMsg());
                        // Result code 1 with an empty bundle tells the opener a request was saved;
                        // it is set before the screen is popped.
                        setFragmentResult(1, new Bundle());
                        activity.pop();
                    }
                }, true);
            }
        });
    }
}
