package top.torrovio.setting.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the Off-duty record list page: its layout binds nothing from it, so it holds only the base state.
 */
public class OffdutyListViewModel extends BaseViewModel {
}
