package top.torrovio.feature.login.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the company choice page; its list lives in the adapter.
 */
public class CompanyChooseModel extends BaseViewModel
{
}
