/*
 * Lets the user pick the person in charge. initView reads the preselected id, builds the adapter
 * and a state view, and shows loading. loadData then fetches the list, marks the preselected entry
 * and shows content, empty or error. Tapping an entry makes it the only selected one, returns it
 * under "data" with result code 199 and closes the screen. loadData uses adapter and stateLoader,
 * so initView has to run first.
 */
package top.torrovio.rentalandsalescenter.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.network.request.FailureCallback;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;
import app.dorbevik.api.RentalSalesApi;
import app.common.util.AppUtils;

import app.bundle.BundleUtils;

import io.reactivex.Observable;

import java.util.LinkedList;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.adapter.PersonAdapter;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterPersonBinding;
import top.torrovio.rentalandsalescenter.entity.RealtorBean;
import top.torrovio.rentalandsalescenter.viewmodel.PersonViewModel;

public class PersonFragment extends BaseSupportFragment<RentalandsalescenterPersonBinding, PersonViewModel> {

  /**
   * Created in initView and filled by loadData's success callback.
   */
  public PersonAdapter adapter;

  public EvaluationView stateLoader;

  /**
   * 0 means nothing is preselected; only values above 0 are looked for in the list.
   */
  public int selectedRealtorId = 0;

  public static PersonFragment newInstance(int id) {
    Bundle bundle = BundleUtils.createIntBundle("id", id);
    PersonFragment fragment = new PersonFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.rentalandsalescenter_person;
  }

  @Override
  public PersonViewModel createViewModel() {
    return new ViewModelProvider(this).get(PersonViewModel.class);
  }

  @Override
  public String getToolbarTitle() {
    return "负责人";
  }

  @Override
  public int getVariableId() {
    return 63;
  }

  @Override
  public void loadData() {
    Observable<ResponseBean<LinkedList<RealtorBean>>> request = requestHelper.createApi(RentalSalesApi.class).getRealtorList();
    requestHelper.requestWithCallback(request, new FailureCallback<LinkedList<RealtorBean>>() {
      @Override
      public void onSuccess(ResponseBean<LinkedList<RealtorBean>> data) {
        LinkedList<RealtorBean> list = data.getData();
        if (!AppUtils.isListEmpty(list)) {
          // Marks only the first entry whose id matches, e.g. with id 7 it marks the first entry
          // with id 7 and stops.
          if (selectedRealtorId > 0) {
            for (RealtorBean b : list) {
              if (b.getId() == selectedRealtorId) {
                b.setSelect(true);

                break;
              }
            }
          }
          // The whole response list replaces the adapter's data, including the selection flag set
          // above.
          adapter.setNewData(list);
          stateLoader.showContent();
        } else {
          // An empty list shows the empty page instead of content.
          stateLoader.showEmpty();
        }
      }

      @Override
      public void onFailure(Throwable throwable, ResponseBean<LinkedList<RealtorBean>> data) {
        // Any failure switches to the error page, whose button initView hides.
        stateLoader.showError();
      }
    }, false);
  }

  @Override
  public void initView() {
    if (getArguments() != null) {
      selectedRealtorId = getArguments().getInt("id", 0);
    }

    adapter = new PersonAdapter(new LinkedList<>());
    adapter.setOnItemClickListener((adapter, view, position) -> {
      if (!NoDoubleClickListener.isFastClick()) {
        // Clears every flag first so only the tapped entry stays selected.
        for (RealtorBean bean : this.adapter.getData()) {
          bean.setSelect(false);
        }
        RealtorBean bean = (RealtorBean) (this.adapter.getData().get(position));
        bean.setSelect(true);
        this.adapter.notifyDataSetChanged();

        Bundle bundle = new Bundle();
        // The chosen bean goes back as a Serializable under "data" with result code 199, and then
        // this screen closes.
        bundle.putSerializable("data", bean);

        setFragmentResult(199, bundle);
        pop();
      }
    });
    binding.recyclerView.setAdapter(adapter);

    EvaluationView.ListConfigBuilder configBuilder = new EvaluationView.ListConfigBuilder(binding.recyclerView);
    // Both the error page and the empty page are built without their buttons.
    configBuilder.errorButtonVisible = false;
    configBuilder.emptyButtonVisible = false;
    stateLoader = configBuilder.build();

    // Loading stays up until loadData's callback switches to content, empty or error.
    stateLoader.showLoading();
  }
}
