/*
 * Holds observable state for a moment's detail screen: title, content, publish time, a styled form
 * of the content, and a reply count.
 */
package top.torrovio.neighbor.viewmodel;

import android.text.SpannableString;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

public class MomentDetailsViewModel extends BaseViewModel {
    //标题
    public MutableLiveData<String> title = new MutableLiveData<>();
    //内容
    public MutableLiveData<String> content = new MutableLiveData<>();
    //发布时间
    public MutableLiveData<String> time = new MutableLiveData<>();

    public MutableLiveData<SpannableString> spannableContent = new MutableLiveData<>();

    /**
     * Like every field here it holds null until set, so observers must check before unboxing the
     * Integer.
     */
    public MutableLiveData<Integer> replyCount = new MutableLiveData<>();
}
