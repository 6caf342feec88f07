package top.torrovio.message.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.message.entity.NoticeEdit;

/**
 * The publish form: title, summary (content), body (remark), expiry date (publisher), the chosen
 * communities, and the two switches (sendSms: push, pushEnabled: comments allowed).
 */
public class PublishModel extends BaseViewModel {
    public MutableLiveData<String> title = new MutableLiveData<>();
    /**
     * The field names differ from their use; the class comment maps each one.
     */
    public MutableLiveData<String> content = new MutableLiveData<>();
    public MutableLiveData<String> remark = new MutableLiveData<>();
    public MutableLiveData<String> publisher = new MutableLiveData<>();
    public MutableLiveData<List<NoticeEdit.CommunityList>> communityList = new MutableLiveData<>();
    /**
     * Starts with push off; pushEnabled starts with comments allowed.
     */
    public MutableLiveData<Boolean> sendSms = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> pushEnabled = new MutableLiveData<>(true);
}
