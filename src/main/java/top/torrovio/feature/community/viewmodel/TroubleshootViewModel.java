package top.torrovio.feature.community.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the troubleshoot list; its layout binds nothing from it, the page keeps its data in its adapter.
 */
public class TroubleshootViewModel extends BaseViewModel {
}
