package top.torrovio.feature.community.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the community search page; its layout binds nothing from it, the page keeps its data in its adapter.
 */
public class SearchViewModel extends BaseViewModel {
}
