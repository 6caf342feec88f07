/*
 * Shows a list of PopItem rows in a popup; tapping a row passes that item to the listener and
 * dismisses the popup. Every dismissal, by a tap or by touching outside, runs animateOnDismiss.
 * That method drives a value from 0.7 to 1 over 500 ms through the shared animConfig. Rows come
 * from ItemAdapter and ItemViewHolder.
 */
package app.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.click.NoDoubleClickListener;
import app.util.AnimEndListener;
import app.util.AnimationConfig;
import app.util.ProgressAnimatorListener;

import top.torrovio.foundation.R;

public class OptionPopWindow extends PopupWindow {

    public float alpha = 1f;

    public boolean dimmed = false;

    public AnimationConfig animConfig = new AnimationConfig();

    public OnItemSelectedListener listener;

    /** The dim level the dismiss animation has reached; showing tells which way it runs. */
    public float animatedValue = 1f;

    public boolean showing = false;

    public OptionPopWindow(Activity activity, List<PopItem> datas) {
        View view = LayoutInflater.from(activity).inflate(R.layout.foundation_pop_window, null);
        RecyclerView recyclerView = view.findViewById(R.id.popRecyclerView);
        ItemAdapter adapter = new ItemAdapter(datas);
        recyclerView.setAdapter(adapter);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.foundation_pop_add);
        // A transparent background drawable, together with outside touch, lets a tap outside the
        // popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        // Focusable, so the popup takes key input, Back included, while it is shown.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                animateOnDismiss();
            }
        });
    }

    /**
     * Final, so subclasses cannot change the dismiss sequence. Each call rewrites the shared
     * animConfig's values and listeners and builds a fresh animator from them.
     */
    public final void animateOnDismiss() {
        animConfig.startValue = 0.7f;
        animConfig.endValue = 1f;
        animConfig.duration = 500;
        animConfig.listener = new AnimationListener();
        animConfig.callback = new AnimationConfig.AnimationCallback() {

        };
        AnimationConfig config = animConfig;
        if (config.animator != null) {
            config.animator = null;
        }
        // The animator reads the values just stored above, so they must be set before this line.
        config.animator = ValueAnimator.ofFloat(config.startValue, config.endValue);
        config.animator.setDuration(config.duration);
        config.animator.setInterpolator(config.interpolator);
        // The update and end listeners get the same config object, so they see this animator and
        // the values set above.
        config.animator.addUpdateListener(new ProgressAnimatorListener(config));
        config.animator.addListener(new AnimEndListener(config));
        config.animator.start();
    }

    /**
     * One row: its label, a selected flag that picks the text colour, and a drawable resource
     * shown as the icon background.
     */
    public static class PopItem {

        public String text;

        public boolean selected;

        public int iconRes;

    }

    public class ItemAdapter extends RecyclerView.Adapter {

        public int selectedColor = 0xfff8f8f8;

        public int normalColor = 0xfff8f8f8;

        public List<PopItem> items;

        public ItemAdapter(List<PopItem> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
            // the layout params.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.foundation_pop_window_item, parent, false);
            return new ItemViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            PopItem item = items.get(position);
            // The cast holds because onCreateViewHolder only creates ItemViewHolder.
            ItemViewHolder h = (ItemViewHolder) holder;
            // Reset to visible first because holders are recycled; only the last row then hides
            // its divider, so 3 items show dividers under rows 0 and 1.
            h.divider.setVisibility(View.VISIBLE);
            if (position == items.size() - 1) {
                h.divider.setVisibility(View.GONE);
            }
            if (item.selected) {
                h.titleText.setTextColor(selectedColor);
            } else {
                h.titleText.setTextColor(normalColor);
            }
            h.titleText.setText(item.text);
            h.iconView.setBackgroundResource(item.iconRes);
            // A new handler on each bind: on click it reads the item at the bound position,
            // notifies the popup's listener, then dismisses, which starts animateOnDismiss.
            h.container.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    PopItem item = items.get(position);
                    if (listener != null) {
                        listener.onItemSelected(item);
                    }
                    dismiss();
                }
            });
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {

            public View divider;

            public TextView titleText;

            public ImageView iconView;

            public ConstraintLayout container;

            /**
             * Finds the four row views once per holder, so binding does not search for them again.
             */
            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                divider = itemView.findViewById(R.id.line);
                titleText = itemView.findViewById(R.id.title);
                iconView = itemView.findViewById(R.id.imageView);
                container = itemView.findViewById(R.id.container);
            }
        }
    }

    /** The dismiss animation's listener: the popup whose dim level it moves. */
    public class AnimationListener implements AnimationConfig.AnimationListener {
        /**
         * Set from the enclosing instance each time animateOnDismiss creates a listener.
         */
        public OptionPopWindow popWindow = OptionPopWindow.this;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(PopItem item);
    }
}
