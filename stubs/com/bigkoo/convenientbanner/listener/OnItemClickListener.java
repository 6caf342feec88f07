// Stand-in for ConvenientBanner's item click listener, under ConvenientBanner's own name
// OnItemClickListener (ConvenientBanner is not served): told the position of a tapped page.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
