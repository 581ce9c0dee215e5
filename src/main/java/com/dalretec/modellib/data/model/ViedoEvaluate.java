package com.dalretec.modellib.data.model;

/**
 * Reply model of the server; no field is read by the app yet.
 */
public class ViedoEvaluate {
}
