package top.torrovio.mainmodule.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the home tab; the fragment reads the community id from it (getCid).
 */
public class HomeViewModel extends BaseViewModel {
}
