package top.torrovio.feature.visitorrecord.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the visitor record home page; its layout binds nothing from it.
 */
public class HomeViewModel extends BaseViewModel {
}
