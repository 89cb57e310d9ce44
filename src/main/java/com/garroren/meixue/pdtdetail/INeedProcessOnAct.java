package com.garroren.meixue.pdtdetail;

/**
 * The buy step the SKU dialog hands its choice to.
 */
public interface INeedProcessOnAct {
    void buyImmediateyClick(int skuId, int num);
}
