package top.torrovio.housekeeping.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the statistics page: its layout binds nothing from it, so it holds only the base state.
 */
public class StatisticsPageViewModel extends BaseViewModel {
}
