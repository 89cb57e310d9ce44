/*
 * An empty class with no members.
 */
package com.garroren.meixue.login;

public class LoginConst {

}
