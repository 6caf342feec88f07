package login.session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.concurrent.PreferenceCache;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @Test
    public void theSignedInUsersIdAndCompanyAreReadBackUnderTheirOwnNames() {
        PreferenceCache.init(RuntimeEnvironment.getApplication());
        UserSession session = new UserSession();
        UserInfoEntity user = new UserInfoEntity();
        user.setUserId(7);
        session.setUserInfo(user);
        session.setCompanyName("示例物业");

        assertEquals(7, session.getUserId());
        assertEquals("示例物业", session.getCompanyName());
        assertTrue(session.isLogin());
    }

    @Test
    public void aUsersRolesAreRestoredAsSavedAfterARestart() {
        PreferenceCache.init(RuntimeEnvironment.getApplication());
        UserInfoEntity user = new UserInfoEntity();
        user.setUserId(7);
        user.setRoleList(Arrays.asList("维修工", "管家"));
        new UserSession().setUserInfo(user);

        assertEquals(Arrays.asList("维修工", "管家"), new UserSession().getUserInfo().getRoleList());
    }
}
