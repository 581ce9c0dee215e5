/*
 * Plain holder passed as a Message obj; without annotations its fields keep their Java names.
 */
package com.dalretec.modellib.data.model;

/**
 * Content and button of a code 202 reply, handed to the message handler.
 */
public class ErrorButtonInfo {
    public String content;
    public ButtonInfo button;
}
