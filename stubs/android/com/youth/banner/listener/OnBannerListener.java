// Stand-in for Banner (com.youth.banner): the page click callback.
package com.youth.banner.listener;

public interface OnBannerListener {

    /** position: 0-based index into the list given to setImages. */
    void OnBannerClick(int position);
}
