package top.torrovio.feature.lottery;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the my-lottery page; its layout binds nothing from it.
 */
public class MyLotteryViewModel extends BaseViewModel {
}
