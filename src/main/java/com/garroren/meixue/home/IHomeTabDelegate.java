/*
 * HomeAct calls onBottomTabClick on a tab's fragment each time switchTab shows that tab.
 */
package com.garroren.meixue.home;

public interface IHomeTabDelegate {
    void onBottomTabClick();
}
