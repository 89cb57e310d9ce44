/*
 * Shared presenter constants: the first page index is 1, and four distinct refresh-type codes, 1
 * to 4, stand for initial, pull, load-more and forced refreshes.
 */
package com.garroren.sdk.base;

public class BasePresenter {
    public static final int FIRST_PAGE_INDEX = 1;

    /* 拉取的更新类型 */

    /**
     * 初次进入时的主动刷新
     */
    public static final int TYPE_INIT_REFRESH = 1;
    /**
     * 被动刷新
     */
    public static final int TYPE_PULL_REFRESH = 2;
    /**
     * 加载更多的刷新
     */
    public static final int TYPE_LOAD_MORE = 3;
    /**
     * 强制刷新
     */
    public static final int TYPE_FORCE_REFRESH = 4;

}
