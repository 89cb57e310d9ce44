/*
 * Declares one static, no-argument filter method that takes no input and returns nothing.
 */
package com.garroren.meixue.adapter;

public class ItemFilter {

    public static void filter(){
    }
}
