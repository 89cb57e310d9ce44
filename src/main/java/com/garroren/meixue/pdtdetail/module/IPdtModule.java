/*
 * Contract for a detail-page part that fills its views from a data object of type T through
 * bindData.
 */
package com.garroren.meixue.pdtdetail.module;

public interface IPdtModule<T> {
    void bindData(T pdtDetailModel);
}
