package top.torrovio.mainmodule.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the neighbours tab, whose paged moment list lives in the fragment.
 */
public class NeighborViewModel extends BaseViewModel {
}
