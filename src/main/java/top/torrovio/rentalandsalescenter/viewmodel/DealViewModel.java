package top.torrovio.rentalandsalescenter.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the deal page; the page keeps its values in its views.
 */
public class DealViewModel extends BaseViewModel {
}
