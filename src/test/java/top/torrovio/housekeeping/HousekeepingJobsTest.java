package top.torrovio.housekeeping;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.picker.PickerDialog;
import app.session.DataProviders;
import app.ui.click.NoDoubleClickListener;
import server.login.LoginModule;
import top.torrovio.base.entity.ProcessDetailEntity;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.housekeeping.entity.HomeItem;
import top.torrovio.housekeeping.entity.KeepingListItem;
import top.torrovio.housekeeping.databinding.HousekeepingEvaluatePageBinding;
import top.torrovio.housekeeping.databinding.HousekeepingHandlePageBinding;
import top.torrovio.housekeeping.databinding.HousekeepingPeopleListPageBinding;
import top.torrovio.housekeeping.databinding.HousekeepingSearchPageBinding;
import top.torrovio.housekeeping.databinding.HousekeepingStatisticsSearchPageBinding;
import top.torrovio.housekeeping.entity.StatisticsEntity;
import top.torrovio.housekeeping.subfragment.KeepingCleanListPage;
import top.torrovio.housekeeping.subfragment.KeepingDetailPage;
import top.torrovio.housekeeping.subfragment.KeepingEvaluatePage;
import top.torrovio.housekeeping.subfragment.KeepingHandlePage;
import top.torrovio.housekeeping.subfragment.KeepingListPage;
import top.torrovio.housekeeping.subfragment.KeepingPeopleListPage;
import top.torrovio.housekeeping.subfragment.KeepingSearchPage;
import top.torrovio.housekeeping.subfragment.StatisticsPage;
import top.torrovio.housekeeping.subfragment.StatisticsSearchPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static top.torrovio.feature.FeatureTestSupport.forgetClosedPages;
import static top.torrovio.feature.FeatureTestSupport.page;
import static top.torrovio.feature.FeatureTestSupport.server;
import static top.torrovio.feature.FeatureTestSupport.startServer;
import static top.torrovio.feature.FeatureTestSupport.tapFirstRow;
import static top.torrovio.feature.FeatureTestSupport.waitFor;

/**
 * The housekeeping screens' jobs against the backend stand-in, from the module's home page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HousekeepingJobsTest {

    @BeforeClass
    public static void startBackend() {
        startServer();
    }

    @Before
    public void signIn() {
        forgetClosedPages();
        server.Store.User user = server.store.userByLogin("admin");
        String token = server.store.openSession(user).token;
        UserInfoEntity info = new Gson().fromJson(new Gson().toJson(LoginModule.userInfo(user, token)), UserInfoEntity.class);
        DataProviders.Holder.INSTANCE.getUserStore().setUserInfo(info);
        DataProviders.Holder.INSTANCE.getUserStore().setToken(token);
    }

    private static HouseKeepingActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseKeepingActivity.class);
        return Robolectric.buildActivity(HouseKeepingActivity.class, intent).setup().get();
    }

    private static void tap(View view) {
        NoDoubleClickListener.lastClickTime = 0;
        view.performClick();
    }

    /** Opens the module from its cell on the main screen's home tab, as a user would. */
    private static HouseKeepingActivity openFromMain() throws ReflectiveOperationException {
        top.torrovio.base.RouterContext.useCurrentApplication();
        top.torrovio.mainmodule.MainActivity main = Robolectric.buildActivity(top.torrovio.mainmodule.MainActivity.class).setup().get();
        top.torrovio.mainmodule.subfragment.HomeFragment home = (top.torrovio.mainmodule.subfragment.HomeFragment)
                main.findFragment(top.torrovio.mainmodule.MainModuleFragment.class).tabs[0];
        waitFor(() -> home.cateAdapter != null && !home.cateAdapter.getData().isEmpty());
        for (top.torrovio.mainmodule.entity.HomeCateEntity.HomeModuleListBean cell : home.cateAdapter.getData()) {
            if ("housekeeping".equals(cell.getModuleCode())) {
                home.onModuleClick(cell);
            }
        }
        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication());
        waitFor(() -> app.peekNextStartedActivity() != null);
        Intent started = app.getNextStartedActivity();
        assertEquals(HouseKeepingActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(HouseKeepingActivity.class, started).setup().get();
    }

    /** Opens the home item of the given type and returns the page it shows. */
    private static KeepingListPage openList(HouseKeepingActivity activity, int type) {
        HouseKeepingHome home = page(activity, HouseKeepingHome.class);
        waitFor(() -> home.adapter.getData().size() == 3);
        int position = 0;
        while (home.adapter.getData().get(position).getType() != type) {
            position++;
        }
        NoDoubleClickListener.lastClickTime = 0;
        home.adapter.getOnItemClickListener().onItemClick(home.adapter, null, position);
        return page(activity, KeepingListPage.class);
    }

    @Test
    public void listsOrdersAndOpensOne() throws ReflectiveOperationException {
        HouseKeepingActivity activity = openFromMain();
        KeepingListPage list = openList(activity, 1);
        waitFor(() -> list.adapter.getData().size() == 3);
        KeepingListItem first = (KeepingListItem) list.adapter.getData().get(0);
        assertEquals("待派单", first.getStatusName());
        tapFirstRow(list.recyclerView);

        KeepingDetailPage detail = page(activity, KeepingDetailPage.class);
        waitFor(() -> detail.viewModel.getDetail().getId() == first.getId());
        waitFor(() -> first.getCode().equals(detail.binding.listItem.itemCodeValue.getText().toString()));
        assertEquals(View.VISIBLE, detail.binding.operate2.getVisibility());
    }

    /** Opens the order detail from the list of orders to handle: the one with the given code. */
    private static KeepingDetailPage openDetail(HouseKeepingActivity activity, KeepingListPage list, String code) {
        waitFor(() -> list.adapter.getData().size() > 0);
        int position = 0;
        while (!((KeepingListItem) list.adapter.getData().get(position)).getCode().equals(code)) {
            position++;
        }
        NoDoubleClickListener.lastClickTime = 0;
        KeepingListItem item = (KeepingListItem) list.adapter.getData().get(position);
        list.startFragment(KeepingDetailPage.newInstance(item.getId()));
        KeepingDetailPage detail = page(activity, KeepingDetailPage.class);
        waitFor(() -> detail.viewModel.getDetail().getId() == item.getId());
        return detail;
    }

    @Test
    public void handlesAnOrderWithAPersonTimeAndCleanerChosen() {
        HouseKeepingActivity activity = open();
        KeepingDetailPage detail = openDetail(activity, openList(activity, 1), "HK20260001");
        tap(detail.binding.operate2);
        KeepingHandlePage handle = page(activity, KeepingHandlePage.class);
        HousekeepingHandlePageBinding form = (HousekeepingHandlePageBinding) handle.binding;
        waitFor(() -> form.processContainer.viewMap.containsKey("auditUserId"));
        tap(form.processContainer.findEditText("auditUserId"));

        KeepingPeopleListPage people = page(activity, KeepingPeopleListPage.class);
        waitFor(() -> people.peopleAdapter.getData().size() > 0);
        tapFirstRow(((HousekeepingPeopleListPageBinding) people.binding).peopleList);
        waitFor(() -> "李明".equals(form.processContainer.findEditText("auditUserId").getText().toString()));
        tap(form.processContainer.findEditText("arrivalTime"));
        ((PickerDialog) form.processContainer.datePicker.iPickerDialog).confirmButton.performClick();
        String arrival = form.processContainer.findEditText("arrivalTime").getText().toString();
        assertTrue(arrival.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        tap(form.processContainer.findEditText("cleanerList"));

        KeepingCleanListPage cleaners = page(activity, KeepingCleanListPage.class);
        waitFor(() -> cleaners.adapter.getData().size() == 3);
        tapFirstRow(cleaners.binding.recycleView);
        tap(cleaners.binding.determineBtn);
        waitFor(() -> "王秀兰".equals(form.processContainer.findEditText("cleanerList").getText().toString()));
        tap(form.determineBtn);

        waitFor(() -> "服务中".equals(detail.viewModel.getDetail().getStatusName()));
        assertTrue(detail.viewModel.getDetail().getProcessLogList().get(1).taskName.startsWith("派单给李明"));
        assertEquals("到场时间：" + arrival + "；保洁员：王秀兰", detail.viewModel.getDetail().getProcessLogList().get(1).comment);
    }

    @Test
    public void handlesNothingWithoutAPerson() {
        HouseKeepingActivity activity = open();
        KeepingDetailPage detail = openDetail(activity, openList(activity, 1), "HK20260002");
        tap(detail.binding.operate2);
        KeepingHandlePage handle = page(activity, KeepingHandlePage.class);
        HousekeepingHandlePageBinding form = (HousekeepingHandlePageBinding) handle.binding;
        waitFor(() -> form.processContainer.viewMap.containsKey("auditUserId"));
        tap(form.determineBtn);

        assertEquals(app.common.util.AppUtils.getStringById(R.string.foundation_select_handler),
                ((android.widget.TextView) app.util.ToastUtils.toast.getView()).getText().toString());
        assertEquals(handle, page(activity, KeepingHandlePage.class));
    }

    @Test
    public void evaluatesAFinishedOrder() {
        HouseKeepingActivity activity = open();
        KeepingListPage all = openList(activity, 2);
        KeepingDetailPage detail = openDetail(activity, all, "HK20260004");
        assertEquals(View.VISIBLE, detail.binding.operate1.getVisibility());
        tap(detail.binding.operate1);
        KeepingEvaluatePage evaluate = page(activity, KeepingEvaluatePage.class);
        HousekeepingEvaluatePageBinding form = evaluate.binding;
        form.starView.setRating(4);
        // the star row settles its count when drawn, as on screen
        form.starView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        form.starView.layout(0, 0, form.starView.getMeasuredWidth(), form.starView.getMeasuredHeight());
        form.starView.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 200, android.graphics.Bitmap.Config.ARGB_8888)));
        form.suggestions.setValue("阿姨很细心");
        tap(form.determineBtn);

        waitFor(() -> detail.viewModel.getDetail().isCommented());
        assertEquals(4, detail.viewModel.getDetail().getCommentScore());
        assertEquals("阿姨很细心", detail.binding.listItem.commentContent.getText().toString());
    }

    @Test
    public void chosenStarsStayAsTheRowIsDrawnAgain() {
        HouseKeepingActivity activity = open();
        KeepingDetailPage detail = openDetail(activity, openList(activity, 2), "HK20260004");
        tap(detail.binding.operate1);
        KeepingEvaluatePage evaluate = page(activity, KeepingEvaluatePage.class);
        waitFor(() -> !evaluate.starList.isEmpty());
        HousekeepingEvaluatePageBinding form = evaluate.binding;
        form.starView.setRating(3);
        // the star row is drawn again on a later layout pass, as on screen
        form.starView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        form.starView.layout(0, 0, form.starView.getMeasuredWidth(), form.starView.getMeasuredHeight());
        for (int i = 0; i < 2; i++) {
            form.starView.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 200, android.graphics.Bitmap.Config.ARGB_8888)));
        }

        assertEquals(3, form.starView.getRating());
        assertEquals("一般", form.nameText.getText().toString());
    }

    @Test
    public void evaluatesNothingWithoutWords() {
        HouseKeepingActivity activity = open();
        KeepingDetailPage detail = openDetail(activity, openList(activity, 2), "HK20260004");
        tap(detail.binding.operate1);
        KeepingEvaluatePage evaluate = page(activity, KeepingEvaluatePage.class);
        tap(evaluate.binding.determineBtn);

        assertEquals(app.common.util.AppUtils.getStringById(R.string.foundation_evaluation_des),
                ((android.widget.TextView) app.util.ToastUtils.toast.getView()).getText().toString());
        assertEquals(evaluate, page(activity, KeepingEvaluatePage.class));
    }

    @Test
    public void searchesOrdersByServiceType() {
        HouseKeepingActivity activity = open();
        KeepingListPage list = openList(activity, 2);
        waitFor(() -> list.adapter.getData().size() == 4);
        tap(list.statusBarToolbar.rightContainer);
        KeepingSearchPage search = page(activity, KeepingSearchPage.class);
        // the live data starts as an empty entity; the service types come with the filter request
        waitFor(() -> search.viewModel.searchResultLiveData.getValue().getServiceTypeList() != null);
        HousekeepingSearchPageBinding form = search.binding;
        tap(form.serviceType);
        KeepingPeopleListPage types = page(activity, KeepingPeopleListPage.class);
        waitFor(() -> types.peopleAdapter.getData().size() > 0);
        tapFirstRow(((HousekeepingPeopleListPageBinding) types.binding).peopleList);
        waitFor(() -> "日常保洁".equals(form.serviceType.getText().toString()));
        tap(form.searchButton);

        waitFor(() -> list.adapter.getData().size() == 1);
        assertEquals("日常保洁", ((KeepingListItem) list.adapter.getData().get(0)).getServiceTypeName());
    }

    @Test
    public void showsStatisticsForAPeriod() throws Exception {
        HouseKeepingActivity activity = open();
        HouseKeepingHome home = page(activity, HouseKeepingHome.class);
        waitFor(() -> home.adapter.getData().size() == 3);
        NoDoubleClickListener.lastClickTime = 0;
        home.adapter.getOnItemClickListener().onItemClick(home.adapter, null, 2);
        StatisticsPage statistics = page(activity, StatisticsPage.class);
        waitFor(() -> statistics.adapter.getData().size() == 1);
        assertEquals("开荒保洁", statistics.adapter.getData().get(0).getName());

        tap(statistics.statusBarToolbar.rightContainer);
        StatisticsSearchPage search = page(activity, StatisticsSearchPage.class);
        HousekeepingStatisticsSearchPageBinding form = search.binding;
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
        form.timePicker.getSelectCallback().onRangeChanged(day.parse("2026-12-01").getTime(), 0, 0);
        form.timePicker.getSelectCallback().onRangeChanged(0, day.parse("2026-12-31").getTime(), 1);
        tap(form.searchButton);

        waitFor(() -> "2026-12-01 至 2026-12-31".equals(statistics.binding.date.getText().toString()));
        waitFor(() -> statistics.adapter.getData().isEmpty());
    }

    @Test
    public void anEmptySearchShowsTheStatisticsWithoutTheEarlierPeriod() throws Exception {
        HouseKeepingActivity activity = open();
        HouseKeepingHome home = page(activity, HouseKeepingHome.class);
        waitFor(() -> home.adapter.getData().size() == 3);
        NoDoubleClickListener.lastClickTime = 0;
        home.adapter.getOnItemClickListener().onItemClick(home.adapter, null, 2);
        StatisticsPage statistics = page(activity, StatisticsPage.class);
        waitFor(() -> statistics.adapter.getData().size() == 1);
        tap(statistics.statusBarToolbar.rightContainer);
        HousekeepingStatisticsSearchPageBinding form = page(activity, StatisticsSearchPage.class).binding;
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
        form.timePicker.getSelectCallback().onRangeChanged(day.parse("2026-12-01").getTime(), 0, 0);
        form.timePicker.getSelectCallback().onRangeChanged(0, day.parse("2026-12-31").getTime(), 1);
        tap(form.searchButton);
        waitFor(() -> statistics.adapter.getData().isEmpty());

        tap(statistics.statusBarToolbar.rightContainer);
        tap(page(activity, StatisticsSearchPage.class).binding.searchButton);

        waitFor(() -> statistics.adapter.getData().size() == 1);
        assertEquals("开荒保洁", statistics.adapter.getData().get(0).getName());
    }
}
