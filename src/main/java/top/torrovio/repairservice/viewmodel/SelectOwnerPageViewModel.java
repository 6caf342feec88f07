package top.torrovio.repairservice.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the owner picker; the page keeps its list in its adapter.
 */
public class SelectOwnerPageViewModel extends BaseViewModel {
}
