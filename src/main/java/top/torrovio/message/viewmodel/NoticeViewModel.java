package top.torrovio.message.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

/** The notice list screen. Its data lives in the fragment's list adapter. */
public class NoticeViewModel extends BaseViewModel {
}
