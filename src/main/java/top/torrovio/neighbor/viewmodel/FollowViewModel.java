package top.torrovio.neighbor.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * 跟帖列表页的 ViewModel: the page keeps its state in its adapter, so this holds nothing of its own.
 */
public class FollowViewModel extends BaseViewModel {
}
