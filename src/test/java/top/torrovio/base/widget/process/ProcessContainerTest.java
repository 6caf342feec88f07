package top.torrovio.base.widget.process;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.util.ToastUtils;
import top.torrovio.base.entity.ProcessEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ProcessContainerTest {

    private static final String PROCESS = "{\"taskDefId\":\"repair_audit\",\"repairKindList\":[],\"repairTypeTree\":[],\"repairPayTypeList\":[{\"id\":1,\"name\":\"有偿\",\"valueInt\":1},{\"id\":2,\"name\":\"无偿\",\"valueInt\":2}],"
            + "\"taskOutList\":["
            + "{\"id\":11,\"outId\":\"flow1\",\"outName\":\"完成\",\"targetTaskDefId\":\"end\",\"isForward\":true,"
            + "\"visiblePropertyList\":[{\"isRequired\":true,\"propertyId\":\"remark\"}]},"
            + "{\"id\":12,\"outId\":\"flow2\",\"outName\":\"转派\",\"targetTaskDefId\":\"audit\","
            + "\"visiblePropertyList\":[{\"isRequired\":true,\"propertyId\":\"auditUserId\"},"
            + "{\"isRequired\":false,\"propertyId\":\"remark\"}]}]}";

    private ProcessContainer container;

    @Before
    public void setUp() {
        ToastUtils.toast = null;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new ProcessContainer(activity);
        activity.setContentView(container);
        container.setData(new Gson().fromJson(PROCESS, ProcessEntity.class), null);
    }

    @Test
    public void theChosenStepShowsItsFieldsAndSendsThemWithTheStep() {
        assertEquals(View.VISIBLE, container.itemViews.get("remark").getVisibility());
        assertEquals(View.GONE, container.itemViews.get("auditUserId").getVisibility());

        container.findEditText("remark").setText("已更换水龙头");
        Map<String, Object> body = container.getBody();

        Map<?, ?> taskOut = (Map<?, ?>) body.get("taskOut");
        assertEquals("已更换水龙头", taskOut.get("remark"));
        assertEquals(11, taskOut.get("id"));
        assertEquals("flow1", taskOut.get("outId"));
        assertEquals("repair_audit", body.get("taskDefId"));
    }

    @Test
    public void aStepWithoutItsRequiredHandlerIsNotSent() {
        container.tabLayout.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, container.itemViews.get("auditUserId").getVisibility());

        assertNull(container.getBody());
        assertEquals("请选择处理人", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReloadedFormShowsOnlyTheFirstStepsFields() {
        container.setData(new Gson().fromJson(PROCESS, ProcessEntity.class), null);

        assertEquals(View.VISIBLE, container.itemViews.get("remark").getVisibility());
        assertEquals(View.GONE, container.itemViews.get("auditUserId").getVisibility());
    }
}
