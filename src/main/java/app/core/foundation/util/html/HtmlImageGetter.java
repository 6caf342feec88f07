package app.core.foundation.util.html;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextPaint;

import org.xml.sax.XMLReader;

/**
 * Handles the list and div tags that the caller renamed so Html passes them on: each list item
 * starts a new line with a bullet, and lists and divs start on a line of their own.
 */
public class HtmlImageGetter implements Html.TagHandler {

    public Context context;
    public TextPaint paint;

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Compared upper-cased, so the renamed tag matches whatever its case.
        String name = tag.toUpperCase();
        if (name.equals("HTML_TEXT_TAG_LI")) {
            // Only the opening li adds the break and the bullet; the closing li adds nothing.
            if (opening) {
                startLine(output);
                output.append("• ");
            }
        } else if (name.equals("HTML_TEXT_TAG_DIV") || name.equals("HTML_TEXT_TAG_UL")
                || name.equals("HTML_TEXT_TAG_OL")) {
            // div, ul and ol break the line on both opening and closing, so the text after them
            // also starts a new line.
            startLine(output);
        }
    }

    private static void startLine(Editable output) {
        // Adds a break only when there is text and it does not already end in one. Empty output
        // and nested tags never get blank lines from this.
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append('\n');
        }
    }
}
