package top.torrovio.rentalandsalescenter.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the filterable listing centre.
 */
public class HouseCenterViewModel extends BaseViewModel {
}
