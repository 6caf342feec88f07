/*
 * Holds the selected company's name and id as LiveData, and fills either one from FileUtils when
 * the value held in memory is unset.
 */
package login.session;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.session.api.ConfigStore;
import app.util.FileUtils;

public class CompanySession implements ConfigStore {

    public MutableLiveData<String> companyNameLiveData = new MutableLiveData<>();

    public MutableLiveData<Integer> companyIdLiveData = new MutableLiveData<>();

    @Override
    public MutableLiveData<String> getNameLiveData() {
        // A null or empty name counts as unset, and the stored community name is written into the
        // LiveData before it is returned.
        if (TextUtils.isEmpty(companyNameLiveData.getValue())) {
            companyNameLiveData.setValue(FileUtils.getCommunityName());
        }
        return companyNameLiveData;
    }

    @Override
    public MutableLiveData<Integer> getCountLiveData() {
        // A null, zero or negative id counts as unset.
        if (companyIdLiveData.getValue() == null || companyIdLiveData.getValue() <= 0) {
            companyIdLiveData.setValue(FileUtils.getCommunityId());
        }
        return companyIdLiveData;
    }

    @Override
    public String getStringValue() {
        // Unlike getNameLiveData, this getter only reads the fallback and never stores it in the
        // LiveData.
        return !TextUtils.isEmpty(companyNameLiveData.getValue()) ? companyNameLiveData.getValue() : FileUtils.getCommunityName();
    }

    @Override
    public int getCacheMode() {
        // For example, if the LiveData holds 0, this returns FileUtils.getCommunityId() and leaves
        // the LiveData at 0.
        return (companyIdLiveData.getValue() != null && companyIdLiveData.getValue() > 0) ? companyIdLiveData.getValue() : FileUtils.getCommunityId();
    }

    @Override
    public void setIntValue(String companyName, int companyId) {
        // LiveData.setValue must run on the main thread, so this setter can only be called from
        // there.
        companyIdLiveData.setValue(companyId);
        companyNameLiveData.setValue(companyName);
    }
}
