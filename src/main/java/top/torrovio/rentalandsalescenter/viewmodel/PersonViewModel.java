package top.torrovio.rentalandsalescenter.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the responsible-person picker.
 */
public class PersonViewModel extends BaseViewModel {
}
