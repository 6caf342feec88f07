package top.torrovio.base.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import java.util.LinkedList;

import app.common.util.AppUtils;
import app.ui.click.NoDoubleClickListener;

import top.torrovio.base.R;

/**
 * The pages' title bar: a back button on the left, the title in the middle and, on the right, a
 * text action (rightAction) followed by the icon or text actions a page sets.
 */
public class NavigatorTitleBar extends RelativeLayout {

    /**
     * One button on the right of the bar: an icon, or a text for a TextAction.
     */
    public abstract static class Action {
        /**
         * Zero for a text action; setActions reads it only when text is null.
         */
        @DrawableRes
        public final int drawable;
        public final String text;

        public Action(@DrawableRes int drawable) {
            this.drawable = drawable;
            this.text = null;
        }

        /**
         * A non-null text makes setActions draw a TextView. A null one leaves drawable 0 and
         * yields an empty image button.
         */
        public Action(String text) {
            this.drawable = 0;
            this.text = text;
        }

        public abstract void performAction(View view);

        /**
         * Applied to all four sides of the 40dp icon box, so 8dp leaves 24dp for the image. Text
         * actions ignore it.
         */
        public int getPadding() {
            return AppUtils.dpToPx(8);
        }
    }

    public abstract static class TextAction extends Action {
        public TextAction(String text) {
            super(text);
        }
    }

    /**
     * setActions adds the entries left to right in iteration order.
     */
    public static class ActionList extends LinkedList<Action> {
    }

    public ImageView backView;
    public TextView titleView;
    /**
     * Created in init with empty text and the actionColor of that moment. It sits left of
     * actionContainer, and setActions never touches it.
     */
    public TextView rightAction;
    public LinearLayout actionContainer;
    /**
     * Text colour of the text actions; set it before setActions.
     */
    public int actionColor = Color.WHITE;

    public NavigatorTitleBar(Context context) {
        super(context);
        init(context);
    }

    public NavigatorTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Runs from both constructors. Being final, no subclass override can run before the subclass's
     * own fields are set.
     */
    public final void init(Context context) {
        setBackgroundColor(AppUtils.getColorCompat(R.color.mainColor));
        setMinimumHeight(AppUtils.dpToPx(48));

        backView = new ImageView(context);
        backView.setImageResource(R.drawable.foundation_return_white);
        int padding = AppUtils.dpToPx(14);
        backView.setPadding(padding, padding, padding, padding);
        // A 48dp square touch target; 14dp padding per side leaves 20dp for the icon.
        LayoutParams backParams = new LayoutParams(AppUtils.dpToPx(48), AppUtils.dpToPx(48));
        backParams.addRule(ALIGN_PARENT_START);
        backParams.addRule(CENTER_VERTICAL);
        addView(backView, backParams);
        backView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Any other context, such as a wrapper around the Activity, makes the back button
                // do nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred on the whole bar rather than between the side blocks, so it does not move with
        // the number of actions.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        LinearLayout right = new LinearLayout(context);
        right.setOrientation(LinearLayout.HORIZONTAL);
        right.setGravity(Gravity.CENTER_VERTICAL);
        // Fixed at 48dp. Text actions with MATCH_PARENT height are 48dp tall, and 40dp icons are
        // centred in it.
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, AppUtils.dpToPx(48));
        rightParams.addRule(ALIGN_PARENT_END);
        rightParams.addRule(CENTER_VERTICAL);
        addView(right, rightParams);

        // Even with empty text it is 24dp wide, from 12dp padding on each side.
        rightAction = createTextView(context, "");
        right.addView(rightAction);
        actionContainer = new LinearLayout(context);
        actionContainer.setOrientation(LinearLayout.HORIZONTAL);
        actionContainer.setGravity(Gravity.CENTER_VERTICAL);
        right.addView(actionContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Reads actionColor at call time. The LinearLayout params mean the view must go into a
     * LinearLayout.
     */
    public final TextView createTextView(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(actionColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setGravity(Gravity.CENTER);
        int padding = AppUtils.dpToPx(12);
        textView.setPadding(padding, 0, padding, 0);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        return textView;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Replaces the actions on the right with the list's, in its order.
     */
    public void setActions(ActionList actions) {
        // Previous action views are dropped. An empty list leaves only rightAction.
        actionContainer.removeAllViews();
        for (final Action action : actions) {
            View view;
            // Text takes precedence, and drawable is ignored for text actions.
            if (action.text != null) {
                view = createTextView(getContext(), action.text);
            } else {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(action.drawable);
                int padding = action.getPadding();
                imageView.setPadding(padding, padding, padding, padding);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.dpToPx(40), AppUtils.dpToPx(40)));
                view = imageView;
            }
            view.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    action.performAction(v);
                }
            });
            actionContainer.addView(view);
        }
    }
}
