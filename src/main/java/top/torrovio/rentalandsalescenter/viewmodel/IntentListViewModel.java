package top.torrovio.rentalandsalescenter.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of a customer's intent history.
 */
public class IntentListViewModel extends BaseViewModel {
}
