package top.torrovio.rentalandsalescenter.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the intent handling choice page.
 */
public class ProcessViewModel extends BaseViewModel {
}
