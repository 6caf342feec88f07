package top.torrovio.feature.process.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the process area page; its layout binds nothing from it.
 */
public class ProcessAreaPageViewModel extends BaseViewModel {
}
