package top.torrovio.rentalandsalescenter.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the intent manager tab page.
 */
public class IntentMangerViewModel extends BaseViewModel {
}
