package top.torrovio.feature.pay.viewmodel;

import android.text.SpannableString;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * The cashier's amount (sized spans) and its description, both bound to the pay layout.
 */
public class PayViewModel extends BaseViewModel
{
    /**
     * Kept as a SpannableString so its sized spans reach the view; a plain String would lose them.
     */
    public MutableLiveData<SpannableString> payDescription = new MutableLiveData<>();

    public MutableLiveData<String> payText = new MutableLiveData<>();
}
