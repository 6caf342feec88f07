package top.torrovio.groupinspection.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * Screen view model with no state of its own; everything it offers comes from BaseViewModel.
 */
public class ChooseBuildingViewModel extends BaseViewModel {
}
