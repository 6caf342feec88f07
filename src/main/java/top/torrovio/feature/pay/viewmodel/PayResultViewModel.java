package top.torrovio.feature.pay.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * Whether the payment shown on the result page went through.
 */
public class PayResultViewModel extends BaseViewModel
{
    /**
     * Starts null, meaning neither success nor failure, until the result is set.
     */
    public MutableLiveData<Boolean> paySuccess = new MutableLiveData<>();
}
