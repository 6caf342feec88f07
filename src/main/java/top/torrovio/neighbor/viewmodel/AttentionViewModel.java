package top.torrovio.neighbor.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * 关注列表页的 ViewModel: the page keeps its state in its adapter, so this holds nothing of its own.
 */
public class AttentionViewModel extends BaseViewModel {
}
