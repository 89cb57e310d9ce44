/*
 * An activity that inherits everything from the base activity and adds nothing.
 */
package com.garroren.meixue.view.album;

import com.garroren.sdk.base.BaseAct;

public class AlbumAct extends BaseAct {
}
