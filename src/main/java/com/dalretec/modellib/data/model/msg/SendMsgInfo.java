package com.dalretec.modellib.data.model.msg;

/**
 * The send_msg part of a chat payload; no field is read by the app yet.
 */
public class SendMsgInfo {
}
