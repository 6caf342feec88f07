package top.torrovio.mainmodule.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the all-categories page, which keeps no state of its own.
 */
public class AllCateViewModel extends BaseViewModel {
}
