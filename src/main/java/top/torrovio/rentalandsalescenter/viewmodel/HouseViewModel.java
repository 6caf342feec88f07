package top.torrovio.rentalandsalescenter.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the deal, customer and intent lists.
 */
public class HouseViewModel extends BaseViewModel {
}
