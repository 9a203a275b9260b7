package app.speedtest;

public class PingJob {
    public String host;
    public int interval;
    public int count;
    public StringBuffer output;

    public float progress;
    public boolean finished;

    public PingJob(String h, int i, int c, StringBuffer o) {
        this.host = h;
        this.count = c;
        this.interval = i;
        this.output = o;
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
    public void setResult(String r) {}
    public void setProgress(Float f) {
        this.progress = f;
    }
}
