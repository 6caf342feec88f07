/*
 * Styles a text view as a tag with a 4dp rounded outline whose stroke and text share one color,
 * picked by tagType. The type comes from the tagType attribute, an int, a status code or keywords
 * in the text, and every setter ends in applyStyle, so the look follows the latest value. Types 0
 * to 3 each have a color; any other value, including the attribute default -1, gets the same look
 * as 3.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.common.util.AppUtils;

import top.torrovio.foundation.R;

/**
 * 显示各种Tag
 */
public class TagTextView extends AppCompatTextView {

    /**
     * 样式类型，决定文字和边框的颜色
     */
    public int tagType;
    /**
     * Kept because applyStyle reads stroke colors through it; the constructor sets it before the
     * first applyStyle call, so that order must hold.
     */
    public Context context;

    public TagTextView(Context context) {
        this(context, null);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagTextView);
        // Without the attribute the value is -1, which applyStyle treats like type 3.
        tagType = a.getInt(R.styleable.TagTextView_tagType, -1);
        applyStyle();
        a.recycle();
    }

    public final void applyStyle() {
        // A new drawable is built on each call, so the previous background is replaced as a whole
        // rather than edited.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(AppUtils.dpToPxFloat(4));
        if (tagType == 0) {
            setTextColor(AppUtils.getColorCompat(R.color.foundation_color_F8A300));
            gradientDrawable.setStroke(AppUtils.dpToPx(1), context.getResources().getColor(R.color.foundation_color_F8A300));
        } else if (tagType == 1) {
            setTextColor(AppUtils.getColorCompat(R.color.foundation_color_D9414C));
            gradientDrawable.setStroke(AppUtils.dpToPx(1), context.getResources().getColor(R.color.foundation_color_D9414C));
        } else if (tagType == 2) {
            setTextColor(AppUtils.getColorCompat(R.color.mainColor));
            gradientDrawable.setStroke(AppUtils.dpToPx(1), context.getResources().getColor(R.color.mainColor));
        } else if (tagType == 3) {
            setTextColor(AppUtils.getColorCompat(R.color.foundation_color_8F8F8F));
            gradientDrawable.setStroke(AppUtils.dpToPx(1), context.getResources().getColor(R.color.foundation_color_8F8F8F));
        } else {
            setTextColor(AppUtils.getColorCompat(R.color.foundation_color_8F8F8F));
            gradientDrawable.setStroke(AppUtils.dpToPx(1), context.getResources().getColor(R.color.foundation_color_8F8F8F));
        }
        setBackground(gradientDrawable);
    }

    public int getType() {
        return tagType;
    }

    /**
     * 设置类型，不同的类型，不同的样式
     *
     * @param tagType 类型
     */
    public void setType(int tagType) {
        this.tagType = tagType;
        applyStyle();
    }

    /**
     * 根据状态码设置样式和文字
     */
    public void setTagText(int type, String text) {
        // Status codes map as 60 to type 2, 70 or 80 to type 3, and any other code to type 1; for
        // example 50 gives 1. The text is set exactly as given.
        tagType = 1;
        if (type == 60) {
            tagType = 2;
        } else if (type == 70 || type == 80) {
            tagType = 3;
        }
        setText(text);
        applyStyle();
    }

    /**
     * 根据文字内容设置样式
     *
     * @param text Tag展示的文字
     */
    public void setType(String text) {
        // Starts at 10, which gets the fallback look. Branches are tried in order and the first
        // keyword found wins, so text holding both a pending and a done keyword takes the earlier
        // branch's type. A null text throws at the first contains call.
        tagType = 10;
        if (text.contains("待付款") || text.contains("待处理") || text.contains("待审核") || text.contains("待受理")) {
            tagType = 1;
        } else if (text.contains("待评价") || text.contains("待回访")) {
            tagType = 2;
        } else if (text.contains("已评价")) {
            tagType = 3;
        } else if (text.contains("已付款") || text.contains("已派工") || text.contains("已处理") || text.contains("已登记")) {
            tagType = 0;
        } else if (text.contains("物业主任") || text.contains("物业领导") ||
                text.contains("维修工") || text.contains("维修员") || text.contains("客服中心") || text.contains("工程部") ||
                text.contains("工程管理部") || text.contains("项目工程") || text.contains("施工")) {
            tagType = 1;
        }
        this.tagType = tagType;
        setText(text);
        applyStyle();
    }


}
