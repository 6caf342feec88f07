package top.torrovio.complaintservice.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * The choices of the complaint form: community, area (its id and id path), house, the resident
 * the complaint is filed for, and the uploaded voice note's url. Null until chosen.
 */
public class ComplaintAddPageViewModel extends BaseViewModel {
    /**
     * Each LiveData starts with no value, so getValue returns null until a choice is set or
     * posted.
     */
    public MutableLiveData<Integer> communityId = new MutableLiveData<>();
    public MutableLiveData<Integer> currentId = new MutableLiveData<>();
    public MutableLiveData<String> idPath = new MutableLiveData<>();
    public MutableLiveData<Integer> houseId = new MutableLiveData<>();
    public MutableLiveData<Integer> communityUserId = new MutableLiveData<>();
    public MutableLiveData<String> audioPath = new MutableLiveData<>();
}
