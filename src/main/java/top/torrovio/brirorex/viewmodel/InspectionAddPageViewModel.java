/*
 * Holds the inspection add page's current page index and its list of content items as observable
 * state. The constructor seeds both, so observers never read null: the index starts at 0 and the
 * list starts empty.
 */
package top.torrovio.brirorex.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.LinkedList;

import app.inspection.ui.InspectionContentItem;

import top.torrovio.base.viewmodel.BaseViewModel;

public class InspectionAddPageViewModel extends BaseViewModel {

    public MutableLiveData<Integer> pageIndex = new MutableLiveData<>();
    public MutableLiveData<LinkedList<InspectionContentItem>> items = new MutableLiveData<>();


    public InspectionAddPageViewModel() {
        pageIndex.setValue(0);

        items.setValue(new LinkedList<>());
    }


}
