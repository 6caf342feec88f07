package top.torrovio.message.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/** The community chooser. Its data lives in the fragment's list adapter. */
public class ChooseCommunityModel extends BaseViewModel {
}
