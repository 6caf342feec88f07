package top.torrovio.neighbor.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * 我的动态页的 ViewModel: the page keeps its state in its adapter, so this holds nothing of its own.
 */
public class HomeMomentViewModel extends BaseViewModel {
}
