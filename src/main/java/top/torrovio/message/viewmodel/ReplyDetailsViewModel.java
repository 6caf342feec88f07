package top.torrovio.message.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

/** The reply detail screen's top comment: author name, time, avatar and text. */
public class ReplyDetailsViewModel extends BaseViewModel {
    /**
     * All four start empty until the screen fills them.
     */
    public MutableLiveData<String> name = new MutableLiveData<>();
    public MutableLiveData<String> time = new MutableLiveData<>();
    public MutableLiveData<String> avatar = new MutableLiveData<>();
    public MutableLiveData<String> content = new MutableLiveData<>();
}
