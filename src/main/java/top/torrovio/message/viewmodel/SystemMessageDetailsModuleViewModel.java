package top.torrovio.message.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

/** The notice detail screen: title, summary (subtitle), loading state and the counts and extras of the notice. */
public class SystemMessageDetailsModuleViewModel extends BaseViewModel {
    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<String> subtitle = new MutableLiveData<>();
    /**
     * Starts true, so the screen shows as loading until it is set false.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(true);
    /**
     * Counts are held as strings, ready to show as text.
     */
    public MutableLiveData<String> readCount = new MutableLiveData<>();
    public MutableLiveData<String> unreadCount = new MutableLiveData<>();
    public MutableLiveData<String> time = new MutableLiveData<>();
    public MutableLiveData<String> publisher = new MutableLiveData<>();
}
