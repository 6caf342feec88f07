package top.torrovio.feature.process;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.ui.click.NoDoubleClickListener;
import app.util.ToastUtils;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.Store;
import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.treeview.TreeNode;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureProcessAreaPageBinding;
import top.torrovio.feature.databinding.FeatureRemindPageBinding;
import top.torrovio.feature.databinding.FeatureRepairKindListBinding;
import top.torrovio.feature.process.subfragment.ProcessAreaPage;
import top.torrovio.feature.process.subfragment.RemindPage;
import top.torrovio.feature.process.subfragment.RepairKindList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.torrovio.feature.FeatureTestSupport.forgetClosedPages;
import static top.torrovio.feature.FeatureTestSupport.page;
import static top.torrovio.feature.FeatureTestSupport.server;
import static top.torrovio.feature.FeatureTestSupport.signIn;
import static top.torrovio.feature.FeatureTestSupport.startServer;
import static top.torrovio.feature.FeatureTestSupport.tapFirstRow;
import static top.torrovio.feature.FeatureTestSupport.waitFor;

/**
 * The process screens behind /feature/ProcessActivity hand their result back to the caller: a
 * reminder sent on a repair, a chosen repair kind and a chosen repair type.
 */
@RunWith(RobolectricTestRunner.class)
public class ProcessActivityTest {

    @BeforeClass
    public static void startBackend() {
        startServer();
    }

    @Before
    public void signInAsRepairman() {
        forgetClosedPages();
        // Clears any toast left over from the previous test.
        ToastUtils.toast = null;
        // The same account is used in call(), so the reports and the reminders belong to one user.
        signIn("zhangwei");
    }

    @Test
    public void reminderIsSentAndReturned() {
        // The repair is created over HTTP first, so the page gets a real process id: "proc-"
        // followed by the repair id.
        int id = report("楼道灯不亮");
        ProcessActivity activity = open(new Intent().putExtra("fragment", "RemindPage")
                .putExtra("procId", "proc-" + id).putExtra("type", 0).putExtra("templateType", 1));
        RemindPage page = page(activity, RemindPage.class);
        FeatureRemindPageBinding binding = (FeatureRemindPageBinding) page.binding;
        // The text is set through the binding's content value, not by typing into the view.
        binding.content.setValue("明早九点上门");
        tap(binding.determineBtn);

        ShadowActivity shadow = shadowOf(activity);
        // The activity finishes only after the reminder has been sent.
        waitFor(activity::isFinishing);
        assertEquals(1212, shadow.getResultCode());
        // The sent text must show up in the repair's data on the server.
        String log = call("GET", "repair/" + id, null).getAsJsonObject("data").toString();
        assertTrue(log, log.contains("明早九点上门"));
    }

    @Test
    public void emptyReminderIsNotSent() {
        int id = report("电梯异响");
        ProcessActivity activity = open(new Intent().putExtra("fragment", "RemindPage")
                .putExtra("procId", "proc-" + id).putExtra("type", 1).putExtra("templateType", 1));
        RemindPage page = page(activity, RemindPage.class);
        tap(((FeatureRemindPageBinding) page.binding).determineBtn);
        // ShadowToast records every toast shown, so the latest one is the refusal.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void chosenRepairKindIsReturned() {
        ArrayList<ProcessEntity.RepairKindListBean> kinds = new ArrayList<>();
        // Kinds are built from JSON with Gson, in the shape the server sends them.
        kinds.add(new Gson().fromJson("{\"id\":3,\"name\":\"紧急报修\",\"valueInt\":3}", ProcessEntity.RepairKindListBean.class));
        kinds.add(new Gson().fromJson("{\"id\":1,\"name\":\"公共报修\",\"valueInt\":1}", ProcessEntity.RepairKindListBean.class));
        ProcessActivity activity = open(new Intent().putExtra("fragment", "RepairKindList")
                .putExtra("entity", kinds).putExtra("type", "repairKindId"));
        RepairKindList page = page(activity, RepairKindList.class);
        // The wait is for both entries to be shown, in the order given.
        waitFor(() -> page.adapter.getData().size() == 2);
        NoDoubleClickListener.lastClickTime = 0;
        tapFirstRow(((FeatureRepairKindListBinding) page.binding).recyclerView);

        ShadowActivity shadow = shadowOf(activity);
        // The first row is the first kind in the list, so that kind is the one returned.
        assertEquals(1215, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("紧急报修", ((ProcessEntity.RepairKindListBean) result.getSerializableExtra("entity")).getName());
        // The "type" extra is handed back unchanged, so the caller knows which field the choice is
        // for.
        assertEquals("repairKindId", result.getStringExtra("type"));
    }

    @Test
    public void chosenRepairTypeIsReturned() {
        ArrayList<ProcessEntity.RepairTypeTreeBean> types = new ArrayList<>();
        // One parent node with a single child.
        types.add(new Gson().fromJson("{\"id\":4,\"name\":\"门窗\",\"title\":\"门窗\",\"value\":4,\"children\":"
                + "[{\"id\":5,\"parentId\":4,\"name\":\"门锁损坏\",\"title\":\"门锁损坏\",\"value\":5}]}", ProcessEntity.RepairTypeTreeBean.class));
        ProcessActivity activity = open(new Intent().putExtra("fragment", "ProcessAreaPage")
                .putExtra("entity", types).putExtra("type", "repairTypeId"));
        ProcessAreaPage page = page(activity, ProcessAreaPage.class);
        RecyclerView tree = page.treeView.recyclerView;
        // The tree's list has no rows until it is measured and laid out.
        tree.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        tree.layout(0, 0, 1080, 1920);
        assertEquals("门窗", ((TextView) tree.getChildAt(0).findViewById(R.id.node_name_view)).getText().toString());
        // Ticking the parent row's checkbox selects that node for the commit.
        tap(tree.getChildAt(0).findViewById(R.id.checkBox));
        tap(((FeatureProcessAreaPageBinding) page.binding).commitBtn);

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(1214, shadow.getResultCode());
        TreeNode node = (TreeNode) shadow.getResultIntent().getSerializableExtra("entity");
        // getValue gives a String, so the JSON value 4 comes back as "4".
        assertEquals("4", ((ProcessEntity.RepairTypeTreeBean) node.getNodeEntity()).getValue());
        assertEquals("repairTypeId", shadow.getResultIntent().getStringExtra("type"));
    }

    private static ProcessActivity open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProcessActivity.class).putExtras(extras);
        return Robolectric.buildActivity(ProcessActivity.class, intent).setup().get();
    }

    private static void tap(android.view.View view) {
        NoDoubleClickListener.lastClickTime = 0;
        view.performClick();
    }

    /** Reports a repair straight to the backend stand-in; gives its id. */
    private static int report(String desc) {
        // The store's first house supplies a community and house id that belong together.
        Store.House house = server.store.houses.get(0);
        JsonObject body = new JsonObject();
        body.addProperty("communityId", house.communityId);
        body.addProperty("houseId", house.id);
        body.addProperty("repairDesc", desc);
        // The server answers {"data": <new repair id>}.
        return call("POST", "repair", body.toString()).get("data").getAsInt();
    }

    private static JsonObject call(String method, String path, String json) {
        // Each call opens a fresh session for the same account.
        String token = server.store.openSession(server.store.userByLogin("zhangwei")).token;
        Request.Builder request = new Request.Builder().url(server.baseUrl + path).header("Authorization", "Bearer " + token);
        if ("POST".equals(method)) {
            // Only POST gets a body; a GET is sent without one.
            request.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        }
        // try-with-resources closes the response after its body is read.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (java.io.IOException e) {
            // A transport error turns into a test failure.
            throw new AssertionError(e);
        }
    }
}
