/** Plain stand-in for MsgContent of the camera vendor SDK (not served by any registry here): the details that come with one FunSDK answer. */
package com.lib;

public class MsgContent {

    /** Handle of the user (or player / talk) the answer is for. */
    public int sender;
    /** The seq the request was made with. */
    public int seq;
    /** Device serial number or command name of the request. */
    public String str;
    /** Data of the answer (text ends at the first 0 byte), null if none. */
    public byte[] pData;

    public MsgContent(int sender, int seq, String str, byte[] pData) {
        this.sender = sender;
        this.seq = seq;
        this.str = str;
        this.pData = pData;
    }
}
