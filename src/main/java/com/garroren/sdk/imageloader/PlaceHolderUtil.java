/*
 * Collects the placeholder drawable resource ids under short names, so that callers can pass one
 * to ImageLoaderUtil, as GlideImageLoader does with MIDDLE.
 */
package com.garroren.sdk.imageloader;

import com.garroren.sdk.R;

public class PlaceHolderUtil {
    public final static int AVATAR = R.drawable.def_placeholder_avatar;
    public final static int BANNER = R.drawable.def_placeholder_banner;
    public final static int SMALL = R.drawable.def_placeholder_small;
    public final static int MIDDLE = R.drawable.def_placeholder_middle;
    public final static int LARGHE = R.drawable.def_placeholder_large;
}
