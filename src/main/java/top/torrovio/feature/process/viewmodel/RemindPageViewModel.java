package top.torrovio.feature.process.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the remind page; its layout binds nothing from it.
 */
public class RemindPageViewModel extends BaseViewModel {
}
