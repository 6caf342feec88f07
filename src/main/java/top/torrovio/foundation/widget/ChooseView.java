/*
 * A row with a left label, a right value text and a jump arrow, inflated from a layout into this
 * FrameLayout. The left label shows one of two strings read from XML attributes: the selected text
 * when the right text is non-empty, the unselected text otherwise. refresh applies that choice,
 * and setChooseContent updates the right text and then refreshes. setMode enables the row and
 * shows the arrow for 0, and disables it and hides the arrow for any other value.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.foundation.R;

public class ChooseView extends FrameLayout
{
    public TextView leftText;
    public TextView rightText;
    public ImageView jumpImage;
    public String selectedText;
    public String unselectedText;
    /**
     * 0 means enabled with the arrow visible; any other value disables the row.
     */
    public int mode = 0;

    public ChooseView(@NonNull Context context)
    {
        // Both shorter constructors delegate here, so the attributes and the inflation happen in
        // one place.
        this(context, null);
    }

    public ChooseView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ChooseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        if (null != attrs)
        {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChooseView);
            // An attribute that is not set yields null, and refresh then shows no left text.
            unselectedText = typedArray.getString(R.styleable.ChooseView_left_text_unselected);
            selectedText = typedArray.getString(R.styleable.ChooseView_left_text_selected);
            // Recycling returns the TypedArray for reuse and must follow the reads.
            typedArray.recycle();
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        // With this as root the layout attaches directly under this view, and inflate returns
        // this, so the lookups search the inflated children.
        View view = inflater.inflate(R.layout.foundation_choose_view, this);
        leftText = view.findViewById(R.id.left_text);
        rightText = view.findViewById(R.id.right_text);
        jumpImage = view.findViewById(R.id.jump_img);

        // Makes the left label match whatever right text the layout starts with.
        refresh();
    }

    public final void refresh()
    {
        // findViewById returns null when an id is absent, so each view is checked before use.
        if (null == rightText)
        {
            return;
        }
        // For example, an empty right text shows unselectedText, while "A" shows selectedText.
        if (TextUtils.isEmpty(rightText.getText().toString()))
        {
            if (null != leftText)
            {
                leftText.setText(unselectedText);
            }
        }
        else
        {
            if (null != leftText)
            {
                leftText.setText(selectedText);
            }
        }
    }

    public String getContent()
    {
        if (null != rightText)
        {
            return rightText.getText().toString();
        }
        // Without a right text view, the content reads as an empty string.
        return "";
    }

    public void setChooseContent(String text)
    {
        if (null != rightText)
        {
            rightText.setText(text);
        }
        // Runs even when rightText is null; refresh then returns at once.
        refresh();
    }

    public void setMode(int mode)
    {
        this.mode = mode;
        // Any non-zero mode disables the row and removes the arrow from layout; 0 restores both.
        if (0 != mode)
        {
            setEnabled(false);
            if (null != jumpImage)
            {
                jumpImage.setVisibility(GONE);
            }
        }
        else
        {
            setEnabled(true);
            if (null != jumpImage)
            {
                jumpImage.setVisibility(VISIBLE);
            }
        }
    }
}
