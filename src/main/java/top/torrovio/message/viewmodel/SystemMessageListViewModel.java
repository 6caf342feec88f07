package top.torrovio.message.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/** The system message list. Its data lives in the fragment's list adapter. */
public class SystemMessageListViewModel extends BaseViewModel {
}
