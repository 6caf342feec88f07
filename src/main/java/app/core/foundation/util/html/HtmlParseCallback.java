package app.core.foundation.util.html;

/**
 * Told when an html text has been parsed to its end.
 */
public interface HtmlParseCallback {
    /**
     * ImageUtils passes true once its finished count reaches its tag count.
     */
    void onParseComplete(boolean isComplete);
}
