package app.model;

/**
 * Reply model of the server; no field is read by the app yet.
 */
public class RedPacketDetail {
}
