/*
 * Runs an external ping-style command for a PingJob and turns its output into timing data. runPing
 * builds the command from the job's interval, count and host, then reads the process output line
 * by line. Each line is copied into the job's buffer and passed to parsePingTime. Each parsed time
 * is posted on the default EventBus and added to a running sum, which is averaged into the job's
 * progress. The exit status then decides whether the job counts as finished, and the process and
 * reader are always released in the finally block.
 */
package app.speedtest;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;

import app.text.StringDecoder;
import app.pair.IndexedPair;

public class PingRunner {
    public static final String logTag = "";

    /**
     * Does nothing when the buffer is null, so jobs without an output buffer can still run.
     */
    public static void appendLine(StringBuffer buffer, String line) {
        if (buffer != null) {
            buffer.append(line);
            buffer.append("\n");
        }
    }


    /**
     * Looks for a start marker in each line and keeps the text between that marker and an end
     * marker. When several lines match, the last one wins. Returns null if no line matches. If the
     * end marker is absent, substring throws, and non-numeric text makes the BigDecimal
     * constructor throw.
     */
    public static BigDecimal parsePingTime(String str) {
        BigDecimal result = null;
        String ms = null;

        String[] lines = str.split("\n");

        for (String line : lines) {
            if (line.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                line = line.substring(line.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}).length());
                ms = line.substring(0, line.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
                android.util.Log.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ms);
            }
        }
        if (ms != null)
            result = new BigDecimal(ms.trim());

        return result;
    }






    /**
     * Mutates and returns the same job instance; callers read the average, result and finished
     * flag from it afterwards.
     */
    public static PingJob runPing(PingJob job) {
        String command = StringDecoder.decode(new byte[]{}, new byte[]{}) + job.getInterval() + StringDecoder.decode(new byte[]{}, new byte[]{}) + job.getCount() + " " + job.getHost();

        java.lang.Process process = null;
        BufferedReader reader = null;
        try {

            // Runtime.exec(String) splits the command on whitespace, so a host containing spaces
            // becomes several arguments.
            process = Runtime.getRuntime().exec(command);
            if (process == null) {
                android.util.Log.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                appendLine(job.getOutput(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                job.setResult(null);
                job.setFinished(false);
                return job;
            }
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));

            String line = null;
            BigDecimal sum = new BigDecimal(0);
            int count = 0;
            while ((line = reader.readLine()) != null) {
                android.util.Log.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + line);

                appendLine(job.getOutput(), line);
                BigDecimal time = parsePingTime(line);
                if (time != null) {
                    // Posts each sample as soon as it is read, tagged with its zero-based sample
                    // index, so subscribers see the values live.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new IndexedPair<>(8001, new androidx.core.util.Pair<>(count, time.floatValue())));
                    count++;
                    sum = sum.add(time);
                }

            }
            String result = null;
            if (count > 0) {
                // Rounds to two decimals half-up: samples 12.0 and 13.0 give 25.0 / 2 = 12.50,
                // which is printed as "12.5" after stripTrailingZeros.
                BigDecimal average = sum.divide(new BigDecimal(count), 2, RoundingMode.HALF_UP);
                job.setProgress(average.floatValue());

                result = average.stripTrailingZeros().toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            else {
                job.setProgress(0.0F);
            }
            job.setResult(result);

            // The wait happens only after the output stream reaches its end, so all lines have
            // already been parsed; a nonzero status discards the computed result.
            int status = process.waitFor();
            if (status == 0) {
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + command;
                appendLine(job.getOutput(), StringDecoder.decode(new byte[]{}, new byte[]{}) + command);
                job.setFinished(true);
            }
            else {
                appendLine(job.getOutput(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                job.setResult(null);
                job.setFinished(false);
            }


            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            appendLine(job.getOutput(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        catch (IOException | InterruptedException e) {
            e.printStackTrace();
        } finally {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Destroying the process here means it does not outlive the call, even when reading or
            // waiting threw.
            if (process != null)
                process.destroy();

            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + job.getOutput().toString();
        return job;
    }
}
