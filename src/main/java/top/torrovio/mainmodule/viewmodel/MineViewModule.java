package top.torrovio.mainmodule.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the mine tab, which shows the stored user's profile.
 */
public class MineViewModule extends BaseViewModel {
}
