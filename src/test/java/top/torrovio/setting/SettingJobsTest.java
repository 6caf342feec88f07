package top.torrovio.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.dialog.MessageDialog;
import top.torrovio.setting.adapter.OffdutyListAdapter;
import top.torrovio.setting.databinding.SettingInputPhoneBinding;
import top.torrovio.setting.databinding.SettingOffdutySettingBinding;
import top.torrovio.setting.entity.OffdutyEntity;
import top.torrovio.setting.entity.OffdutyHistoryEntity;
import top.torrovio.setting.subfragment.ChooseBuildingFragment;
import top.torrovio.setting.subfragment.InputPhoneFragment;
import top.torrovio.setting.subfragment.OffdutyFragment;
import top.torrovio.setting.subfragment.OffdutyListFragment;
import top.torrovio.setting.subfragment.OffdutySettingFragment;

import app.session.DataProviders;
import app.ui.click.NoDoubleClickListener;
import server.Store;
import server.login.LoginModule;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.setting.subfragment.ChangeNicknameFragment;
import top.torrovio.setting.subfragment.HomeFragment;
import top.torrovio.setting.subfragment.PersonInfoFragment;
import top.torrovio.setting.viewmodel.ChangeNicknameViewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static top.torrovio.feature.FeatureTestSupport.tapFirstRow;
import static top.torrovio.feature.FeatureTestSupport.forgetClosedPages;
import static top.torrovio.feature.FeatureTestSupport.page;
import static top.torrovio.feature.FeatureTestSupport.server;
import static top.torrovio.feature.FeatureTestSupport.startServer;
import static top.torrovio.feature.FeatureTestSupport.waitFor;

/**
 * The settings screen's jobs against the backend stand-in, each from the screen the app opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    private Store.User user;

    @BeforeClass
    public static void startBackend() {
        startServer();
    }

    /**
     * Signs in by writing the user info and token straight into the app's user store, skipping the
     * login pages.
     */
    @Before
    public void signIn() {
        forgetClosedPages();
        user = server.store.userByLogin("wangfang");
        String token = server.store.openSession(user).token;
        // Serialising and reading back turns the backend's user info into the app's own entity
        // type.
        UserInfoEntity info = new Gson().fromJson(new Gson().toJson(LoginModule.userInfo(user, token)), UserInfoEntity.class);
        DataProviders.Holder.INSTANCE.getUserStore().setUserInfo(info);
        DataProviders.Holder.INSTANCE.getUserStore().setToken(token);
    }

    private SettingMainActivity open(String fragment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingMainActivity.class);
        if (fragment != null) {
            intent.putExtra("fragment", fragment);
        }
        return Robolectric.buildActivity(SettingMainActivity.class, intent).setup().get();
    }

    /** Opens the settings from the mine tab of the main screen, as a user would. */
    private static SettingMainActivity openFromMain() throws ReflectiveOperationException {
        top.torrovio.base.RouterContext.useCurrentApplication();
        top.torrovio.mainmodule.MainActivity main = Robolectric.buildActivity(top.torrovio.mainmodule.MainActivity.class).setup().get();
        top.torrovio.mainmodule.MainModuleFragment tabs = main.findFragment(top.torrovio.mainmodule.MainModuleFragment.class);
        tabs.showTab(2);
        // The tab's fragment exists only after the main looper runs, so tabs[2] is read after
        // idling it.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        top.torrovio.mainmodule.subfragment.MineFragment mine = (top.torrovio.mainmodule.subfragment.MineFragment) tabs.tabs[2];
        tap(((top.torrovio.mainmodule.databinding.MainmoduleFragmentMineBinding) mine.binding).mineSet);
        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // The settings screen is started asynchronously; it is then built from the very intent the
        // app sent, extras included.
        waitFor(() -> app.peekNextStartedActivity() != null);
        Intent started = app.getNextStartedActivity();
        assertEquals(SettingMainActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(SettingMainActivity.class, started).setup().get();
    }

    private static void tap(android.view.View view) {
        NoDoubleClickListener.lastClickTime = 0;
        view.performClick();
    }

    @Test
    public void changesTheNickname() throws ReflectiveOperationException {
        SettingMainActivity activity = openFromMain();
        tap(page(activity, HomeFragment.class).binding.personInfoView);
        PersonInfoFragment info = page(activity, PersonInfoFragment.class);
        tap(((top.torrovio.setting.databinding.SettingPersonInfoBinding) info.binding).changeName);
        ChangeNicknameFragment nickname = page(activity, ChangeNicknameFragment.class);
        ((ChangeNicknameViewModel) nickname.viewModel).nickname.setValue("王芳芳");
        tap(((top.torrovio.setting.databinding.SettingChangeNicknameBinding) nickname.binding).saveButton);

        // The backend user changes first; the page shows the new name once the save comes back.
        waitFor(() -> "王芳芳".equals(user.name));
        waitFor(() -> "王芳芳".equals(((top.torrovio.setting.databinding.SettingPersonInfoBinding) info.binding).changeName.e.getCenterTextView().getText().toString()));
        assertEquals("王芳芳", DataProviders.Holder.INSTANCE.getUserStore().getUserInfo().getName());
    }

    @Test
    public void uploadsAnAvatar() throws IOException {
        SettingMainActivity activity = open(null);
        tap(page(activity, HomeFragment.class).binding.personInfoView);
        PersonInfoFragment info = page(activity, PersonInfoFragment.class);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Only four bytes, not a complete image.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // Delivers the picker's result to the page directly, as if a picture had been chosen.
        info.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The avatar stays empty until the upload has reached the backend.
        waitFor(() -> !user.avatar.isEmpty());
        assertTrue(server.store.file(user.avatar) != null);
        waitFor(() -> user.avatar.equals(DataProviders.Holder.INSTANCE.getUserStore().getUserInfo().getAvatar()));
    }

    @Test
    public void changesThePhone() {
        SettingMainActivity activity = open(null);
        tap(page(activity, HomeFragment.class).binding.personInfoView);
        PersonInfoFragment info = page(activity, PersonInfoFragment.class);
        tap(((top.torrovio.setting.databinding.SettingPersonInfoBinding) info.binding).phoneText);
        InputPhoneFragment phone = page(activity, InputPhoneFragment.class);
        phone.viewModel.phone.setValue("13700000009");
        tap(((SettingInputPhoneBinding) phone.binding).saveButton);

        waitFor(() -> "13700000009".equals(user.mobile));
        waitFor(() -> "13700000009".equals(((top.torrovio.setting.databinding.SettingPersonInfoBinding) info.binding).phoneText.e.getCenterTextView().getText().toString()));
    }

    @Test
    public void setsAnOffDutyPeriodListsItAndCancelsIt() {
        SettingMainActivity activity = open("OffdutyFragment");
        OffdutyFragment overview = page(activity, OffdutyFragment.class);
        waitFor(() -> overview.adapter.getData().size() > 0);
        OffdutyEntity first = (OffdutyEntity) overview.adapter.getData().get(0);
        tapFirstRow(overview.recyclerView);
        OffdutyListFragment records = page(activity, OffdutyListFragment.class);
        // The record list opens for the user whose row was tapped.
        assertEquals(first.getUserId(), records.userId);
        // The toolbar's right action opens the new-period form.
        tap(records.statusBarToolbar.rightContainer);

        OffdutySettingFragment form = page(activity, OffdutySettingFragment.class);
        SettingOffdutySettingBinding formBinding = (SettingOffdutySettingBinding) form.binding;
        tap(formBinding.typeEdit);
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        // Chooses the first type in the dialog.
        types.getListView().performItemClick(null, 0, 0);
        assertEquals("请假", formBinding.typeEdit.getText().toString());
        // Two days after the start: 2 × 24 × 3600 × 1000 = 172,800,000 ms. The long literal makes
        // the last multiplication long.
        formBinding.timeRangePicker.setEndTime(formBinding.timeRangePicker.getStartTime() + 2 * 24 * 3600 * 1000L);
        tap(formBinding.submitButton);

        // Exactly one record, because no other test in this class saves a period.
        waitFor(() -> records.adapter.getData().size() == 1);
        OffdutyHistoryEntity saved = (OffdutyHistoryEntity) records.adapter.getData().get(0);
        assertTrue(saved.getMessage().startsWith("请假"));
        assertTrue(saved.isShowCancelBtn());

        tapFirstRow(records.recyclerView);
        ((MessageDialog) ShadowDialog.getLatestDialog()).listener.onConfirm();
        waitFor(() -> !((OffdutyHistoryEntity) records.adapter.getData().get(0)).isShowCancelBtn());
        assertTrue(((OffdutyHistoryEntity) records.adapter.getData().get(0)).getMessage().endsWith("（已取消）"));
    }

    @Test
    public void submitsNoOffDutyPeriodWithoutAType() {
        SettingMainActivity activity = open("OffdutyFragment");
        OffdutyFragment overview = page(activity, OffdutyFragment.class);
        waitFor(() -> overview.adapter.getData().size() > 0);
        tapFirstRow(overview.recyclerView);
        OffdutyListFragment records = page(activity, OffdutyListFragment.class);
        tap(records.statusBarToolbar.rightContainer);
        OffdutySettingFragment form = page(activity, OffdutySettingFragment.class);
        tap(((SettingOffdutySettingBinding) form.binding).submitButton);

        // Reads the app's own toast object, the one ToastUtils keeps.
        assertEquals("请选择离岗类型", ((TextView) app.util.ToastUtils.toast.getView()).getText().toString());
        // The form is still the page shown, so nothing was submitted.
        assertEquals(form, page(activity, OffdutySettingFragment.class));
    }

    @Test
    public void choosesABuildingAndShowsAHouseCode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingMainActivity.class)
                .putExtra("fragment", "ChooseBuildingFragment").putExtra("communityId", 1);
        SettingMainActivity activity = Robolectric.buildActivity(SettingMainActivity.class, intent).setup().get();
        ChooseBuildingFragment choose = page(activity, ChooseBuildingFragment.class);
        RecyclerViewHolder list = new RecyclerViewHolder(choose);
        waitFor(() -> choose.adapter.getData().size() > 0);
        assertEquals("一期1栋", ((top.torrovio.setting.entity.BuildingEntity) choose.adapter.getData().get(0)).getAreaName());
        list.tapFirst();
        // Tapping a building switches the list to its houses.
        waitFor(() -> "house".equals(choose.currentLevel) && choose.adapter.getData().size() > 0
                && "101".equals(((top.torrovio.setting.entity.BuildingEntity) choose.adapter.getData().get(0)).getAreaName()));
        list.tapFirst();

        // Tapping a house opens a dialog with the owner line and a QR image.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog code = ShadowDialog.getLatestDialog();
        assertEquals("户主：陈静", ((TextView) code.findViewById(R.id.code)).getText().toString());
        assertTrue(((ImageView) code.findViewById(R.id.qrCode)).getDrawable() != null);
        // back steps from the houses to the buildings first
        assertTrue(choose.a());
        assertEquals("area", choose.currentLevel);
    }

    @Test
    public void logsOut() {
        // the push service runs once the privacy terms are agreed; its id goes with the logout
        cn.jpush.android.api.JPushInterface.init(RuntimeEnvironment.getApplication());
        SettingMainActivity activity = open(null);
        String token = DataProviders.Holder.INSTANCE.getUserStore().getToken();
        tap(page(activity, HomeFragment.class).binding.logoutView);

        // Logging out ends the session on the backend, not only in the app.
        waitFor(() -> server.store.session(token) == null);
        waitFor(() -> !DataProviders.Holder.INSTANCE.getUserStore().isLogin());
        // the row reads its label once, and 登录 once signed out
        assertEquals("", page(activity, HomeFragment.class).binding.logoutView.d.getCenterTextView().getText().toString());
        waitFor(() -> "登录".contentEquals(page(activity, HomeFragment.class).binding.logoutView.c.getCenterTextView().getText()));
    }

    /** The building list of the choose-building page, laid out on a phone-sized screen. */
    private static final class RecyclerViewHolder {
        private final ChooseBuildingFragment page;

        RecyclerViewHolder(ChooseBuildingFragment page) {
            this.page = page;
        }

        void tapFirst() {
            tapFirstRow(((top.torrovio.setting.databinding.SettingChooseBuildingBinding) page.binding).buildingList);
        }
    }
}
