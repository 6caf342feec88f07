package top.torrovio.brirorex.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * Adds no state of its own; every behaviour comes from BaseViewModel.
 */
public class HomeViewModel extends BaseViewModel {
}
