package top.torrovio.repairservice.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * Adds nothing to BaseViewModel; all behaviour is inherited.
 */
public class RoleSearchListViewModel extends BaseViewModel {
}
