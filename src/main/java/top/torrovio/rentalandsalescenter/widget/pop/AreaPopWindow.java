package top.torrovio.rentalandsalescenter.widget.pop;

import android.content.Context;

import app.rental.popup.PricePopup;

/**
 * The area filter of the listing centre: a single-choice list with a confirm button, kept and
 * rolled back exactly as the price list is.
 */
public class AreaPopWindow extends PricePopup {

    /**
     * Adds nothing of its own, so every behaviour is that of PricePopup.
     */
    public AreaPopWindow(Context context) {
        super(context);
    }
}
