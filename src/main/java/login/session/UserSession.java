/*
 * Keeps the login session in fields: token, user id, company id and name, and user info. Most
 * setters also write their value to PreferenceCache. tokenLiveData turns true on setToken and
 * false on clear. The accessor names cross over: setUserType and getUserLevel use userId, while
 * setUserLevel and getUserType use companyId. isLogin checks only userId. getUserInfo rebuilds the
 * cached entity from preferences when it is null, reading the keys that saveUserInfo writes.
 */
package login.session;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import java.util.Arrays;
import java.util.List;

import app.common.util.AppUtils;
import app.session.api.UserStore;
import app.concurrent.PreferenceCache;

import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;

public class UserSession implements UserStore {

    public MutableLiveData<Boolean> tokenLiveData = new MutableLiveData<>();

    public int companyId;

    public String token;

    public String companyName;

    public UserInfoEntity userInfo;

    /**
     * Starts at -1, so isLogin is false until a positive id is set.
     */
    public int userId = -1;

    @Override
    public MutableLiveData<Boolean> getLoginState() {
        return tokenLiveData;
    }

    @Override
    public int getUserId() {
        return userId;
    }

    @Override
    public String getCompanyName() {
        return companyName;
    }

    @Override
    public int getUserType() {
        // Returns companyId, which is the value that setUserLevel stores.
        return companyId;
    }

    @Override
    public void setUserType(int userType) {
        // Stores into userId, which is what getUserId, getUserLevel and isLogin read, and persists
        // it under "user_id".
        userId = userType;
        PreferenceCache.putValue("user_id", userType);
    }

    @Override
    public void setUserInfo(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
        saveUserInfo(userInfo);
    }

    @Override
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
        PreferenceCache.putValue("company_name", companyName);
    }

    @Override
    public int getUserLevel() {
        return userId;
    }

    @Override
    public String getToken() {
        // falls back to a default token while no token is set
        return TextUtils.isEmpty(token) ? "YOUR_DEFAULT_TOKEN" : token;
    }

    @Override
    public UserInfoEntity getUserInfo() {
        // The rebuilt entity is cached in the field, so preferences are read only while userInfo
        // is null. The user id is not restored into the entity.
        if (userInfo == null) {
            userInfo = new UserInfoEntity();
            userInfo.setName(PreferenceCache.getString("name"));
            userInfo.setAvatar(PreferenceCache.getString("avatar"));
            userInfo.setSexStr(PreferenceCache.getString("sex"));
            String roleString = PreferenceCache.getString("role_list");
            if (!TextUtils.isEmpty(roleString)) {
                // Splits on "," plus any following spaces, matching the ", " separator written
                // by saveUserInfo.
                List<String> roleList = Arrays.asList(roleString.split(",\\s*"));
                userInfo.setRoleList(roleList);
            }
        }
        return userInfo;
    }

    @Override
    public void setToken(String token) {
        this.token = token;
        // Signals true on every call, even for an empty token.
        tokenLiveData.setValue(true);
        PreferenceCache.putValue("token", token);
    }

    @Override
    public boolean isLogin() {
        // Depends on userId alone and ignores the token.
        return userId > 0;
    }

    @Override
    public void setUserLevel(int level) {
        companyId = level;
        PreferenceCache.putValue("company_id", level);
    }


    @Override
    public void clear() {
        // Sets the token to empty, so getToken now returns its fallback.
        token = "";
        tokenLiveData.setValue(false);
        userInfo = new UserInfoEntity();
        saveUserInfo(userInfo);
        // Runs after saveUserInfo, so whatever id the empty entity reports is overwritten with -1
        // and isLogin becomes false.
        setUserType(-1);
        PreferenceCache.putValue("toast_change_pwd", false);
        PreferenceCache.putValue("token", "");
        // Cleared here directly, because saveUserInfo leaves role_list untouched when the role
        // list is empty. companyId and companyName are kept.
        PreferenceCache.putValue("role_list", "");
    }

    public final void saveUserInfo(UserInfoEntity userInfo) {
        setUserType(userInfo.getUserId());
        PreferenceCache.putValue("user_id", userInfo.getUserId());
        PreferenceCache.putValue("name", userInfo.getName());
        PreferenceCache.putValue("avatar", userInfo.getAvatar());
        PreferenceCache.putValue("sex", userInfo.getSexStr());
        List<String> roleList = userInfo.getRoleList();
        // When AppUtils reports the list as empty, the stored role_list keeps its old value.
        if (!AppUtils.isListEmpty(roleList)) {
            StringBuilder rolesString = new StringBuilder();
            for (String role : roleList) {
                rolesString.append(role)
                        .append(",")
                        .append(" ");
            }
            String roleString = rolesString.toString();
            // Drops the trailing ", " separator. For example, ["admin","staff"] builds "admin,
            // staff, " and is stored as "admin, staff".
            roleString = roleString.substring(0, roleString.length() - 2);
            PreferenceCache.putValue("role_list", roleString);
        }
    }
}
