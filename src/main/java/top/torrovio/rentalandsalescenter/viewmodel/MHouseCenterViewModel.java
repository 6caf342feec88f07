package top.torrovio.rentalandsalescenter.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the house information list.
 */
public class MHouseCenterViewModel extends BaseViewModel {
}
