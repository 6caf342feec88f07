/*
 * Renders one comment per row. Each row shows the comment text, or for a reply a three-colour line
 * that adds the quoted user and quoted text, plus the date, nickname, a reply-count button, a
 * circular avatar, a delete button for the user's own comments and a manager tag. Two public,
 * adapter-wide flags are read on every bind: mIsDeleted hides the reply button and mRestNum forces
 * the reply count to zero. Taps on the reply button, the delete button and the row layout are
 * reported as child clicks, told apart by view id.
 */
package top.torrovio.message.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.plattysoft.leonids.LikeViewNetwork;

import common.text.util.BundleHelper.BundleUtils;

import java.util.List;

import app.common.util.AppUtils;

import top.torrovio.foundation.widget.UserTagView;
import top.torrovio.message.R;
import top.torrovio.message.entity.SystemMessageDetailsEntity;

import o.a.a.image.GlideImageLoader;

public class SystemMessageDetailsAdapter extends BaseQuickAdapter<SystemMessageDetailsEntity, BaseViewHolder>
{


    /**
     * Receives a row position, a boolean status and the LikeViewNetwork view they concern.
     */
    public interface PraiseCallBack
    {
        void onPraise(int position, boolean status, LikeViewNetwork likeViewNetwork);
    }

    /**
     * Both flags are read inside convert, so a change only shows on rows bound after it is made.
     */
    public boolean mRestNum = false;
    public boolean mIsDeleted = false;
    public PraiseCallBack praiseCallBack;

    public PraiseCallBack getPraiseCallBack()
    {
        return praiseCallBack;
    }

    /**
     * Returns the same field as isRestNum.
     */
    public boolean ismRestNum()
    {
        return mRestNum;
    }

    public void setPraiseCallBack(PraiseCallBack mPraiseCallBack)
    {
        this.praiseCallBack = mPraiseCallBack;
    }

    public SystemMessageDetailsAdapter(@Nullable List<SystemMessageDetailsEntity> data)
    {
        super(R.layout.foundation_comment_message_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SystemMessageDetailsEntity item)
    {
        // The three colour spans assume the joined text is the comment, then the " @nickname "
        // part, then the quoted text, with nothing between them. With comment "Nice", nickname
        // "Ann" and quote "Hi", that gives "Nice @Ann Hi": dark over 0–4, blue over 4–10, then
        // 10–12 in grey if the quote was deleted, otherwise dark.
        if (item.isReferenceComment()) {
            String contentString = item.getCommentContent();
            String referenceUserNameString = BundleUtils.newBuilder(" @").append(item.getReferenceUserNickname()).append(" ").toString();
            String referenceContent = item.getReferenceContent();

            final String entireContent = BundleUtils.concat(contentString, referenceUserNameString, referenceContent);

            SpannableString spannableString = new SpannableString(entireContent);

            spannableString.setSpan(new ForegroundColorSpan(AppUtils.getColorCompat(R.color.foundation_color_080808)), 0, contentString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(AppUtils.getColorCompat(R.color.foundation_color_0089E0)), contentString.length(), contentString.length() + referenceUserNameString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            @ColorInt
            int textColor = AppUtils.getColorCompat(R.color.foundation_color_080808);
            if (item.isReferenceDeleted()) {
                textColor = AppUtils.getColorCompat(R.color.foundation_color_8F8F8F);
            }

            spannableString.setSpan(new ForegroundColorSpan(textColor), contentString.length() + referenceUserNameString.length(), entireContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.message_details_item_content, spannableString);
        } else {
            // 设置内容
            helper.setText(R.id.message_details_item_content, item.getCommentContent());
        }

        helper.setText(R.id.message_details_item_date, item.getCtDateStr())
                .setText(R.id.message_details_item_name, item.getNickname());
        TextView textView = helper.getView(R.id.message_replynum);
        if (mIsDeleted) {
            textView.setVisibility(View.GONE);
        }
        int replyNum = item.getReplyNum();
        // Forcing zero sends every row down the plain-label branch below.
        if (mRestNum){
            replyNum = 0;
        }
        // With 3 replies, the button shows message_reply formatted with 3, on the rounded
        // background drawable, with 10dp side padding. With 0, it shows the plain reply label on a
        // white background (-1 is opaque white as an ARGB int) with 4dp padding.
        if (replyNum > 0) {
            textView.setText(String.format(mContext.getResources().getString(R.string.message_reply), replyNum));
            textView.setBackgroundResource(R.drawable.foundation_main_bg_f4f4f4_12r);
            textView.setPadding(AppUtils.dpToPx(10), 0, AppUtils.dpToPx(10), 0);
        } else {
            textView.setBackgroundColor(-1);
            textView.setText(R.string.foundation_reply_name);
            textView.setPadding(AppUtils.dpToPx(4), 0, AppUtils.dpToPx(4), 0);
        }
        helper.addOnClickListener(R.id.message_replynum);
        helper.addOnClickListener(R.id.message_del);
        helper.addOnClickListener(R.id.layout);
        ImageView ivAvatar = helper.getView(R.id.message_details_item_img);
        GlideImageLoader.loadCircleImage(mContext, R.drawable.foundation_default_avatar, item.getAvatar(), ivAvatar);

        TextView tvDel = helper.getView(R.id.message_del);
        // Both branches set visibility, because rows are recycled and would otherwise keep the
        // previous comment's state.
        if (item.isMyComment()) {
            tvDel.setVisibility(View.VISIBLE);
        } else {
            tvDel.setVisibility(View.GONE);
        }
        UserTagView userTagView = helper.getView(R.id.message_usertagview);
        userTagView.setManager(item.isManager());
    }

	public boolean ismIsDeleted()
	{
		return mIsDeleted;
	}

	public boolean isRestNum()
	{
		return mRestNum;
	}

	public void setmIsDeleted(boolean mIsDeleted)
	{
		this.mIsDeleted = mIsDeleted;
	}

	/**
	 * setmRestNum and setRestNum write the same field and are interchangeable.
	 */
	public void setmRestNum(boolean mRestNum)
	{
		this.mRestNum = mRestNum;
	}

	public void setRestNum(boolean restNum)
	{
		this.mRestNum = restNum;
	}
}
