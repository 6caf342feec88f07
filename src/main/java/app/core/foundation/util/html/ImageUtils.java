package app.core.foundation.util.html;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Gives each img of an html text a drawable, sized as its tag asks (ListTag, in document order),
 * and loads the image into it. When every image has loaded or failed, the text view is redrawn and
 * the callback is told that the text is complete.
 */
public class ImageUtils implements Html.ImageGetter {

    /**
     * Matches only the spellings "img" and "IMG"; group 2 holds the attributes.
     */
    public static final Pattern imagePattern = Pattern.compile("<(img|IMG)([^>]*)>");
    /**
     * Group 2 is the leading digits, quoted or not: width="120px" gives 120.
     */
    public static final Pattern widthPattern = Pattern.compile("(width|WIDTH)\\s*=\\s*[\"']?(\\d+)");
    public static final Pattern heightPattern = Pattern.compile("(height|HEIGHT)\\s*=\\s*[\"']?(\\d+)");

    /**
     * The size an img tag asks for; -1 where it gives none.
     */
    public static class ListTag {
        public final int width;
        public final int height;

        public ListTag(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Shows a placeholder until the loaded image replaces it.
     */
    public static class ImageDrawable extends Drawable {
        /**
         * Light grey placeholder, drawn until onResourceReady swaps in the bitmap.
         */
        public Drawable drawable = new ColorDrawable(0xFFF4F4F4);

        @Override
        public void draw(@NonNull Canvas canvas) {
            // Copies its own bounds on each draw, so the inner drawable follows later setBounds
            // calls.
            drawable.setBounds(getBounds());
            drawable.draw(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
            drawable.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            drawable.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT suits any inner drawable, whether it has alpha or not.
            return PixelFormat.TRANSLUCENT;
        }
    }

    public TextView textView;
    public HtmlParseCallback callback;
    public final List<ListTag> tags = new ArrayList<>();
    /**
     * Index of the next tag to hand out: the nth getDrawable call takes the nth tag.
     */
    public int requested;
    /**
     * Images that have loaded or failed so far.
     */
    public int finished;

    @Override
    public Drawable getDrawable(String source) {
        final ImageDrawable holder = new ImageDrawable();
        // tags must be filled in document order before parsing. An image beyond the listed tags
        // gets -1 × -1, meaning no size.
        ListTag tag = requested < tags.size() ? tags.get(requested) : new ListTag(-1, -1);
        requested++;
        // A missing side becomes the text size: with 42 px text and only width=100, the box is 100
        // × 42.
        int side = (int) textView.getTextSize();
        holder.setBounds(0, 0, tag.width > 0 ? tag.width : side, tag.height > 0 ? tag.height : side);
        Glide.with(textView.getContext()).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                holder.drawable = new BitmapDrawable(textView.getResources(), resource);
                // Unless the tag gave both sides, the bitmap's own pixel size replaces the
                // placeholder box. A tag with both sides keeps them, and the bitmap is scaled into
                // them.
                if (tag.width <= 0 || tag.height <= 0) {
                    holder.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                }
                onImageDone();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failure counts as done too, so the text still completes with the placeholder
                // in place.
                onImageDone();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return holder;
    }

    public final void onImageDone() {
        finished++;
        // Compared with the tag count, not the request count. With no tags, the first finished
        // image triggers this. With more images than tags, each later image triggers it again.
        if (finished >= tags.size()) {
            // Setting the same text again makes the view lay out anew, using the images' new
            // bounds.
            textView.setText(textView.getText());
            if (callback != null) {
                callback.onParseComplete(true);
            }
        }
    }
}
