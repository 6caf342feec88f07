/*
 * Click handler for one label at a given index in a LabelLayout, ignoring repeated quick clicks.
 * It highlights the clicked label, restores the style of the label selected before it, stores the
 * new index in defaultSelect and reports it through clickCall.
 */
package rental.dialogs;

import android.view.View;
import android.widget.TextView;

import app.ui.click.NoDoubleClickListener;

import top.torrovio.rentalandsalescenter.widget.LabelLayout;

public class LabelClickListener extends NoDoubleClickListener {

    public final LabelLayout labelLayout;
    public final int index;

    public LabelClickListener(LabelLayout labelLayout, int index) {
        this.labelLayout = labelLayout;
        this.index = index;
    }

    @Override
    public void onNoDoubleClick(View v) {
        int nowIndex = index;
        // Tapping the selected label again returns to label 0. For example, with defaultSelect 2,
        // a tap on label 2 highlights label 0, resets label 2 and reports "0". A tap on label 0
        // while it is already selected does nothing.
        if (index == labelLayout.defaultSelect) {
            if (labelLayout.defaultSelect == 0) {
                return;
            }
            nowIndex = 0;
        }
        TextView nowTextView = (TextView) labelLayout.getChildAt(nowIndex);
        nowTextView.setBackground(labelLayout.getResources().getDrawable(labelLayout.pressedBackground));
        nowTextView.setTextColor(labelLayout.selectedColor);
        // A negative defaultSelect means no label is selected yet, so there is no old label to
        // reset.
        if (labelLayout.defaultSelect >= 0) {
            TextView oldTextView = (TextView) labelLayout.getChildAt(labelLayout.defaultSelect);
            oldTextView.setBackground(labelLayout.getResources().getDrawable(labelLayout.normalBackground));
            oldTextView.setTextColor(labelLayout.normalColor);
        }
        labelLayout.defaultSelect = nowIndex;
        if (labelLayout.clickCall != null) {
            labelLayout.clickCall.onSelected("click", String.valueOf(nowIndex));
        }
    }
}
