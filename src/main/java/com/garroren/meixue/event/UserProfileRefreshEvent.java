/*
 * Signal with no data asking receivers to reload the profile page.
 */
package com.garroren.meixue.event;

public class UserProfileRefreshEvent
{
    // 更新资料页的数据
    public UserProfileRefreshEvent()
    {
    }
}
