package top.torrovio.message.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/** The notice message (community message) list. Its data lives in the fragment's list adapter. */
public class NoticeMessageListViewModel extends BaseViewModel {
}
