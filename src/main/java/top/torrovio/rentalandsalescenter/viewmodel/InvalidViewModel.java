package top.torrovio.rentalandsalescenter.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the cancel, fail and invalidate page.
 */
public class InvalidViewModel extends BaseViewModel {
}
