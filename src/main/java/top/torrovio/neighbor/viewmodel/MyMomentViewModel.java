package top.torrovio.neighbor.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * 我的动态页的 ViewModel: the list and its paging live in the refresh fragment, so this holds nothing of its own.
 */
public class MyMomentViewModel extends BaseViewModel {
}
