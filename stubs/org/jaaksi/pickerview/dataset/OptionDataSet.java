// Stand-in for jaaksi pickerview's OptionDataSet (the library is not served): an item an option
// picker shows (getCharSequence) and selects by value (getValue). Items that do not implement it
// show and select by toString().
package org.jaaksi.pickerview.dataset;

/**
 * The library's interface also declares getSubs for linked sub-options. This stub has none.
 */
public interface OptionDataSet {
    CharSequence getCharSequence();

    String getValue();
}
