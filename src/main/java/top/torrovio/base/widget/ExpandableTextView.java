/*
 * A vertical LinearLayout that shows a text child clipped to a set number of lines, plus a toggle
 * (image, text, or both) that animates the layout's height between collapsed and full size. The
 * constructors read styled attributes and build an Indicator; onFinishInflate then finds the child
 * views by id and wires click listeners to them. setText and setTextWithHtmlText set
 * measurePending, so the next onMeasure decides whether the toggle is needed and records the
 * heights that onClick later animates between with an ExpandCollapseAnimation. The HTML path turns
 * markup into spans and swaps image and link spans for loader spans.
 */
package top.torrovio.base.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.regex.Matcher;

import app.core.foundation.util.html.HtmlImageGetter;
import app.core.foundation.util.html.HtmlParseCallback;
import app.core.foundation.util.html.ImageUtils;
import app.ui.text.ListLoader;
import app.ui.text.TextLoader;

import top.torrovio.foundation.R;

public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    /**
     * Line limit used when the maxCollapsedLines attribute is absent; onMeasure shows the toggle
     * only above this count.
     */
    private static final int MAX_COLLAPSED_LINES = 8;
    /**
     * These three values must match the expandToggleType attribute values; both initAttributes and
     * onFinishInflate switch on them.
     */
    private static final int EXPAND_INDICATOR_IMAGE_BUTTON = 0;
    private static final int EXPAND_INDICATOR_TEXT_VIEW = 1;
    private static final int EXPAND_INDICATOR_IMAGE_AND_TEXT_VIEW = 2;
    private static final int DEFAULT_ANIM_DURATION = 300;
    private static final float DEFAULT_ANIM_ALPHA_START = 0.7f;
    /**
     * Written by initAttributes and read again in onFinishInflate to pick which child views the
     * indicator binds to.
     */
    public static int toggleType;

    /**
     * The child view fields stay null until onFinishInflate, so setText, onClick and onMeasure
     * must only run after inflation.
     */
    public TextView textView;
    public View toggleView;
    public View toggleTextView;
    public View toggleLayout;
    public Indicator indicator;

    /**
     * When true, tapping the text itself also toggles.
     */
    public boolean expandOnTextClick;

    public int maxCollapsedLines;
    /**
     * Full text height plus the text view's vertical compound padding, set in onMeasure and used
     * as the expand target.
     */
    public int textHeightDelta;
    /**
     * Measured height of the whole layout in the collapsed state; the collapse animation ends
     * here.
     */
    public int collapsedHeight;
    /**
     * Starts collapsed, so the first measure that needs a toggle clamps the text to
     * maxCollapsedLines.
     */
    public boolean collapsed = true;

    public int animDuration;
    public float animAlphaStart;
    /**
     * True from a toggle click until the animation ends; onInterceptTouchEvent returns it so
     * children get no touches meanwhile.
     */
    public boolean animating;

    @IdRes
    public int textViewId = R.id.expandable_text;
    @IdRes
    public int toggleViewId = R.id.expand_collapse_icon;

    /**
     * Layout height minus text view height, recorded after a collapsed layout; the animation
     * subtracts it to get the text view's max height.
     */
    public int heightOffset;

    @IdRes
    public int toggleTextViewId = R.id.expand_collapse_text;

    @IdRes
    public int toggleLayoutId = R.id.expand_collapse_layout;

    /**
     * Set by the setText paths and cleared by the first onMeasure that handles it, so the toggle
     * logic runs once per new text.
     */
    public boolean measurePending;
    public OnExpandStateChangeListener expandStateListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Besides reading attributes this hides the view until text arrives.
        initAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(attrs);
    }

    public static int getTextWidthOf(ExpandableTextView expandableTextView) {
        return expandableTextView.getTextWidth();
    }

    private int getTextWidth() {
        // Uses the screen width, not this view's width, minus the text view's horizontal padding:
        // a 1080 px screen with 16 px each side gives 1048. textView must already be found.
        return getResources().getDisplayMetrics().widthPixels - textView.getPaddingLeft() - textView.getPaddingRight();
    }

    /**
     * Reads each attribute with its default (8 lines, 300 ms, alpha 0.7, the bundled ids) and
     * builds the Indicator matching toggleType; any other type value throws.
     */
    public final void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        maxCollapsedLines = typedArray.getInt(R.styleable.ExpandableTextView_maxCollapsedLines, MAX_COLLAPSED_LINES);
        animDuration = typedArray.getInt(R.styleable.ExpandableTextView_animDuration, DEFAULT_ANIM_DURATION);
        animAlphaStart = typedArray.getFloat(R.styleable.ExpandableTextView_animAlphaStart, DEFAULT_ANIM_ALPHA_START);
        textViewId = typedArray.getResourceId(R.styleable.ExpandableTextView_expandableTextId, R.id.expandable_text);
        toggleViewId = typedArray.getResourceId(R.styleable.ExpandableTextView_expandCollapseToggleId, R.id.expand_collapse_icon);
        toggleTextViewId = typedArray.getResourceId(R.styleable.ExpandableTextView_expandCollapseToggleId, R.id.expand_collapse_text);
        toggleLayoutId = typedArray.getResourceId(R.styleable.ExpandableTextView_expandCollapseToggleId, R.id.expand_collapse_layout);
        expandOnTextClick = typedArray.getBoolean(R.styleable.ExpandableTextView_expandToggleOnTextClick, false);
        toggleType = typedArray.getInt(R.styleable.ExpandableTextView_expandToggleType, EXPAND_INDICATOR_IMAGE_BUTTON);
        Context context = getContext();
        switch (toggleType) {
            case EXPAND_INDICATOR_TEXT_VIEW:
                // No default here, so either string may be null if the layout leaves it out.
                String expandText = typedArray.getString(R.styleable.ExpandableTextView_expandIndicator);
                String collapseText = typedArray.getString(R.styleable.ExpandableTextView_collapseIndicator);
                indicator = new TextIndicator(expandText, collapseText);
                break;
            case EXPAND_INDICATOR_IMAGE_AND_TEXT_VIEW:
                Drawable expandDrawable = typedArray.getDrawable(R.styleable.ExpandableTextView_expandIndicator);
                Drawable collapseDrawable = typedArray.getDrawable(R.styleable.ExpandableTextView_collapseIndicator);

                // Missing drawables fall back to the bundled expand and collapse icons.
                if (expandDrawable == null) {
                    expandDrawable = ContextCompat.getDrawable(context, R.drawable.foundation_expand_more_black_24dp);
                }

                if (collapseDrawable == null) {
                    collapseDrawable = ContextCompat.getDrawable(context, R.drawable.foundation_expand_less_black_24dp);
                }
                // The text for this combined type comes from separate expandText and collapseText
                // attributes, since expandIndicator and collapseIndicator already hold the
                // drawables.
                expandText = typedArray.getString(R.styleable.ExpandableTextView_expandText);
                collapseText = typedArray.getString(R.styleable.ExpandableTextView_collapseText);
                indicator = new ImageAndTextIndicator(expandDrawable, collapseDrawable, expandText, collapseText);
                break;
            case EXPAND_INDICATOR_IMAGE_BUTTON:
                Drawable expandDrawableImage = typedArray.getDrawable(R.styleable.ExpandableTextView_expandIndicator);
                Drawable collapseDrawableImage = typedArray.getDrawable(R.styleable.ExpandableTextView_collapseIndicator);

                if (expandDrawableImage == null) {
                    expandDrawableImage = ContextCompat.getDrawable(context, R.drawable.foundation_expand_more_black_24dp);
                }

                if (collapseDrawableImage == null) {
                    collapseDrawableImage = ContextCompat.getDrawable(context, R.drawable.foundation_expand_less_black_24dp);
                }

                indicator = new ImageIndicator(expandDrawableImage, collapseDrawableImage);
                break;
            default:
                // An unknown type value fails at inflation rather than leaving indicator null.
                throw new IllegalStateException("Must be of enum: ExpandableTextView_expandToggleType, one of EXPAND_INDICATOR_IMAGE_BUTTON or EXPAND_INDICATOR_TEXT_VIEW.");
        }
        // Recycled only after every read above, as a TypedArray can't be used afterwards.
        typedArray.recycle();
        // VERTICAL passes the setOrientation override, which rejects HORIZONTAL.
        setOrientation(VERTICAL);
        // Hidden until a setText path finds non-empty text.
        setVisibility(View.GONE);
    }

    /**
     * Shows or hides the view by whether text is empty, drops any animation and relayouts, then
     * returns the given sequence unchanged so the caller can pass it to setText.
     */
    public CharSequence applyTextState(String text, SpannableStringBuilder sequence) {
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        clearAnimation();
        // The animation writes fixed pixel heights into the layout params; resetting to
        // WRAP_CONTENT lets new content size the view. Needs layout params to exist.
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        requestLayout();
        return sequence;
    }

    @Nullable
    public CharSequence getText() {
        // Before inflation there is no text view, so an empty string is returned.
        if (textView == null) {
            return "";
        }
        return textView.getText();
    }

    public TextView getTextView() {
        return textView;
    }

    @Override
    public void onClick(View v) {
        // The toggle is hidden by onMeasure when the text fits, so clicks then do nothing.
        if (toggleView.getVisibility() != VISIBLE) {
            return;
        }
        collapsed = !collapsed;
        // The indicator is refreshed with the flipped collapsed value before the animation starts.
        indicator.setExpanded(collapsed);

        animating = true;
        Animation animation;
        if (collapsed) {
            // Collapsing runs from the current height down to collapsedHeight recorded in
            // onMeasure.
            animation = new ExpandCollapseAnimation(this, getHeight(), collapsedHeight);
        } else {
            int start = getHeight();
            // Expanding grows the layout by the text's missing height: with layout 300, text view
            // 240 and textHeightDelta 600, the target is 300 + 600 - 240 = 660.
            int delta = getHeight() + textHeightDelta - textView.getHeight();
            animation = new ExpandCollapseAnimation(this, start, delta);
        }
        // Keeps the last frame's height after the animation ends.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The listener gets !collapsed, so true means the text is now expanded.
                clearAnimation();
                animating = false;
                if (expandStateListener != null) {
                    expandStateListener.onExpandStateChanged(textView, !collapsed);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Cancels any running animation so two transformations never write the height at once.
        clearAnimation();
        startAnimation(animation);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // The ids come from initAttributes, so custom layouts may rename the children.
        textView = findViewById(textViewId);

        // The text view only forwards clicks when expandOnTextClick is set; otherwise its listener
        // is cleared.
        if (expandOnTextClick) {
            textView.setOnClickListener(this);
        } else {
            textView.setOnClickListener(null);
        }
        toggleView = findViewById(toggleViewId);
        toggleTextView = findViewById(toggleTextViewId);
        toggleLayout = findViewById(toggleLayoutId);
        // The combined type binds both the text and the image view, because
        // ImageAndTextIndicator.bindView sorts views by their class.
        switch (toggleType) {
            case ExpandableTextView.EXPAND_INDICATOR_TEXT_VIEW:
                indicator.bindView(toggleTextView);
                indicator.setExpanded(collapsed);
                toggleTextView.setOnClickListener(this);
                break;
            case ExpandableTextView.EXPAND_INDICATOR_IMAGE_AND_TEXT_VIEW:
                indicator.bindView(toggleTextView);
                indicator.bindView(toggleView);
                indicator.setExpanded(collapsed);
                // For the combined type the layout and both children all toggle, so the whole row
                // is a tap target.
                toggleLayout.setOnClickListener(this);
                toggleTextView.setOnClickListener(this);
                toggleView.setOnClickListener(this);
                break;
            case ExpandableTextView.EXPAND_INDICATOR_IMAGE_BUTTON:
                indicator.bindView(toggleView);
                indicator.setExpanded(collapsed);
                toggleView.setOnClickListener(this);
                break;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While an animation is running, intercept all the touch events
        return animating;
    }

    /**
     * Two-pass measure: first with unlimited lines and no toggle; if the text then has more than
     * maxCollapsedLines lines, heights are recorded and the layout is measured again with the
     * toggle shown.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If no change, measure and return
        if (!measurePending || getVisibility() == GONE) {
            // Nothing new to lay out or the view is hidden, so a plain measure is enough.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        measurePending = false;
        // Setup with optimistic case
        // i.e. Everything fits. No button needed

        toggleView.setVisibility(View.GONE);
        // Unlimited lines so getLineCount reports the full text.
        textView.setMaxLines(Integer.MAX_VALUE);
        // Measure
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // If the text fits in the optimistic case return
        if (textView.getLineCount() <= maxCollapsedLines) {
            // The text fits, so the toggle stays hidden and onClick ignores taps.
            return;
        }

        // Setup with pessimistic case
        // i.e. Text is too large to fit and button is needed
        // Get text view
        final TextView textView = this.textView;

        // Height taken up by all text lines
        final int generated = textView.getLayout().getLineTop(textView.getLineCount());

        // Calculate the height of the view taken up by padding
        int heightPadding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        // Example: 20 lines whose bottom edge is at 600 px plus 8 px padding top and bottom gives
        // 616.
        textHeightDelta = generated + heightPadding;
        // Collapse the text view
        if (collapsed) {
            // Only clamp when collapsed, so new text set while expanded stays fully shown.
            textView.setMaxLines(maxCollapsedLines);
        }
        // The toggle must be visible before the second measure so its height counts in
        // collapsedHeight.
        toggleView.setVisibility(View.VISIBLE);

        // Re-measure with new setup
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Set the collapsed height
        if (collapsed) {
            // Posted because real heights are only known after layout; it runs later, once the
            // collapsed layout is done.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    heightOffset = getHeight() - textView.getHeight();
                }
            });
            // Taken from the second measure, so it includes the clamped text and the toggle.
            collapsedHeight = getMeasuredHeight();
        }
    }

    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
        expandStateListener = listener;
    }

    @Override
    public void setOrientation(int orientation) {
        // Only vertical stacking is allowed; horizontal throws.
        if (LinearLayout.HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    public void setText(@Nullable CharSequence text) {
        // Set before changing the text so the coming layout pass recomputes lines, toggle
        // visibility and heights.
        measurePending = true;
        textView.setText(text);
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        clearAnimation();
        // Clears any fixed height left by a previous animation so the new text can size the view.
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    @SuppressLint("CheckResult")
    public void setTextWithHtmlText(@Nullable String text) {
        // Null or empty input returns early, leaving the old text and visibility in place.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        measurePending = true;
        // Needed so the clickable loader spans set below react to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        final String finalText = text;

        // Handed to ImageUtils; when it reports completion the view is shown and relayout is
        // requested, since image loading may change the text height.
        HtmlParseCallback callback = new HtmlParseCallback() {
            @Override
            public void onParseComplete(boolean isComplete) {
                if (isComplete) {
                    setVisibility(TextUtils.isEmpty(finalText) ? GONE : VISIBLE);
                    clearAnimation();
                    getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    requestLayout();
                }
            }
        };
        TextView textView = this.textView;
        if (TextUtils.isEmpty(text)) {
            textView.setText("");
        } else {
            ImageUtils imageUtils = new ImageUtils();
            HtmlImageGetter htmlImageGetter = new HtmlImageGetter();
            ArrayList<String> pathList = new ArrayList<>();
            imageUtils.textView = textView;
            imageUtils.callback = callback;
            // Scans every img match in order and keeps its width and height, each -1 when absent
            // or not an integer.
            Matcher imgMatcher = ImageUtils.imagePattern.matcher(text);
            while (imgMatcher.find()) {
                String tag = imgMatcher.group(2).trim();
                int width = -1;
                Matcher widthMatcher = ImageUtils.widthPattern.matcher(tag);
                if (widthMatcher.find()) {
                    String widthString = widthMatcher.group(2).trim();
                    try {
                        // A non-numeric value leaves width at -1.
                        width = Integer.valueOf(widthString);
                    } catch (NumberFormatException ignored) {
                    }
                }
                int height = -1;
                Matcher heightMatcher = ImageUtils.heightPattern.matcher(tag);
                if (heightMatcher.find()) {
                    String heightString = heightMatcher.group(2).trim();
                    try {
                        height = Integer.valueOf(heightString);
                    } catch (NumberFormatException ignored) {
                    }
                }
                // One ListTag per image, in document order.
                ImageUtils.ListTag listTag = new ImageUtils.ListTag(width, height);
                imageUtils.tags.add(listTag);
            }

            // Remembered so the no-image case can be handled at once, below.
            int size = imageUtils.tags.size();
            htmlImageGetter.context = textView.getContext().getApplicationContext();
            htmlImageGetter.paint = textView.getPaint();
            // The text is wrapped in html tags and list, font and div tags get custom names, so
            // Html.fromHtml passes them to htmlImageGetter as its tag handler while imageUtils
            // supplies images.
            Spanned sequence = Html.fromHtml(text == null ? null
                    : ("<html>" + text + "</html>").replace("<ul", "<HTML_TEXT_TAG_UL")
                    .replace("</ul>", "</HTML_TEXT_TAG_UL>").replace("<ol", "<HTML_TEXT_TAG_OL")
                    .replace("</ol>", "</HTML_TEXT_TAG_OL>").replace("<li", "<HTML_TEXT_TAG_LI")
                    .replace("</li>", "</HTML_TEXT_TAG_LI>").replace("<font", "<HTML_TEXT_TAG_FONT")
                    .replace("</font>", "</HTML_TEXT_TAG_FONT>").replace("<div", "<HTML_TEXT_TAG_DIV")
                    .replace("</div>", "</HTML_TEXT_TAG_DIV>"), imageUtils, htmlImageGetter);

            // A SpannableStringBuilder is needed to remove and add spans below.
            SpannableStringBuilder paramSpannable = sequence instanceof SpannableStringBuilder ? (SpannableStringBuilder) sequence : new SpannableStringBuilder((Spanned) sequence);

            pathList.clear();

            int endIndex = paramSpannable.length();
            // 处理图片
            ImageSpan[] spans = paramSpannable.getSpans(0, endIndex, ImageSpan.class);
            // For each image, its source is added to pathList and a ListLoader gets that list and
            // the image's index; ClickableSpans over the same range are removed so only the loader
            // handles taps there.
            for (int j = 0; j < spans.length; j++) {
                ImageSpan imageSpan = spans[j];
                String imagePath = imageSpan.getSource();
                int start = paramSpannable.getSpanStart(imageSpan);
                int end = paramSpannable.getSpanEnd(imageSpan);
                pathList.add(imagePath);
                ListLoader loaderSpan = new ListLoader(textView.getContext(), pathList, j);
                // 根据start和end的下标，获取到相应位置的Clickablespan对象，并移除
                ClickableSpan[] clickableSpans = paramSpannable.getSpans(start, end, ClickableSpan.class);
                if (clickableSpans != null) {
                    for (ClickableSpan clickableSpan : clickableSpans) {
                        paramSpannable.removeSpan(clickableSpan);
                    }
                }
                paramSpannable.setSpan(loaderSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Each URL span is swapped for a TextLoader over the same range with the same URL.
            URLSpan[] urls = paramSpannable.getSpans(0, paramSpannable.length(), URLSpan.class);
            if (urls != null) {
                for (URLSpan span : urls) {
                    int start = paramSpannable.getSpanStart(span);
                    int end = paramSpannable.getSpanEnd(span);
                    paramSpannable.removeSpan(span);
                    TextLoader mSpan = new TextLoader(textView.getContext(), span.getURL());
                    paramSpannable.setSpan(mSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }

            // With no images nothing will call the parse callback, so visibility and relayout are
            // applied here through applyTextState.
            if (size == 0) {
                textView.setText(applyTextState(text, paramSpannable));
                return;
            }

            // With images, showing and relayout wait for the callback.
            textView.setText(paramSpannable);
        }
    }

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    /**
     * Inner, not static, so it reads the outer animDuration, textView and heightOffset.
     */
    public class ExpandCollapseAnimation extends Animation {
        public final View target;
        public final int startHeight;
        public final int endHeight;

        public ExpandCollapseAnimation(View target, int startHeight, int endHeight) {
            this.target = target;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            setDuration(animDuration);
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation transformation) {
            // Linear in interpolatedTime: from 300 to 660, halfway gives 300 + 360 × 0.5 = 480.
            int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            // The text view is capped at the layout height minus heightOffset, so the text reveals
            // or clips as the layout grows or shrinks.
            textView.setMaxHeight(newHeight - heightOffset);
            Float.compare(animAlphaStart, 1.0f);
            target.getLayoutParams().height = newHeight;
            target.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

    /**
     * An indicator shows the toggle state; bindView must be called before setExpanded.
     */
    public interface Indicator {
        void setExpanded(boolean expanded);

        void bindView(View view);
    }

    public static class ImageIndicator implements Indicator {

        public final Drawable expandDrawable;
        public final Drawable collapseDrawable;
        public ImageButton imageView;

        public ImageIndicator(Drawable expandDrawable, Drawable collapseDrawable) {
            this.expandDrawable = expandDrawable;
            this.collapseDrawable = collapseDrawable;
        }

        @Override
        public void setExpanded(boolean expanded) {
            // true shows expandDrawable, false collapseDrawable.
            imageView.setImageDrawable(expanded ? expandDrawable : collapseDrawable);
        }

        @Override
        public void bindView(View view) {
            imageView = (ImageButton) view;
        }
    }

    public static class TextIndicator implements Indicator {

        public final String expandText;
        public final String collapseText;
        public TextView textView;

        public TextIndicator(String expandText, String collapseText) {
            this.expandText = expandText;
            this.collapseText = collapseText;
        }

        @Override
        public void setExpanded(boolean expanded) {
            textView.setText(expanded ? expandText : collapseText);
        }

        @Override
        public void bindView(View view) {
            textView = (TextView) view;
        }
    }

    /**
     * Null checks let it work with only one of its two views bound.
     */
    public static class ImageAndTextIndicator implements Indicator {

        public final Drawable expandDrawable;
        public final Drawable collapseDrawable;
        public final String expandText;
        public final String collapseText;
        public TextView textView;
        public ImageButton imageView;

        public ImageAndTextIndicator(Drawable expandDrawable, Drawable collapseDrawable, String expandText, String collapseText) {
            this.expandDrawable = expandDrawable;
            this.collapseDrawable = collapseDrawable;
            this.expandText = expandText;
            this.collapseText = collapseText;
        }

        @Override
        public void setExpanded(boolean expanded) {
            if (textView != null) {
                textView.setText(expanded ? expandText : collapseText);
            }
            if (imageView != null) {
                imageView.setImageDrawable(expanded ? expandDrawable : collapseDrawable);
            }
        }

        @Override
        public void bindView(View view) {
            // Views of other classes are ignored.
            if (view instanceof TextView) {
                this.textView = (TextView) view;
            } else if (view instanceof ImageButton) {
                this.imageView = (ImageButton) view;
            }
        }
    }

}
