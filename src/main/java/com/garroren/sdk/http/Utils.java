package com.garroren.sdk.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class Utils {
    /**
     * Default encoding for POST or PUT parameters.
     */
    public static final String ENCODING = "UTF-8";

    /**
     * Returns the given body, or the url-encoded params when no body is given.
     */
    public static byte[] getParams(Map<String, Object> params, byte[] body) {
        // Any non-null body wins and params are ignored, even when the body is empty.
        if (body == null)
            return encodeParameters(params, ENCODING);
        else
            return body;

    }


    /**
     * Converts <code>params</code> into an application/x-www-form-urlencoded encoded string.
     */
    static byte[] encodeParameters(Map<String, Object> params, String paramsEncoding) {
        // Null params give an empty body rather than an exception.
        if (params == null)
            return new byte[0];
        StringBuilder encodedParams = new StringBuilder();
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
                encodedParams.append('=');
                // Values go through String.valueOf, so a null value is sent as "null".
                encodedParams.append(URLEncoder.encode(String.valueOf(entry.getValue()), paramsEncoding));
                encodedParams.append('&');
            }
            int len = encodedParams.length();
            // Drops the trailing '&', e.g. {a=1, b="x y"} gives "a=1&b=x+y" in map order; an empty
            // map gives an empty array.
            return len > 0 ? encodedParams.substring(0, len - 1).getBytes(paramsEncoding) : new byte[0];
        } catch (UnsupportedEncodingException uee) {
            // Encoding not supported, return an empty body
        }

        return new byte[0];
    }
}
