/*
 * Shows the deal form for one intent and submits it. The intent id and a type come in as
 * newInstance arguments; the type is 1 for sale, and any other value means lease. initView copies
 * both into fields, and loadData uses them to fetch the matching sale or lease detail. Both
 * branches feed fillDealInfo with the customer, code, deposit and realtor name. The submit button
 * starts disabled, is enabled only while the agent-amount field holds text, and is hidden while
 * the soft keyboard is open. A successful submit calls onRetry on a looked-up HouseFragment, if
 * one is found, and then pops back to HouseFragment.
 */
package top.torrovio.rentalandsalescenter.subfragment;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import d.a.a.a.g.f_2;

import f.e.a.a.a;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import app.common.util.AppUtils;
import app.network.request.FailureCallback;
import app.util.KeyboardObserver;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import app.dorbevik.api.RentalSalesApi;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterDealBinding;
import top.torrovio.rentalandsalescenter.entity.RealtorBean;
import top.torrovio.rentalandsalescenter.entity.RentalBean;
import top.torrovio.rentalandsalescenter.entity.SalesBean;
import top.torrovio.rentalandsalescenter.viewmodel.DealViewModel;

public class DealFragment extends BaseSupportFragment<RentalandsalescenterDealBinding, DealViewModel> {

    /**
     * Filled from the "intentId" argument in initView. It stays 0 when no arguments were set, and
     * it is sent back unchanged on submit.
     */
    public int intentId = 0;
    //1销售、2租赁
    public int dealType = 0;
    /**
     * Both drawables are built once in initView. They must exist before updateSubmitButton runs,
     * because that method only swaps between them.
     */
    public GradientDrawable enabledBackground;
    public GradientDrawable disabledBackground;

    /**
     * The keys "intentId" and "type" must match the ones initView reads, or both fields quietly
     * stay 0.
     */
    public static DealFragment newInstance(int intentId, int type) {
        Bundle args = new Bundle();
        args.putInt("intentId", intentId);
        args.putInt("type", type);
        DealFragment fragment = new DealFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rentalandsalescenter_deal;
    }

    @Override
    public int getVariableId() {
        return 17;
    }

    @Override
    public DealViewModel createViewModel() {
        return new ViewModelProvider(this).get(DealViewModel.class);
    }


    @Override
    public String getToolbarTitle() {
        return "意向成交";
    }

    /**
     * Relies on intentId and dealType having been copied from the arguments by initView. If both
     * are still 0, it requests the lease detail for intent 0.
     */
    @Override
    public void loadData() {
        if (dealType == 1) {
            final Observable<ResponseBean<SalesBean>> detail = requestHelper.createApi(RentalSalesApi.class).getSaleDetail(intentId);
            request(detail, new FailureCallback<SalesBean>() {
                @Override
                public void onSuccess(ResponseBean<SalesBean> httpResult) {
                    // A response without data leaves the form as the layout drew it.
                    if (httpResult.getData() != null) {
                        final String customName;
                        final String customPhone;
                        final String code;
                        final String depositAmount;
                        final String realtorName;
                        final SalesBean.HouseMineSaleDetailVOBean houseSaleDetailVO = httpResult.getData().getHouseSaleDetailVO();
                        // A missing detail record turns all four values into empty strings. When
                        // the record exists, its fields are passed on as stored and may still be
                        // null.
                        if (houseSaleDetailVO != null) {
                            depositAmount = houseSaleDetailVO.getDepositAmount();
                            customName = houseSaleDetailVO.getCustomName();
                            customPhone = houseSaleDetailVO.getCustomPhone();
                            code = houseSaleDetailVO.getCode();
                        } else {
                            depositAmount = "";
                            customName = "";
                            customPhone = "";
                            code = "";
                        }

                        RealtorBean realtor = httpResult.getData().getRealtor();
                        // A null realtor gives an empty name instead of failing on getRealName.
                        realtorName = realtor != null ? realtor.getRealName() : "";
                        fillDealInfo(customName, customPhone, code, depositAmount, realtorName);
                    }
                }

                // Failures are ignored here, so the form simply stays unfilled.
                @Override
                public void onFailure(Throwable throwable, ResponseBean<SalesBean> httpResult) {
                }
            });
        } else {
            // Same mapping as the sale branch but for the lease detail, with the null checks
            // written inline for each field.
            final Observable<ResponseBean<RentalBean>> lease = requestHelper.createApi(RentalSalesApi.class).getLeaseDetail(intentId);
            request(lease, new FailureCallback<RentalBean>() {
                @Override
                public void onSuccess(ResponseBean<RentalBean> httpResult) {
                    if (httpResult.getData() != null) {
                        final String customName;
                        final String customPhone;
                        final String code;
                        final String depositAmount;
                        final String realtorName;
                        final RentalBean.HouseMineLeaseDetailVOBean houseLeaseDetailVO = httpResult.getData().getHouseLeaseDetailVO();
                        depositAmount = houseLeaseDetailVO != null ? houseLeaseDetailVO.getDepositAmount() : "";
                        customName = houseLeaseDetailVO != null ? houseLeaseDetailVO.getCustomName() : "";
                        customPhone = houseLeaseDetailVO != null ? houseLeaseDetailVO.getCustomPhone() : "";
                        code = houseLeaseDetailVO != null ? houseLeaseDetailVO.getCode() : "";
                        realtorName = httpResult.getData().getRealtor() != null ? httpResult.getData().getRealtor().getRealName() : "";
                        fillDealInfo(customName, customPhone, code, depositAmount, realtorName);
                    }
                }

                @Override
                public void onFailure(Throwable throwable, ResponseBean<RentalBean> httpResult) {
                }
            });
        }
    }

    /**
     * Single target for both branches. The deposit goes into an editable field, and the submit
     * reads that field again, so a user edit replaces the fetched amount.
     */
    private void fillDealInfo(String customName, String customPhone, String code, String depositAmount, String realtorName) {
        binding.header.setNameAndTel(customName, customPhone);
        binding.header.setNumber(code);
        binding.priceEdit.setText(depositAmount);
        binding.personText.setText(realtorName);
    }

    @Override
    public void initView() {
        // Without arguments, both fields keep 0, which sends loadData down the lease branch.
        if (getArguments() != null) {
            intentId = getArguments().getInt("intentId", 0);
            dealType = getArguments().getInt("type", 0);
        }
        // Order matters: the drawables must be built before updateSubmitButton(false) applies the
        // disabled one. That call leaves the button inactive until an agent amount is typed.
        enabledBackground = createRoundedBackground(true);
        disabledBackground = createRoundedBackground(false);
        updateSubmitButton(false);

        binding.header.setEditMode(dealType, false);

        binding.agentPriceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the agent-amount field controls submitting. For example, typing "5" enables
                // the button and deleting it again disables it, while the deposit field may be
                // empty either way.
                final boolean hasText = editable.length() > 0;
                updateSubmitButton(hasText);
            }
        });

        // Only visibility is toggled here; the enabled state set by the text watcher stays as it
        // was.
        KeyboardObserver.setListener(activity, new KeyboardObserver.KeyboardListener() {
            @Override
            public void onKeyboardOpened(int keyboardHeightInPx) {
                binding.commitButton.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardClosed(int keyboardHeightInPx) {
                binding.commitButton.setVisibility(View.VISIBLE);
            }
        });
        binding.commitButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Both amounts are sent as the raw text of their fields, without parsing, so an
                // empty deposit goes out as an empty string. The status is always the fixed value
                // 40.
                Map<String, Object> params = new HashMap<>();
                params.put("intentId", intentId);
                params.put("status", 40);
                params.put("depositAmount", binding.priceEdit.getText().toString());
                params.put("agentAmount", binding.agentPriceEdit.getText().toString());

                final RequestBody body = a.C(params, MediaType.parse("application/json; charset=utf-8"));
                // The body built from these parameters, with a JSON media type, is posted through
                // cancelIntent.
                final Observable<ResponseBean<Integer>> request = requestHelper.createApi(RentalSalesApi.class).cancelIntent(body);
                requestHelper.requestWithCallback(request, new FailureCallback<Integer>() {
                    @Override
                    public void onSuccess(ResponseBean<Integer> integerResponseBean) {
                        // Shows the server message, then calls onRetry on the HouseFragment the
                        // lookup returns, if any. It then pops back to HouseFragment, passing
                        // false as the second argument.
                        ToastUtils.showToast(integerResponseBean.getMsg());
                        SmartRefreshCommonFragment houseFragment = f_2.p0(getFragmentManager(), HouseFragment.class);
                        if (houseFragment != null) {
                            houseFragment.onRetry();
                        }
                        popTo(HouseFragment.class, false);
                    }

                    @Override
                    public void onFailure(Throwable throwable, ResponseBean<Integer> integerResponseBean) {
                        // On failure the form stays open and only the server message is shown.
                        ToastUtils.showToast(integerResponseBean.getMsg());
                    }
                }, true);
            }
        });
    }

    /**
     * Builds a rounded fill with a 24 dp radius on every corner, using mainColor when enabled and
     * a fixed color when not.
     */
    public final GradientDrawable createRoundedBackground(boolean enabled) {
        int fillColor = enabled ? AppUtils.getColorCompat(R.color.mainColor) : 0xffcacaca;
        float radius = AppUtils.dpToPx(24);
        // The eight entries give an x and a y radius for each of the four corners, so equal values
        // make all corners round the same way.
        float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
        return AppUtils.createCornerDrawable(fillColor, 0, radii);
    }

    /**
     * The background and the enabled state change together, so the button never looks active while
     * ignoring taps, or the reverse.
     */
    public final void updateSubmitButton(boolean enabled) {
        if (enabled) {
            binding.commitButton.setBackground(enabledBackground);
        } else {
            binding.commitButton.setBackground(disabledBackground);
        }
        binding.commitButton.setEnabled(enabled);
    }
}
