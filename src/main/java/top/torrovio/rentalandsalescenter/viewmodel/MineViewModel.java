package top.torrovio.rentalandsalescenter.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the user's own listings.
 */
public class MineViewModel extends BaseViewModel {
}
