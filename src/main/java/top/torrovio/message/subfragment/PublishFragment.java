/*
 * Drives a create-or-edit form for a notice whose fields live in PublishModel LiveData that the
 * layout binds to. initView first loads the notice for noticeId (0 when no id argument is present)
 * and fills the model. Each change to title, summary, content or communities recomputes the
 * toolbar's right text colour. The right toolbar action validates the model and packs it, with
 * switch states, the chosen thumbnail and the expiry date, into a JsonBodyBuilder. It then shows a
 * confirm dialog whose PublishStatusListener gets that builder; releaseNotice adds the release
 * value and sends it. Communities come back through onFragmentResult, and the expiry date comes
 * from a time picker.
 */
package top.torrovio.message.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;

import okhttp3.RequestBody;

import app.common.util.AppUtils;
import app.network.callback.JsonBodyBuilder;
import app.network.request.FailureCallback;
import app.util.ToastUtils;
import app.dialog.MessageDialog;

import org.jaaksi.pickerview.widget.PickerView;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.message.R;
import top.torrovio.message.adapter.NoticePicAdapter;
import top.torrovio.message.api.NoticeApi;
import top.torrovio.message.databinding.MessagePublishBinding;
import top.torrovio.message.entity.NoticeEdit;
import top.torrovio.message.handler.NoticeSaveCallback;
import top.torrovio.message.handler.PublishStatusListener;
import top.torrovio.message.viewmodel.PublishModel;

/**
 * 公告 -> 发布.
 */
public class PublishFragment extends BaseSupportFragment {

  /**
   * Created in initView before the load request; submitPublish reads the selected thumbnail from
   * it, so the publish action depends on initView having run.
   */
  public NoticePicAdapter picAdapter;
  /**
   * 0 means no existing notice; only a positive id copies the two switch flags from the loaded
   * data.
   */
  public int noticeId = 0;
  /**
   * Read from arguments in initView, -1 when absent.
   */
  public int prePageIndex = -1;

  /**
   * Equivalent to newInstanceWithPageIndex with -1 as the page index.
   */
  public static PublishFragment newInstance(int id) {
    Bundle args = new Bundle();
    args.putInt("id", id);
    args.putInt("prePageIndex", -1);
    PublishFragment fragment = new PublishFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public static PublishFragment newInstanceWithPageIndex(int id, int prePageIndex) {
    Bundle args = new Bundle();
    args.putInt("id", id);
    args.putInt("prePageIndex", prePageIndex);
    PublishFragment fragment = new PublishFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getVariableId() {
    return 71;
  }

  @Override
  public String getToolbarTitle() {
    return "新建公告";
  }

  @Override
  public int getLayoutId() {
    return R.layout.message_publish;
  }

  @Override
  public BaseViewModel createViewModel() {
    return new ViewModelProvider(this).get(PublishModel.class);
  }

  @Override
  public void initView() {
    setSwipeBackEnable(false);
    Bundle arguments = getArguments();
    // Without arguments, noticeId stays 0 and prePageIndex stays -1.
    if (arguments != null) {
      noticeId = arguments.getInt("id", 0);
      prePageIndex = arguments.getInt("prePageIndex", -1);
    }
    EditText communityEdit = ((MessagePublishBinding) binding).communityEdit;
    // Both edits get no key listener and no focus, so a tap fires only their click listeners,
    // which open the community chooser and the date picker, and never raises a keyboard.
    communityEdit.setFocusableInTouchMode(false);
    communityEdit.setKeyListener(null);
    communityEdit.setClickable(false);
    communityEdit.setFocusable(false);
    EditText detailEdit = ((MessagePublishBinding) binding).detailEdit;
    detailEdit.setFocusableInTouchMode(false);
    detailEdit.setKeyListener(null);
    detailEdit.setClickable(false);
    detailEdit.setFocusable(false);
    statusBarToolbar.setRightText("发布");
    statusBarToolbar.setmFixStatusBarToolbarClick(new FixStatusBarToolbar.ToolbarClickListener() {
      @Override
      public void onRightClick() {
        submitPublish(PublishFragment.this);
      }

      @Override
      public void onBackClick() {
        showDiscardDialog();
      }
    });

    ((PublishModel) viewModel).title.observe(this, s -> {
      updateRightTextColor();
    });
    ((PublishModel) viewModel).content.observe(this, s -> {
      updateRightTextColor();
    });
    ((PublishModel) viewModel).remark.observe(this, s -> {
      updateRightTextColor();
    });
    ((PublishModel) viewModel).communityList.observe(this, communityList -> {
      updateRightTextColor();
    });

    ((MessagePublishBinding) binding).detailLayout.setOnClickListener(v -> ((PublishModel) viewModel).publisher.setValue(""));
    ((MessagePublishBinding) binding).communityEdit.setOnClickListener(v -> startForResult(ChooseCommunity.newInstance(((PublishModel) viewModel).communityList.getValue()),
        2));
    ((MessagePublishBinding) binding).detailEdit.setOnClickListener(this::showExpireTimePicker);

    // Set before the request so the success callback and submitPublish find a non-null adapter.
    picAdapter = new NoticePicAdapter(new ArrayList<>());

    // The load runs for every id, including 0; a failure is ignored and leaves the form at the
    // model's defaults.
    requestHelper.requestWithCallback(requestHelper.createApi(NoticeApi.class).getNoticeForEdit(noticeId), new FailureCallback<NoticeEdit>() {
      @Override
      public void onSuccess(ResponseBean<NoticeEdit> response) {
        if (response.getData() != null) {
          NoticeEdit data = response.getData();

          List<String> imgList = data.getImgList();
          if (!TextUtils.isEmpty(data.getThumbnail())) {
            // The thumbnail is matched by exact string in imgList, and no index is selected when
            // it is absent; the selection is set before setNewData hands the list over.
            int i = imgList.indexOf(data.getThumbnail());
            if (i >= 0) {
              picAdapter.setSelectIndex(i);
            }
          }

          picAdapter.setNewData(imgList);
          ((MessagePublishBinding) binding).messageRecyclerView.setAdapter(picAdapter);

          List<NoticeEdit.CommunityList> communityList = data.getCommunityList();
          // An empty server list leaves the current community value untouched.
          if (!AppUtils.isListEmpty(communityList)) {
            ((PublishModel) viewModel).communityList.setValue(communityList);
          }

          ((PublishModel) viewModel).title.setValue(data.getTitle());
          ((PublishModel) viewModel).content.setValue(data.getSummary());
          ((PublishModel) viewModel).remark.setValue(data.getMappContent());
          ((PublishModel) viewModel).publisher.setValue(data.getInvalidTime());
          // Switch values come from the server only for an existing notice; a new notice keeps the
          // model defaults.
          if (noticeId > 0) {
            ((PublishModel) viewModel).sendSms.setValue(data.isAllowPush());
            ((PublishModel) viewModel).pushEnabled.setValue(data.isAllowComment());
          }
        }
      }

      @Override
      public void onFailure(Throwable throwable, ResponseBean<NoticeEdit> response) {
      }
    }, false);
  }

  @Override
  public boolean onBackPressedSupport() {
    showDiscardDialog();
    // Returning true consumes back, so leaving goes only through the discard dialog's confirm.
    return true;
  }

  /**
   * Checks run in the order title, summary, content, communities, and the first failure toasts and
   * returns, so at most one message shows per tap.
   */
  public static void submitPublish(PublishFragment fragment) {
    String title = ((PublishModel) fragment.viewModel).title.getValue();
    // A null or empty title is rejected.
    if (title == null || title.length() == 0) {
      ToastUtils.showToast("标题长度异常,请修改");
      return;
    }
    String content = ((PublishModel) fragment.viewModel).content.getValue();
    if (TextUtils.isEmpty(content)) {
      ToastUtils.showToast("摘要不可为空");
      return;
    }
    String remark = ((PublishModel) fragment.viewModel).remark.getValue();
    if (TextUtils.isEmpty(remark)) {
      ToastUtils.showToast("公告内容不可为空");
      return;
    }
    List<NoticeEdit.CommunityList> communities = ((PublishModel) fragment.viewModel).communityList.getValue();
    if (AppUtils.isListEmpty(communities)) {
      ToastUtils.showToast("请选择推送社区");
      return;
    }

    JsonBodyBuilder builder = new JsonBodyBuilder();
    builder.params.put("id", fragment.noticeId);
    builder.params.put("title", title);
    builder.params.put("mappContent", remark);
    builder.params.put("summary", content);
    // Switch states are read from the views directly, not from the model.
    Boolean allowComment = ((MessagePublishBinding) fragment.binding).publicSwitch.getSwitchIsChecked();
    builder.params.put("allowComment", allowComment);
    Boolean allowPush = ((MessagePublishBinding) fragment.binding).anonymousSwitch.getSwitchIsChecked();
    builder.params.put("allowPush", allowPush);

    // The thumbnail is whatever image the adapter reports as selected, seeded from the loaded
    // notice.
    String picPaths = fragment.picAdapter.getThumbnail();
    builder.params.put("thumbnail", picPaths);

    // Holds the yyyy-MM-dd text set by the picker or the value loaded from the server, and is sent
    // as is.
    Object time = ((PublishModel) fragment.viewModel).publisher.getValue();
    builder.params.put("invalidTime", time);

    builder.params.put("communityList", communities);

    MessageDialog dialog = new MessageDialog(fragment.context);
    dialog.setTitleVisible(true);
    dialog.setRightText("立即发布");
    dialog.setLeftText("暂存");
    dialog.rightButton.setTextColor(0xFF0089E0);
    dialog.contentView.setText("确认发布?");
    // Nothing is sent here; the save request waits until the dialog's listener acts on the
    // fragment and the filled builder.
    dialog.listener = new PublishStatusListener(fragment, builder);
    dialog.show();

  }

  /**
   * Adds release to the parameters gathered by submitPublish, so the body is built only after the
   * dialog choice is known.
   */
  public static void releaseNotice(PublishFragment fragment, int release, JsonBodyBuilder builder) {
    builder.params.put("release", release);
    RequestBody requestBody = builder.toRequestBody();

    // The save callback receives the fragment and the release value with the response.
    fragment.request(fragment.requestHelper.createApi(NoticeApi.class).saveNotice(requestBody), new NoticeSaveCallback(fragment, release));
  }

  public void configurePicker(PickerView pickerView, LinearLayout.LayoutParams layoutParams) {
    // The tag must be an Integer or this cast fails; columns tagged 1, 2 or 4 scroll circularly,
    // and others stop at their ends.
    int itemViewType = (int) pickerView.getTag();
    if (itemViewType == 1 || itemViewType == 2 || itemViewType == 4) {
      pickerView.setIsCirculation(true);
    }
    pickerView.setColor(AppUtils.getColorCompat(R.color.mainColor), 0xFF080808);
    pickerView.setTextSize(16, 17);
    DefaultCenterDecoration adapter = new DefaultCenterDecoration(context);
    adapter.mPaint.setColor(0xFFE9E9E9);
    pickerView.setCenterDecoration(adapter);
  }

  /**
   * Starts at the current time and is replaced by each picked date, so reopening the picker starts
   * on the last choice.
   */
  public long selectedTime = System.currentTimeMillis();

  public void showExpireTimePicker(View view) {
    Calendar selectedDate = Calendar.getInstance();
    // The selectable range runs from now to ten years ahead.
    selectedDate.add(Calendar.YEAR, 10);
    long maxTime = selectedDate.getTime().getTime();

    TimePicker.Builder builder = new TimePicker.Builder(context, 7, (picker, date) -> {
      SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
      // A null date changes neither the model nor selectedTime.
      if (date != null) {
        ((PublishModel) viewModel).publisher.setValue(sf.format(date));
        selectedTime = date.getTime();
      }
    }).setRangDate(System.currentTimeMillis(), maxTime);
    builder.mInterceptor = this::configurePicker;
    TimePicker timePicker = builder.create();
    // The cast requires the picker to use its default dialog; the title and confirm colour are set
    // on that dialog.
    org.jaaksi.pickerview.dialog.DefaultPickerDialog topBar = (org.jaaksi.pickerview.dialog.DefaultPickerDialog) timePicker.iPickerDialog;
    topBar.mTvTitle.setText("选择失效时间");
    topBar.mBtnConfirm.setTextColor(getResources().getColor(R.color.mainColor));

    // The picker opens on selectedTime, which is either the last picked date or the time the
    // fragment was created.
    timePicker.updateSelectedDate(selectedTime);

    timePicker.reset();
    timePicker.show();
  }

  public void showDiscardDialog() {
    // Confirm pops this fragment and drops the edits; cancel keeps the user on the form.
    MessageDialog dialog = new MessageDialog(context);
    dialog.setTitleVisible(true);
    dialog.contentView.setText("是否放弃编辑?");
    dialog.rightButton.setTextColor(0xFF0089E0);
    dialog.listener = new MessageDialog.Callback() {
      @Override
      public void onConfirm() {
        pop();
      }

      @Override
      public void onCancel() {

      }
    };
    dialog.show();
  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle bundle) {
    super.onFragmentResult(requestCode, resultCode, bundle);
    // Request code 2 matches the startForResult call in initView, and the chooser must also return
    // result code 2; a null list keeps the current communities.
    if (requestCode == 2 && resultCode == 2) {
      List<NoticeEdit.CommunityList> result = (List<NoticeEdit.CommunityList>) bundle.getSerializable("data");
      if (result != null) {
        ((PublishModel) viewModel).communityList.setValue(result);
      }
    }
  }

  /**
   * Runs on every change of the observed model fields, so the colour follows the form as it is
   * filled.
   */
  public final void updateRightTextColor() {
    int titleLength = ((PublishModel) viewModel).title.getValue() != null ? ((PublishModel) viewModel).title.getValue().length() : 0;
    int contentLength = ((PublishModel) viewModel).content.getValue() != null ? ((PublishModel) viewModel).content.getValue().length() : 0;
    int summaryLength = ((PublishModel) viewModel).content.getValue() != null ? ((PublishModel) viewModel).content.getValue().length() : 0;
    int remarkLength = ((PublishModel) viewModel).remark.getValue() != null ? ((PublishModel) viewModel).remark.getValue().length() : 0;
    int communityCount = ((PublishModel) viewModel).communityList.getValue() != null ? ((PublishModel) viewModel).communityList.getValue().size() : 0;

    // 0xb3 alpha is 179 of 255, about 70 percent opacity; full white appears only when every text
    // field is non-empty and at least one community is chosen. The colour is visual only, because
    // submitPublish runs its own checks.
    int colorValue = 0xb3ffffff;
    if (titleLength > 0 && contentLength > 0 && summaryLength > 0 && remarkLength > 0 && communityCount > 0) {
      colorValue = 0xffffffff;
    }
    // A null right text view leaves the colour unchanged.
    if (statusBarToolbar.getRightTextView() != null) {
      statusBarToolbar.getRightTextView().setTextColor(colorValue);
    }
  }
}
