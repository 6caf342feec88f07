/*
 * Holds a step counter that starts at 0 and a list of selected inspection content items that
 * starts empty. The constructor sets both LiveData values, so their first values are non-null.
 */
package top.torrovio.dalrodor.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.LinkedList;

import app.inspection.ui.InspectionContentItem;

import top.torrovio.base.viewmodel.BaseViewModel;

public class InspectionAddPageViewModel extends BaseViewModel {
    public MutableLiveData<Integer> step = new MutableLiveData<>();
    public MutableLiveData<LinkedList<InspectionContentItem>> selectedItems = new MutableLiveData<>();

    public InspectionAddPageViewModel() {
        step.setValue(0);
        LinkedList<InspectionContentItem> items = new LinkedList<>();
        selectedItems.setValue(items);
    }
}
