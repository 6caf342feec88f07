package top.torrovio.neighbor.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * 个人主页的 ViewModel: the page builds its list itself, so this holds nothing of its own.
 */
public class PersonViewModel extends BaseViewModel {
}
