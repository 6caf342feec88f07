/*
 * Feeds each edit of a search field to the SearchViewLayout: the trimmed text becomes its keyword
 * and is passed to its listener.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import top.torrovio.foundation.widget.SearchViewLayout;

public class SearchTextWatcher implements TextWatcher {
    public final SearchViewLayout searchView;

    public SearchTextWatcher(SearchViewLayout searchView) {
        this.searchView = searchView;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // With no listener set, the keyword is not updated either; an all-space entry reaches
        // onSearch as an empty string.
        if (searchView.listener == null || null == editable) {
            return;
        }
        searchView.keyword = editable.toString().trim();
        searchView.listener.onSearch(searchView.keyword);
    }
}
