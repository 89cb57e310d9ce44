/*
 * After enable, each global layout of the decor view compares the root height with the visible
 * frame's bottom and tells the listener only when the keyboard state flips. disable removes the
 * same listener.
 */
package com.garroren.sdk.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes, from the height the window has left.
 */
public class KeyboardUtil {

    public interface OnKeyboardListener {
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide();
    }

    private Activity mActivity;
    private OnKeyboardListener mListener;
    /**
     * The last state reported; it starts false, so a keyboard already open at enable is reported
     * on the first layout.
     */
    private boolean mShowing;

    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            View decor = mActivity.getWindow().getDecorView();
            Rect rect = new Rect();
            decor.getWindowVisibleDisplayFrame(rect);
            int screenHeight = decor.getRootView().getHeight();
            // Example: a 2000px root whose visible frame ends at 1200 gives 800, more than 500, so
            // the keyboard counts as showing.
            int keyboardHeight = screenHeight - rect.bottom;
            // Only a change of state is reported: more than a quarter of the screen is taken
            // while the keyboard shows.
            boolean showing = keyboardHeight > screenHeight / 4;
            // With no listener set, mShowing is not updated, so the first layout after one is set
            // reports any state that differs from the last one reported.
            if (showing == mShowing || mListener == null) {
                return;
            }
            mShowing = showing;
            if (showing) {
                mListener.onKeyboardShow(keyboardHeight);
            } else {
                mListener.onKeyboardHide();
            }
        }
    };

    public KeyboardUtil(Activity activity) {
        mActivity = activity;
    }

    public void setOnKeyboardListener(OnKeyboardListener listener) {
        mListener = listener;
    }

    public void enable() {
        mActivity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    public void disable() {
        mActivity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
    }
}
