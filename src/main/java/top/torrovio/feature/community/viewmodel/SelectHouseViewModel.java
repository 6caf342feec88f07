package top.torrovio.feature.community.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the house picker; its layout binds nothing from it, the page keeps its data in its adapter.
 */
public class SelectHouseViewModel extends BaseViewModel {
}
