/** Plain stand-in for the result callback of the camera vendor SDK (not served by any registry here): receives FunSDK's answers on the main thread. */
package com.lib;

import android.os.Message;

public interface FunSDKListener {

    /** msg.what: the request's FunSDK.MSG_ id; msg.arg1: its result (>= 0 done, < 0 an FunSDK.ERR_ code). */
    void onFunSDKResult(Message msg, MsgContent content);
}
