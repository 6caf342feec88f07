/*
 * Supplies the two tab titles, read from string resources when the view model is built.
 */
package top.torrovio.complaintservice.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.common.util.AppUtils;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.complaintservice.R;

public class ServiceHomeViewModel extends BaseViewModel {
  public MutableLiveData<String[]> tabTitles = new MutableLiveData<>();

  public ServiceHomeViewModel(){
    new MutableLiveData<>();
    // The title order fixes the tab order: the complaintservice_c string first, then
    // complaintservice_p.
    tabTitles.setValue(
        new String[]{
            AppUtils.getStringById(R.string.complaintservice_c),
            AppUtils.getStringById(R.string.complaintservice_p)
        });
  }
}
