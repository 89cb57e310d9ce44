/*
 * A RoundedImageView switched to oval in its constructor, so it clips to a circle when the view is
 * square.
 */
package com.garroren.sdk.view;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A round image, for avatars.
 */
public class CircleImageView extends RoundedImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOval(true);
    }
}
