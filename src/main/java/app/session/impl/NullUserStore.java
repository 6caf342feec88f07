/*
 * Fallback UserStore used by DataProviders when none is assigned: setters and clear discard their
 * input, numeric getters return 0, text getters return "", and isLogin returns false.
 */
package app.session.impl;

import androidx.lifecycle.MutableLiveData;

import app.session.api.UserStore;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;

public class NullUserStore implements UserStore {

    @Override
    public void clear() {

    }

    @Override
    public int getUserId() {
        return 0;
    }

    @Override
    public String getCompanyName() {
        return "";
    }

    @Override
    public int getUserType() {
        return 0;
    }

    @Override
    public void setUserType(int type) {

    }

    @Override
    public void setUserInfo(UserInfoEntity userInfo) {

    }

    @Override
    public void setCompanyName(String companyName) {

    }

    @Override
    public int getUserLevel() {
        return 0;
    }

    @Override
    public void setToken(String token) {

    }

    @Override
    public String getToken() {
        return "";
    }

    @Override
    public UserInfoEntity getUserInfo() {
        // A new empty entity on each call, so callers get a non-null object but changes to it are
        // not kept.
        return new UserInfoEntity();
    }

    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public void setUserLevel(int level) {

    }

    @Override
    public MutableLiveData<Boolean> getLoginState() {
        // A fresh LiveData per call rather than the shared LiveDataHub.loginState, so observers
        // see only values posted through that same returned object.
        return new MutableLiveData<>();
    }
}
