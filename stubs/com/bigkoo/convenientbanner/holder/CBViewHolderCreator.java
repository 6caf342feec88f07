// Stand-in for ConvenientBanner's page holder creator, under ConvenientBanner's own name
// CBViewHolderCreator (ConvenientBanner is not served): makes one Holder per page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<T> {
    Holder<T> createHolder();
}
