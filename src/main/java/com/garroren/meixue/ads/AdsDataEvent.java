/*
 * Declares an empty class that carries no fields or methods.
 */
package com.garroren.meixue.ads;

public class AdsDataEvent {

}
