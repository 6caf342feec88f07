package top.torrovio.rentalandsalescenter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;

import app.common.util.AppUtils;
import app.dialog.OptionPopWindow;
import app.session.DataProviders;
import app.ui.click.NoDoubleClickListener;
import rental.dialogs.CascadingPickerDialog;
import server.Store;
import server.login.LoginModule;
import top.torrovio.base.RouterContext;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.rentalandsalescenter.adapter.HouseListAdapter;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterHouseBinding;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterRentalBinding;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterSalesBinding;
import top.torrovio.rentalandsalescenter.entity.ConditionItem;
import top.torrovio.rentalandsalescenter.entity.HouseEntity;
import top.torrovio.rentalandsalescenter.entity.IntentEntity;
import top.torrovio.rentalandsalescenter.entity.MHouseEntity;
import top.torrovio.rentalandsalescenter.subfragment.DealFragment;
import top.torrovio.rentalandsalescenter.subfragment.HomeCenterFragment;
import top.torrovio.rentalandsalescenter.subfragment.HomeFragment;
import top.torrovio.rentalandsalescenter.subfragment.HouseCenterFragment;
import top.torrovio.rentalandsalescenter.subfragment.HouseDetailsFragment;
import top.torrovio.rentalandsalescenter.subfragment.HouseFragment;
import top.torrovio.rentalandsalescenter.subfragment.IntentListFragment;
import top.torrovio.rentalandsalescenter.subfragment.InvalidFragment;
import top.torrovio.rentalandsalescenter.subfragment.MHouseCenterFragment;
import top.torrovio.rentalandsalescenter.subfragment.PersonFragment;
import top.torrovio.rentalandsalescenter.subfragment.ProcessFragment;
import top.torrovio.rentalandsalescenter.subfragment.RentalFragment;
import top.torrovio.rentalandsalescenter.subfragment.SalesFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.torrovio.feature.FeatureTestSupport.forgetClosedPages;
import static top.torrovio.feature.FeatureTestSupport.page;
import static top.torrovio.feature.FeatureTestSupport.server;
import static top.torrovio.feature.FeatureTestSupport.startServer;
import static top.torrovio.feature.FeatureTestSupport.tapFirstRow;
import static top.torrovio.feature.FeatureTestSupport.waitFor;

/**
 * The rentals and sales centre's jobs against the backend stand-in, from the module's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RentalJobsTest {

    @BeforeClass
    public static void startBackend() {
        startServer();
    }

    @Before
    public void signIn() {
        forgetClosedPages();
        Store.User user = server.store.userByLogin("admin");
        String token = server.store.openSession(user).token;
        UserInfoEntity info = new Gson().fromJson(new Gson().toJson(LoginModule.userInfo(user, token)), UserInfoEntity.class);
        DataProviders.Holder.INSTANCE.getUserStore().setUserInfo(info);
        DataProviders.Holder.INSTANCE.getUserStore().setToken(token);
    }

    private static DorbeVikCenterMainActivity open() {
        return Robolectric.buildActivity(DorbeVikCenterMainActivity.class).setup().get();
    }

    private static void tap(View view) {
        NoDoubleClickListener.lastClickTime = 0;
        view.performClick();
    }

    /** Opens the entry tile at this position of the module's first page. */
    private static void openTile(DorbeVikCenterMainActivity activity, int position) {
        HomeCenterFragment home = page(activity, HomeCenterFragment.class);
        waitFor(() -> home.adapter != null);
        tapFirstRowAt(home.binding.recycleView, position);
    }

    private static void tapFirstRowAt(androidx.recyclerview.widget.RecyclerView list, int position) {
        NoDoubleClickListener.lastClickTime = 0;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(position).performClick();
    }

    /** From the adviser's customer list, adds a rental intent for this customer (saved, not published). */
    private static HouseFragment addRentalIntent(DorbeVikCenterMainActivity activity, String customer, String phone) {
        openTile(activity, 2);
        HouseFragment customers = page(activity, HouseFragment.class);
        tap(customers.statusBarToolbar.rightContainer);
        OptionPopWindow.PopItem lease = new OptionPopWindow.PopItem();
        lease.text = "出租";
        customers.actionPopup.listener.onItemSelected(lease);

        RentalFragment form = page(activity, RentalFragment.class);
        RentalandsalescenterRentalBinding binding = form.binding;
        waitFor(() -> form.viewModel.payType.getValue() != null);
        binding.mHeaderView.setNameAndTel(customer, phone);
        binding.baseInfoHeaderView.setData(Arrays.asList("翠湖苑整租三居", "否", "整租", ""));
        binding.baseInfoView.setData(Arrays.asList("翠湖苑", "110", "", "6", "18", "南北",
                "3室2厅1卫", "精装", "1", "2", "601"));
        pickRegion(form.regionPicker, binding.baseInfoView.regionEdit, "历下区", "泉城路", "芙蓉社区");
        assertEquals("历下区泉城路芙蓉社区", binding.baseInfoView.regionEdit.getText().toString());
        binding.baseInfoFooterView.setRentalData("4200", "押一付三", Collections.singletonList(new ConditionItem(1, "冰箱")));
        binding.baseInfoComFooterView.setDetail(new double[]{36.65, 117.12}, "南北通透，拎包入住",
                new ArrayList<>(Collections.singletonList("http://img/1.jpg")), true);
        binding.baseInfoComFooterView.thumbnailPicker.addMoreData(new ArrayList<>(Collections.singletonList("http://img/t.jpg")));
        tap(binding.updateButton);

        confirmTip();
        return customers;
    }

    /** Taps the region field and picks one name a level in its picker, then confirms. */
    private static void pickRegion(CascadingPickerDialog picker, View field, String... names) {
        tap(field);
        for (String name : names) {
            waitFor(() -> picker.adapter.getData().stream().anyMatch(item -> name.equals(((ConditionItem) item).getName())));
            int position = 0;
            while (!name.equals(((ConditionItem) picker.adapter.getData().get(position)).getName())) {
                position++;
            }
            tapFirstRowAt(picker.recyclerView, position);
        }
        tap(picker.confirmButton);
    }

    /** The text of the latest toast (the app's toast shows its text in its own view). */
    private static String lastToast() {
        return ShadowToast.getLatestToast() == null ? null
                : String.valueOf(((android.widget.TextView) ShadowToast.getLatestToast().getView()).getText());
    }

    /** Confirms the tip the form shows once it is saved or published. */
    private static void confirmTip() {
        waitFor(() -> tipDialog() != null);
        tap(tipDialog().findViewById(R.id.confirm));
    }

    private static Dialog tipDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tip) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void opensFromTheModulesRoute() throws Exception {
        RouterContext.useCurrentApplication();
        AppUtils.navigateToRoute("/rentalandsalescenter/DorbeVikCenterMainActivity");
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DorbeVikCenterMainActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void showsTheEntriesOfTheUsersRoles() {
        DorbeVikCenterMainActivity activity = open();
        HomeCenterFragment home = page(activity, HomeCenterFragment.class);
        waitFor(() -> home.adapter != null);
        assertEquals(4, home.adapter.getData().size());
    }

    @Test
    public void addsAnIntentAndShowsItInTheList() {
        DorbeVikCenterMainActivity activity = open();
        HouseFragment customers = addRentalIntent(activity, "赵敏", "13900000021");

        waitFor(() -> customers.adapter.getData().stream()
                .anyMatch(row -> "赵敏".equals(((MHouseEntity) row).getCustomName())));
        MHouseEntity row = (MHouseEntity) customers.adapter.getData().get(0);
        assertEquals("出租", row.getTypeName());
        assertEquals("待分配", row.getStatusName());

        // the customer's intent history lists it too
        customers.start(IntentListFragment.newInstance("13900000021", "赵敏"));
        IntentListFragment history = page(activity, IntentListFragment.class);
        waitFor(() -> history.adapter.getData().size() == 1);
        assertEquals("翠湖苑整租三居", ((IntentEntity) history.adapter.getData().get(0)).getTitle());
    }

    @Test
    public void publishesARentalWithItsResponsiblePerson() {
        DorbeVikCenterMainActivity activity = open();
        HouseFragment customers = addRentalIntent(activity, "钱进", "13900000022");
        waitFor(() -> "钱进".equals(((MHouseEntity) customers.adapter.getData().get(0)).getCustomName()));

        tapFirstRow(customers.binding.getRoot().findViewById(R.id.recycle_view));
        RentalFragment form = page(activity, RentalFragment.class);
        waitFor(() -> form.houseStatus == 10);
        assertEquals("添加", form.binding.mHeaderView.getPerson());
        tap(form.binding.mHeaderView.personImage);
        PersonFragment person = page(activity, PersonFragment.class);
        waitFor(() -> person.adapter.getData().size() > 0);
        tapFirstRow(person.binding.recyclerView);
        waitFor(() -> form.realtorId > 0);
        assertEquals("李明", form.binding.mHeaderView.getPerson());

        // an empty 单元 is refused by its name
        form.binding.baseInfoView.unitEdit.setText("");
        tap(form.binding.publishButton);
        assertEquals("单元", lastToast());
        form.binding.baseInfoView.unitEdit.setText("2");
        tap(form.binding.publishButton);
        confirmTip();

        // the published rental is found in the listings by the district its region lies in
        page(activity, HomeCenterFragment.class).start(new HomeFragment());
        tap(page(activity, HomeFragment.class).binding.rental);
        HouseCenterFragment center = page(activity, HouseCenterFragment.class);
        // the first page loads with the default filters; the filtered page is asked for after it
        waitFor(() -> center.areaPopWindow != null && titles(center).contains("阳光花园合租次卧"));
        tap(center.binding.area);
        center.areaPopWindow.selectItem(1);
        tap(center.areaPopWindow.confirmButton);
        waitFor(() -> titles(center).contains("翠湖苑整租三居") && !titles(center).contains("阳光花园合租次卧"));
    }

    private static java.util.List<String> titles(HouseCenterFragment center) {
        java.util.List<String> titles = new ArrayList<>();
        for (HouseEntity house : center.adapter.getData()) {
            titles.add(house.getTitle());
        }
        return titles;
    }

    @Test
    public void publishesASaleWithItsResponsiblePerson() {
        DorbeVikCenterMainActivity activity = open();
        openTile(activity, 2);
        HouseFragment customers = page(activity, HouseFragment.class);
        tap(customers.statusBarToolbar.rightContainer);
        OptionPopWindow.PopItem sale = new OptionPopWindow.PopItem();
        sale.text = "出售";
        customers.actionPopup.listener.onItemSelected(sale);

        SalesFragment form = page(activity, SalesFragment.class);
        RentalandsalescenterSalesBinding binding = form.binding;
        waitFor(() -> form.viewModel.taxTypeList.getValue() != null);
        binding.mHeaderView.setNameAndTel("孙立", "13900000023");
        binding.baseInfoHeaderView.setData(Arrays.asList("金色家园精装两居出售", "否", "", ""));
        form.regionPicker.selectedId = 3; // 槐荫区, as the region picker leaves it
        binding.baseInfoView.setData(Arrays.asList("金色家园", "89", "槐荫区", "3", "11", "南",
                "2室1厅1卫", "有车位", "3", "1", "302"));
        binding.baseInfoView.setStoreAndTax("有储藏室", "满五唯一");
        binding.baseInfoFooterView.setData(Arrays.asList("168", "精装", "满五年", "板楼", "2015"));
        binding.baseInfoComFooterView.setDetail(new double[]{36.66, 117.0}, "满五唯一，学区房",
                new ArrayList<>(Collections.singletonList("http://img/2.jpg")), true);
        binding.baseInfoComFooterView.thumbnailPicker.addMoreData(new ArrayList<>(Collections.singletonList("http://img/t2.jpg")));
        tap(binding.updateButton);
        confirmTip();
        waitFor(() -> "孙立".equals(((MHouseEntity) customers.adapter.getData().get(0)).getCustomName()));
        assertEquals("出售", ((MHouseEntity) customers.adapter.getData().get(0)).getTypeName());

        tapFirstRow(customers.binding.getRoot().findViewById(R.id.recycle_view));
        SalesFragment opened = page(activity, SalesFragment.class);
        waitFor(() -> opened.saleStatus == 10);
        tap(opened.binding.mHeaderView.personImage);
        PersonFragment person = page(activity, PersonFragment.class);
        waitFor(() -> person.adapter.getData().size() > 0);
        tapFirstRow(person.binding.recyclerView);
        waitFor(() -> opened.realtorId > 0);
        tap(opened.binding.publishButton);
        waitFor(() -> listedSale("金色家园精装两居出售"));
    }

    private static boolean listedSale(String title) {
        return ((java.util.List<?>) ((java.util.Map<?, ?>) new Gson().fromJson(
                post("house/intent/house/list", "{\"type\":1,\"keywords\":\"" + title + "\"}"), java.util.Map.class)
                .get("data")).get("list")).size() > 0;
    }

    private static String post(String path, String json) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("Authorization", "Bearer " + DataProviders.Holder.INSTANCE.getUserStore().getToken());
            c.getOutputStream().write(json.getBytes("UTF-8"));
            return new String(c.getInputStream().readAllBytes(), "UTF-8");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void filtersTheRentalsByPriceAndConditions() {
        DorbeVikCenterMainActivity activity = open();
        page(activity, HomeCenterFragment.class).start(new HomeFragment());
        HomeFragment listings = page(activity, HomeFragment.class);
        tap(listings.binding.rental);
        HouseCenterFragment center = page(activity, HouseCenterFragment.class);
        waitFor(() -> center.customizePopWindow != null && center.adapter.getData().size() >= 2);

        tap(center.binding.price);
        center.pricePopWindow.selectItem(2);
        tap(center.pricePopWindow.confirmButton);
        waitFor(() -> center.adapter.getData().size() == 1);
        assertEquals("阳光花园整租两居", center.adapter.getData().get(0).getTitle());
        assertEquals("2000-4000元", center.binding.price.getTitle().toString());

        tap(center.binding.filter);
        center.customizePopWindow.adapter.getData().get(0).setSelectPosition(2);
        center.customizePopWindow.pendingPositions.set(0, 2);
        tap(center.customizePopWindow.confirmButton);
        waitFor(() -> center.adapter.getData().isEmpty());
    }

    @Test
    public void aReusedRowShowsNoPictureForAListingWithoutOne() {
        HouseEntity pictured = new HouseEntity();
        pictured.thumbnail = server.baseUrl + "static/icon/notice_1.png";
        HouseListAdapter adapter = new HouseListAdapter(new LinkedList<>(Arrays.asList(pictured, new HouseEntity())));
        RecyclerView list = new RecyclerView(open());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        BaseViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        ImageView image = row.getView(R.id.image);
        adapter.bindViewHolder(row, 0);
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);

        adapter.bindViewHolder(row, 1);
        assertNull(image.getDrawable());
    }

    @Test
    public void opensAHousesDetails() {
        DorbeVikCenterMainActivity activity = open();
        openTile(activity, 0);
        MHouseCenterFragment houses = page(activity, MHouseCenterFragment.class);
        waitFor(() -> houses.adapter.getData().size() > 0);
        int position = 0;
        while (!"阳光花园南北通透三居".equals(houses.adapter.getData().get(position).getTitle())) {
            position++;
        }
        tapFirstRowAt(houses.binding.recyclerView, position);

        HouseDetailsFragment details = page(activity, HouseDetailsFragment.class);
        waitFor(() -> "阳光花园南北通透三居".equals(details.viewModel.houseTitle.getValue()));
        waitFor(() -> "阳光花园南北通透三居".equals(details.binding.text1.getText().toString()));
        assertEquals("3室2厅2卫", details.binding.text5.getText().toString());
        assertEquals("13800000003", details.contactPhone);
    }

    @Test
    public void searchesTheHousesByKeyword() {
        DorbeVikCenterMainActivity activity = open();
        openTile(activity, 0);
        MHouseCenterFragment houses = page(activity, MHouseCenterFragment.class);
        waitFor(() -> houses.adapter.getData().size() > 0);
        tap(houses.binding.tabStrip.getTabsContainer().getChildAt(1));
        waitFor(() -> houses.adapter.getData().size() > 0
                && houses.adapter.getData().stream().allMatch(house -> house.getType() == 2));
        houses.binding.searchInput.setText("次卧");
        waitFor(() -> houses.adapter.getData().size() == 1
                && "阳光花园合租次卧".equals(((HouseEntity) houses.adapter.getData().get(0)).getTitle()));
    }

    @Test
    public void recordsADeal() {
        DorbeVikCenterMainActivity activity = open();
        openTile(activity, 2);
        HouseFragment customers = page(activity, HouseFragment.class);
        waitFor(() -> customers.adapter.getData().stream().anyMatch(row -> "周敏".equals(((MHouseEntity) row).getCustomName())));
        int position = 0;
        while (!"周敏".equals(((MHouseEntity) customers.adapter.getData().get(position)).getCustomName())) {
            position++;
        }
        int intentId = ((MHouseEntity) customers.adapter.getData().get(position)).getIntentId();
        tapFirstRowAt(((RentalandsalescenterHouseBinding) customers.binding).recycleView, position);

        RentalFragment form = page(activity, RentalFragment.class);
        waitFor(() -> form.houseStatus == 30);
        tap(form.statusBarToolbar.rightContainer);
        ProcessFragment process = page(activity, ProcessFragment.class);
        tap(process.binding.dealView);
        DealFragment deal = page(activity, DealFragment.class);
        waitFor(() -> deal.binding.personText.getText().length() > 0);
        assertFalse(deal.binding.commitButton.isEnabled());
        deal.binding.agentPriceEdit.setText("3500");
        tap(deal.binding.commitButton);

        waitFor(() -> "成交成功".equals(lastToast()));
        assertTrue(post("house/lease/detail/" + intentId, "{}").contains("\"status\":40"));
    }

    @Test
    public void reportsADealTheServerRefuses() {
        DorbeVikCenterMainActivity activity = open();
        page(activity, HomeCenterFragment.class).start(DealFragment.newInstance(999, 2));
        DealFragment deal = page(activity, DealFragment.class);
        deal.binding.agentPriceEdit.setText("1000");
        tap(deal.binding.commitButton);
        waitFor(() -> "意向不存在".equals(lastToast()));
    }

    @Test
    public void refusesToInvalidateWithoutAType() {
        DorbeVikCenterMainActivity activity = open();
        page(activity, HomeCenterFragment.class).start(InvalidFragment.createWithStatusAndTitle(2, 70, "意向作废"));
        InvalidFragment invalid = page(activity, InvalidFragment.class);
        waitFor(() -> invalid.conditionPicker != null);
        invalid.binding.remarkEdit.setText("信息有误");
        assertFalse(invalid.binding.commitButton.isEnabled());
    }
}
