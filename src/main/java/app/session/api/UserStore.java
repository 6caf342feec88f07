/*
 * Contract for the current user's session data: id, company, type, level, token, profile and login
 * flag, plus a LiveData for login state. NullUserStore is the fallback DataProviders hands out
 * when no store is set.
 */
package app.session.api;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;

public interface UserStore {

    int getUserId();

    String getCompanyName();

    int getUserType();

    void setUserType(int type);

    void setUserInfo(UserInfoEntity userInfo);

    void setCompanyName(String companyName);

    int getUserLevel();

    void setToken(String token);

    /**
     * 获取 Token
     *
     * @return 返回值 String
     */
    String getToken();

    /**
     * 获取用户信息
     *
     * @return 返回值 UserInfoEntity
     */
    UserInfoEntity getUserInfo();

    boolean isLogin();

    void setUserLevel(int level);

    void clear();

    MutableLiveData<Boolean> getLoginState();
}
