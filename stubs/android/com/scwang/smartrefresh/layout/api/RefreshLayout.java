// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): the layout type handed to the refresh callbacks.
package com.scwang.smartrefresh.layout.api;

/**
 * The callers only receive it as the callback parameter; SmartRefreshLayout implements it.
 */
public interface RefreshLayout {
}
