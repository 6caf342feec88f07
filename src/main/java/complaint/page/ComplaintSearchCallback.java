/*
 * Receives the complaint type tree requested for the search page and pushes it into the page view
 * model's repairTypes value; failures are ignored.
 */
package complaint.page;

import java.util.List;

import app.common.util.AppUtils;
import app.network.request.RequestHelper;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.complaintservice.subfragment.ComplaintSearchPage;
import top.torrovio.complaintservice.viewmodel.ComplaintSearchPageViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public class ComplaintSearchCallback implements RequestHelper.FailureCallback<List<ProcessEntity.RepairTypeTreeBean>> {

    private final ComplaintSearchPage page;

    public ComplaintSearchCallback(ComplaintSearchPage page) {
        this.page = page;
    }

    @Override
    public void onSuccess(ResponseBean<List<ProcessEntity.RepairTypeTreeBean>> response) {
        // Only responses passing AppUtils.hasData reach the view model; otherwise the existing
        // repairTypes value stays as it was.
        if (AppUtils.hasData(response)) {
            ((ComplaintSearchPageViewModel) ComplaintSearchPage.getViewModel(page)).repairTypes.setValue(response.getData());
        }
    }

    /**
     * Nothing is shown or reset on failure.
     */
    @Override
    public void onFailure(Throwable t, ResponseBean<List<ProcessEntity.RepairTypeTreeBean>> response) {

    }
}
