package top.torrovio.message.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/** The message main page with its two tabs. Its data lives in the fragment's list adapter. */
public class MainModuleViewModel extends BaseViewModel {
}
