/*
 * Shows a house QR code for a chosen building. If the response holds a non-empty qrcode string,
 * the fragment's dialog opens with that code, the building's area name and the code text.
 * Otherwise, and also on failure, the server message is toasted.
 */
package setting.callback;

import android.text.TextUtils;

import app.network.request.RequestHelper;
import app.util.ToastUtils;

import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.setting.entity.BuildingEntity;
import top.torrovio.setting.entity.QREntity;
import top.torrovio.setting.subfragment.ChooseBuildingFragment;

public class QrCodeCallback implements RequestHelper.FailureCallback<QREntity> {
    public final ChooseBuildingFragment fragment;
    public final BuildingEntity building;

    public QrCodeCallback(ChooseBuildingFragment fragment, BuildingEntity building) {
        this.fragment = fragment;
        this.building = building;
    }

    @Override
    public void onFailure(Throwable throwable, ResponseBean<QREntity> response) {
        ToastUtils.showToast(response.getMsg());
    }

    @Override
    public void onSuccess(ResponseBean<QREntity> response) {
        // TextUtils.isEmpty counts both null and "" as empty, so data with a blank code goes to
        // the toast branch.
        if (response.getData() != null && !TextUtils.isEmpty(response.getData().getQrcode())) {
            // The area name comes from the building passed in at construction, not from the
            // response.
            ChooseBuildingFragment.showHouseCodeDialog(fragment, response.getData().getQrcode(), building.getAreaName(), response.getData().getCodeTxt());
        } else {
            ToastUtils.showToast(response.getMsg());
        }
    }
}
