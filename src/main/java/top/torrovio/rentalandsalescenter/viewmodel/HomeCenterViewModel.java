package top.torrovio.rentalandsalescenter.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the module's entry page (role tiles).
 */
public class HomeCenterViewModel extends BaseViewModel {
}
