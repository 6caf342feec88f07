package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.mainmodule.api.HomeCateApi;
import app.network.factory.ApiProxyFactory;
import app.session.DataProviders;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import login.api.LoginApi;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.mainmodule.entity.HomeCateEntity;

/**
 * The app's own Retrofit interfaces, as its Application builds them, get their answers from the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StubServerTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startForApp();
    }

    private static RequestBody credentials(String username, String password) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"username\":\"" + username + "\",\"password\":\"" + password + "\",\"companyId\":1}");
    }

    @Test
    public void loginRefusesAWrongPasswordAndGivesATokenForTheRightOne() {
        LoginApi api = ApiProxyFactory.getInstance().createApi(LoginApi.class);

        ResponseBean<UserInfoEntity> refused = api.login(credentials("admin", "wrong")).blockingFirst();
        assertFalse(refused.isSuccess());
        assertEquals("账号或密码错误", refused.getMsg());

        ResponseBean<UserInfoEntity> answer = api.login(credentials("admin", "admin123")).blockingFirst();
        assertTrue(answer.isSuccess());
        assertEquals("李明", answer.getData().getName());
        assertNotNull(answer.getData().getToken());
    }

    @Test
    public void homeAnswersOnlyWithTheTokenFromLogin() {
        HomeCateApi home = ApiProxyFactory.getInstance().createApi(HomeCateApi.class);
        DataProviders.Holder.INSTANCE.getUserStore().setToken("");
        assertEquals(401, home.getHomeCategories(1).blockingFirst().getCode());

        String token = ApiProxyFactory.getInstance().createApi(LoginApi.class)
                .login(credentials("zhangwei", "123456")).blockingFirst().getData().getToken();
        DataProviders.Holder.INSTANCE.getUserStore().setToken(token);

        ResponseBean<HomeCateEntity> answer = home.getHomeCategories(1).blockingFirst();
        assertTrue(answer.isSuccess());
        assertTrue(answer.getData().isFirst());
        // a repairman's roles open repairs and equipment, not complaints
        assertEquals("报事报修", answer.getData().getAllModuleList().get(0).getName());
        assertEquals("设备管理", answer.getData().getAllModuleList().get(1).getName());
        assertFalse(home.getHomeCategories(1).blockingFirst().getData().isFirst());
    }
}
