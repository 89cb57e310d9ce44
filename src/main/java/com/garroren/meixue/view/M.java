/*
 * An empty public class in the view package, with no members.
 */
package com.garroren.meixue.view;

public class M {
}
