package top.torrovio.feature.process.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the audit user list; its layout binds nothing from it.
 */
public class AuditUserListPageViewModel extends BaseViewModel {
}
