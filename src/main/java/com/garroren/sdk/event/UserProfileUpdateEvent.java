package com.garroren.sdk.event;

/**
 * 用户信息更新事件
 */
public class UserProfileUpdateEvent {

}
