/*
 * Empty DialogFragment subclass that adds no behavior of its own.
 */
package com.garroren.sdk.base;

import android.support.v4.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {


}
