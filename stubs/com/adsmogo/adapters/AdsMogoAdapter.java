/*
 * Stand-in for the AdsMogo ad SDK: base of an ad platform's adapter.
 */
package com.adsmogo.adapters;

public abstract class AdsMogoAdapter {
}
