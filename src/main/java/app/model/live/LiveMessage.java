package app.model.live;

/**
 * Live room model; no field is read by the app yet.
 */
public class LiveMessage {
}
