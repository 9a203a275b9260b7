/*
 * Holds the settings for one ping run (host, interval between pings, number of pings) and the
 * shared output buffer that PingRunner.runPing appends the process output to; runPing also writes
 * the progress and finished state back here.
 */
package app.speedtest;

public class PingJob {
    public String host;
    public int interval;
    public int count;
    public StringBuffer output;

    /**
     * Despite the name, runPing stores the average ping time here, or 0 when no time was parsed.
     */
    public float progress;
    public boolean finished;

    /**
     * Progress stays 0 and finished stays false until runPing updates them; a null output buffer
     * is tolerated by appendLine.
     */
    public PingJob(String host, int interval, int count, StringBuffer output) {
        this.host = host;
        this.count = count;
        this.interval = interval;
        this.output = output;
    }

    public float getProgress() {
        return this.progress;
    }

    public String getHost() {
        return this.host;
    }
    public int getInterval() {
        return this.interval;
    }
    public int getCount() {
        return this.count;
    }
    public StringBuffer getOutput() {
        return this.output;
    }



    public boolean isFinished() {
        return this.finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
    public void setResult(String result) {}
    public void setProgress(Float progress) {
        this.progress = progress;
    }
}
