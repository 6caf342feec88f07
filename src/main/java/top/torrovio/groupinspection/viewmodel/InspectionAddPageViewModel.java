/*
 * Holds observable state for a paged add screen: a current page index and a linked list of content
 * items.
 */
package top.torrovio.groupinspection.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.LinkedList;

import app.inspection.ui.InspectionContentItem;

import top.torrovio.base.viewmodel.BaseViewModel;

public class InspectionAddPageViewModel extends BaseViewModel {
    public MutableLiveData<Integer> pageIndex = new MutableLiveData<>();
    public MutableLiveData<LinkedList<InspectionContentItem>> pageItems = new MutableLiveData<>();

    public InspectionAddPageViewModel() {
        // Both values are seeded here so readers never get null: index 0 and an empty list.
        pageIndex.setValue(0);
        pageItems.setValue(new LinkedList<>());
    }
}
