package top.torrovio.feature.process.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the repair kind list; its layout binds nothing from it.
 */
public class RepairKindListViewModel extends BaseViewModel {
}
