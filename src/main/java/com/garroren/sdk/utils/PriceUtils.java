package com.garroren.sdk.utils;

import android.widget.TextView;

/**
 * Prices are whole fen; they show as yuan with two decimals, 1250 as "¥12.50".
 */
public class PriceUtils {

    public static String getPriceValue(int price) {
        return String.format("¥%d.%02d", price / 100, Math.abs(price % 100));
    }

    public static void setPrice(int price, TextView textView) {
        textView.setText(getPriceValue(price));
    }
}
