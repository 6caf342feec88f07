/*
 * Holds observable state for a single reply: its text, author, time, like count and whether it is
 * liked.
 */
package top.torrovio.neighbor.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * All five values hold null until a caller sets them, so Integer and Boolean observers must check
 * before unboxing.
 */
public class MomentReplyViewModel extends BaseViewModel {
    //评论内容
    public MutableLiveData<String> input = new MutableLiveData<>();
    //评论 作者
    public MutableLiveData<String> author = new MutableLiveData<>();
    //评论时间
    public MutableLiveData<String> replyTime = new MutableLiveData<>();
    //评论 点赞数量
    public MutableLiveData<Integer> likeCount = new MutableLiveData<>();
    //评论的点赞状态
    public MutableLiveData<Boolean> isLiked = new MutableLiveData<>();
}
