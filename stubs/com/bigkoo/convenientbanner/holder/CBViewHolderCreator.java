/*
 * Stand-in for ConvenientBanner 2.0.x: CBViewHolderCreator, which makes a Holder for each banner page.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H extends Holder> {
    H createHolder();
}
