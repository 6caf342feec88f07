package top.torrovio.rentalandsalescenter.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the publish entry page.
 */
public class PublishViewModel extends BaseViewModel {
}
