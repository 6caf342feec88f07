package app.network.request;

import android.content.Context;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import base.util.request.json.BundleUtils;
import okhttp3.MediaType;
import login.api.LoginApi;
import server.StubServer;
import top.torrovio.feature.login.entity.CompanyEntity;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A call made through the helper reaches the server and its answer comes back on the main thread:
 * a success to onSuccess, a refusal to onFailure with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestHelperTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startForApp();
    }

    @Test
    public void answerReachesOnSuccess() throws InterruptedException {
        RequestHelper helper = new RequestHelper(host());
        List<ResponseBean<LinkedList<CompanyEntity>>> answers = new ArrayList<>();
        helper.request(helper.createApi(LoginApi.class).getCompanies(""), answers::add, false);

        waitFor(() -> !answers.isEmpty());

        assertEquals("安居物业服务有限公司", answers.get(0).getData().get(0).getName());
    }

    @Test
    public void refusalReachesOnFailureWithTheServerMessage() throws InterruptedException {
        RequestHelper helper = new RequestHelper(host());
        Map<String, Object> params = new HashMap<>();
        params.put("username", "admin");
        params.put("password", "wrong-password");
        List<Object> failures = new ArrayList<>();
        helper.request(helper.createApi(LoginApi.class).login(
                BundleUtils.toRequestBody(params, MediaType.parse("application/json; charset=utf-8"))),
                new RequestHelper.SuccessCallback<UserInfoEntity>() {
                    @Override
                    public void onSuccess(ResponseBean<UserInfoEntity> responseBean) {
                        failures.add("success");
                    }

                    @Override
                    public void onFailure(Throwable throwable, ResponseBean<UserInfoEntity> responseBean) {
                        failures.add(throwable);
                        failures.add(responseBean.getMsg());
                    }
                }, false);

        waitFor(() -> !failures.isEmpty());

        assertNull(failures.get(0));
        assertEquals("账号或密码错误", failures.get(1));
    }

    private static RequestHelper.ViewHost host() {
        return new RequestHelper.ViewHost() {
            @Override
            public Context getCurrentContext() {
                return null;
            }

            @Override
            public void setCompositeDisposable(io.reactivex.disposables.CompositeDisposable compositeDisposable) {
            }
        };
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
