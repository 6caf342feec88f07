package top.torrovio.feature.houses;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * View model of the my-houses list; the houses themselves live in the adapter.
 */
public class MyHousesViewModel extends BaseViewModel
{
}
