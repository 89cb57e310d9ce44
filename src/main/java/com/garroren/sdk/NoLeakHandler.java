/*
 * A main-thread Handler that passes each message to a MsgHandler held only by a weak reference.
 * The handler therefore does not keep its receiver alive, and once the receiver is collected,
 * messages are dropped.
 */
package com.garroren.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class NoLeakHandler extends Handler{

    private WeakReference<MsgHandler> mHandler ;
    public NoLeakHandler(MsgHandler handler) {
        // Always bound to the main looper, so messages are handled on the UI thread whatever
        // thread creates it.
        super(Looper.getMainLooper()) ;
        mHandler = new WeakReference<MsgHandler>(handler);
    }

    public interface MsgHandler {
        public void handleMessage(Message msg) ;
    }

    @Override
    public void handleMessage(Message msg) {
        MsgHandler handler = mHandler.get();
        // Null means the receiver was garbage collected, and the message is silently ignored.
        if (handler != null) {
            handler.handleMessage(msg);
        }
    }

}
