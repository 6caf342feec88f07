package top.torrovio.rentalandsalescenter.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the listings home page.
 */
public class HomeViewModel extends BaseViewModel {
}
