/*
 * Signal with no data asking receivers to reload all community data.
 */
package com.garroren.meixue.event;

public class UpdateCommunityListEvent
{
    // 更新整个社区的数据
    public UpdateCommunityListEvent()
    {
    }
}
