/*
 * The three stages of a speed test. getId gives 1 to 3, while ordinal() gives 0 to 2.
 */
package app.speedtest;

/**
 * The stages of a speed test; the id travels with each progress and result event.
 */
public enum SpeedTestType {
    PING(1),
    DOWNLOAD(2),
    UPLOAD(3);

    private final int id;

    SpeedTestType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
