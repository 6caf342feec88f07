/*
 * Shows the cashier for one order and submits the chosen pay channel. initView wires the pay
 * button and the channel list, and loadData fetches the cashier for orderId. It then preselects
 * the first channel, starts a 600-second timer shown as mm:ss in the title, and shows the styled
 * total and the digest. Tapping pay builds a JSON body from the selected channel and calls
 * confirmPay. Depending on the chosen payType, it then either runs the Alipay SDK with the
 * returned data or opens PayResultFragment as a success. A timer error disables the pay button.
 */
package top.torrovio.feature.pay.subfragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.common.util.AppUtils;
import pay.api.PayApi;
import app.pay.callback.PayCallback;
import app.network.request.RequestHelper;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureFragmentPayBinding;
import top.torrovio.feature.pay.adapter.PayMethodAdapter;
import top.torrovio.feature.pay.entity.PayMethod;
import top.torrovio.feature.pay.entity.PayResult;
import top.torrovio.feature.pay.viewmodel.PayViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public class PayFragment extends BaseSupportFragment
{
    public static String wxKey = "top.torrovio.feature.pay.wx";
    public String orderId = "";
    /**
     * Defaults to 1, the Alipay path. It is overwritten from the selected channel each time a
     * request body is built, and read in the confirmPay success callback.
     */
    public int payType = 1;
    public PayMethodAdapter payMethodAdapter;
    public IWXAPI wxApi = null;

    /**
     * The order id travels in the fragment arguments under "orderId", so it survives fragment
     * recreation; initView reads it back with the same key.
     */
    public static PayFragment newInstance(String orderId)
    {
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        PayFragment fragment = new PayFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId()
    {
        return R.layout.feature_fragment_pay;
    }

    @Override
    public BaseViewModel createViewModel()
    {
        // Scoped to this fragment; loadData casts it to PayViewModel to post the price and digest.
        return new ViewModelProvider(this).get(PayViewModel.class);
    }

    @Override
    public String getToolbarTitle()
    {
        return AppUtils.getStringById(R.string.feature_pay);
    }

    @Override
    public void loadData()
    {
        // getCashier returns the fee, digest and channel list for this order.
        Observable<ResponseBean<PayMethod>> apiCall = this.requestHelper.createApi(PayApi.class).getCashier(this.orderId);
        RequestHelper.FailureCallback<PayMethod> callback = new RequestHelper.FailureCallback<PayMethod>()
        {
            @Override
            public void onSuccess(ResponseBean<PayMethod> response)
            {
                LinkedList<PayMethod.ChannelList> list = response.getData().getChannelList();
                // An empty or missing channel list is handled like a failure: the server message
                // is toasted and the pay button hidden, so nothing can be submitted.
                if (!AppUtils.isListEmpty(list))
                {
                    // Preselects the first channel, in line with the adapter's initial
                    // selectedPosition of 0.
                    list.get(0).setSelect(true);

                    // The timer starts only when there are channels to pay with; its ticks and
                    // errors go to countdownObserver.
                    PayFragment.this.requestHelper.subscribeWithObserver(AppUtils.intervalSeconds(600), PayFragment.this.countdownObserver, false);

                    PayFragment.this.payMethodAdapter.setNewData(list);
                    // The sign and the space take indices 0 and 1. For a totalFee of "12.50", the
                    // text "￥ 12.50" has length 7, so indices 0–1 get 23sp and indices 2–6 get
                    // 40sp.
                    String price = "\uFFE5 " + response.getData().getTotalFee();

                    SpannableString sp = new SpannableString(price);
                    sp.setSpan(new AbsoluteSizeSpan(23, true), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sp.setSpan(new AbsoluteSizeSpan(40, true), 2, price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    ((PayViewModel) PayFragment.this.viewModel).payDescription.setValue(sp);
                    ((PayViewModel) PayFragment.this.viewModel).payText.setValue(response.getData().getTransDigest());
                }
                else
                {
                    // Same handling as onFailure below: the pay button is removed so an order
                    // without channels cannot be confirmed.
                    ToastUtils.showToast(response.getMsg());
                    ((FeatureFragmentPayBinding) PayFragment.this.binding).payButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<PayMethod> t)
            {
                ToastUtils.showToast(t.getMsg());
                ((FeatureFragmentPayBinding) PayFragment.this.binding).payButton.setVisibility(View.GONE);
            }
        };
        this.requestHelper.requestWithCallback(apiCall, callback, false);
    }

    @Override
    public void initView()
    {
        // Read here, before any request, since loadData uses orderId for the cashier call.
        this.orderId = AppUtils.getStringArg(this.getArguments(), "orderId");

        ((FeatureFragmentPayBinding) this.binding).payButton.setOnClickListener(new NoDoubleClickListener()
        {
            // Builds the JSON request body from the selected pay channel
            public void subscribe(ObservableEmitter<RequestBody> emitter) throws Exception
            {
                Map<String, Object> channelMap = new HashMap<>();
                List<PayMethod.ChannelList> channelLists = PayFragment.this.payMethodAdapter.getData();

                // Starts as a blank channel, so a list with nothing selected still produces a body
                // with 0 in the int fields; payType then keeps its previous value.
                PayMethod.ChannelList channel = new PayMethod.ChannelList();
                for (PayMethod.ChannelList bean : channelLists)
                {
                    if (bean.isSelect())
                    {
                        // Kept on the fragment because the confirmPay success callback needs it to
                        // choose between Alipay and the result page.
                        PayFragment.this.payType = bean.getPayType();
                        channel = bean;
                        // The first selected item wins.
                        break;
                    }
                }

                channelMap.put("channelId", channel.getChannelId());
                channelMap.put("imageUrl", channel.getImageUrl());
                channelMap.put("payName", channel.getPayName());
                channelMap.put("payType", channel.getPayType());

                Map<String, Object> paramMap = new HashMap<>();
                // The order id is sent under the key voucherCode, with the channel fields nested
                // beside it.
                paramMap.put("voucherCode", PayFragment.this.orderId);
                paramMap.put("payCommunityChannelVO", channelMap);
                String strEntity = new Gson().toJson(paramMap);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

                // Emits the single body that flatMap turns into the confirmPay call.
                emitter.onNext(requestBody);
            }

            @Override
            public void onNoDoubleClick(View v)
            {
                // Building the body inside Observable.create defers it until subscription, so it
                // reads the selection at tap time rather than when the listener was set up.
                Observable apiCall = Observable.create(this::subscribe).flatMap(requestBody -> PayFragment.this.requestHelper.createApi(PayApi.class).confirmPay(requestBody));

                PayFragment.this.requestHelper.requestWithCallback(apiCall, new RequestHelper.FailureCallback<String>()
                {
                    @Override
                    public void onSuccess(ResponseBean<String> response)
                    {
                        // payType was set while the body was built, which always happens before
                        // this response arrives.
                        if (1 == PayFragment.this.payType)
                        {
                            String data = response.getData();
                            // The Alipay call is wrapped in an Observable, and its true or false
                            // outcome is delivered to PayCallback.
                            Observable apiCall = Observable.create(e -> PayFragment.this.payByAlipay(data, e));
                            PayFragment.this.requestHelper.subscribeWithObserver(apiCall, new PayCallback(PayFragment.this), false);
                        }
                        else if (2 == PayFragment.this.payType)
                        {
                            // Pay type 2 skips any SDK step and shows the success result at once.
                            PayFragment.this.start(PayResultFragment.newInstance(true));
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, ResponseBean<String> t)
                    {
                        ToastUtils.showToast(t.getMsg());
                    }
                }, true);
            }
        });

        // Created here so that loadData's setNewData has an adapter to fill.
        this.payMethodAdapter = new PayMethodAdapter();
        ((FeatureFragmentPayBinding) this.binding).payList.setAdapter(this.payMethodAdapter);
        this.payMethodAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rapid repeat taps are ignored through NoDoubleClickListener's shared check.
            if (!NoDoubleClickListener.isFastClick())
            {
                PayFragment.this.payMethodAdapter.selectPosition(position);
            }
        });

    }

    /**
     * Receives the 600-second timer started in loadData; each tick value is shown as minutes and
     * seconds inside the feature_pay_tip text.
     */
    public RequestHelper.ObserverCallback<Long> countdownObserver = new RequestHelper.ObserverCallback<Long>()
    {
        // A timer error greys out the pay button and disables it, so payment can no longer be
        // started from this page.
        @Override
        public void onError2(Throwable throwable)
        {
            ((FeatureFragmentPayBinding) PayFragment.this.binding).payButton.setClickable(false);
            ((FeatureFragmentPayBinding) PayFragment.this.binding).payButton.setEnabled(false);
            ((FeatureFragmentPayBinding) PayFragment.this.binding).payButton.setBackgroundResource(top.torrovio.foundation.R.drawable.foundation_corner_cacaca_solid);
        }

        @Override
        public void onSubscribe2(Disposable disposable)
        {

        }

        @Override
        public void onSuccess(Long time)
        {
            // For example, a tick of 125 gives minute 2 and second 5, formatted as " 02:05 ".
            int minute = (int) (time / 60);
            int second = (int) (time % 60);
            // A fixed locale keeps the two-digit padding from following the device locale.
            String strPrice = String.format(PayFragment.this.getResources().getString(R.string.feature_pay_tip), String.format(Locale.CHINA, " %02d:%02d ", minute, second));
            ((FeatureFragmentPayBinding) PayFragment.this.binding).titleText.setText(strPrice);
        }
    };

    public void payByAlipay(String data, ObservableEmitter e) throws Exception
    {

        // payV2 with true shows the SDK's loading view and returns the result map when the SDK
        // finishes.
        Map<String, String> result = new PayTask(this._mActivity).payV2(data, true);
        PayResult payResult = new PayResult(result);
        String resultInfo = payResult.getResult();
        String resultStatus = payResult.getResultStatus();


        // Only the status "9000" counts as success; any other status, including null, emits false.
        if (TextUtils.equals(resultStatus, "9000"))
        {
            e.onNext(true);
        }
        else
        {
            e.onNext(false);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Releases the WeChat API only if one was set.
        if (null != this.wxApi)
        {
            this.wxApi.unregisterApp();
        }
    }

    @Override
    public int getVariableId()
    {
        return 128;
    }
}
