package com.dalretec.modellib.data.model.live;

/**
 * Live reply model; no field is read by the app yet.
 */
public class StartLiveResult {
}
