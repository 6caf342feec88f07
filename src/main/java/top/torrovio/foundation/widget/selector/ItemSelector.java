/*
 * Vertical white container meant to hold a title and a TagSelector, exposing the item currently
 * chosen in that selector.
 */
package top.torrovio.foundation.widget.selector;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import java.util.List;

import app.ui.model.SelectableItem;

/**
 * 定制化筛选
 */
public class ItemSelector extends LinearLayout {
    public TagSelector tagSelector;
    public TextView titleView;
    public List<SelectableItem> items;
    public String title;
    public Context context;
    public ConstraintLayout.LayoutParams itemLayoutParams = new Constraints.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

    public ItemSelector(Context context)
    {
        // Both shorter constructors chain to the three-argument one, so orientation and background
        // are set on every path.
        this(context,null);
    }

    public ItemSelector(Context context,AttributeSet attributeSet)
    {
        this(context,attributeSet,0);
    }

    public ItemSelector(Context context,AttributeSet attributeSet,int defStyleAttr)
    {
        super(context,attributeSet,defStyleAttr);
        this.context=context;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
    }

    public SelectableItem getSelected(){
        // tagSelector must be assigned, and its setItems called, before this is used; the result
        // is null when no item matches the selected id.
        return tagSelector.getSelectedItem();
    }
}
