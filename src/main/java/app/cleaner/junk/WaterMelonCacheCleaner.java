/*
 * Scans one folder under external storage in a TaskRunner task, sorts the files it finds into
 * three static lists by matching their absolute paths against patterns, and can later delete the
 * entries of one list. scanAndClean resets the shared static state and walks the folder's
 * top-level children through scanFile and scanDirectory. Those recurse through collectFile,
 * collectDirectory and classifyFile, and the four sizes are then reported through SizeCallback.
 * Each file found is posted as an event with the running total, so a screen can show progress. The
 * stopped flag silences further additions and events, and because all state is static, every
 * caller shares one scan's results.
 */
package app.cleaner.junk;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

import app.text.StringDecoder;
import app.pair.IndexedPair;

public class WaterMelonCacheCleaner {
    /**
     * Files whose paths matched the first pattern, plus every empty or unlistable directory met
     * during the walk; cleanCategory empties this list for code 3001.
     */
    public static ArrayList<File> cacheFiles = new ArrayList();
    /**
     * Files whose paths matched the second pattern; cleaned for code 3002.
     */
    public static ArrayList<File> tempFiles = new ArrayList();
    /**
     * Files whose paths matched the third pattern; cleaned for code 3003.
     */
    public static ArrayList<File> logFiles = new ArrayList();
    /**
     * Running sum of the lengths of everything added to the three lists; scanAndClean and
     * resetState set it back to zero.
     */
    public static long totalSize = 0;
    /**
     * While true, classifyFile, the empty-directory branch of collectDirectory and postScanEvent
     * do nothing; scanAndClean clears it, and the scan's end and resetState set it.
     */
    public static boolean stopped = false;

    /**
     * Prefix put before each pattern in classifyFile; it is read once, when the class loads.
     */
    public static String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();

    public static void scanFile(File file) {
        collectFile(file);
    }


    public static boolean isExcluded(File file) {
        return isExcludedName(file);
    }

    public static void scanDirectory(File file) {

        collectDirectory(file);
    }


    public static ArrayList getCacheFiles() {
        return cacheFiles;
    }


    public static long getListSize(ArrayList list) {
        return sumFileSizes(list);
    }


    public static ArrayList getTempFiles() {
        return tempFiles;
    }


    public static ArrayList getLogFiles() {
        return logFiles;
    }


    public static long getTotalSize() {
        return totalSize;
    }

    /**
     * Maps the code to a list, for example 3002 to tempFiles; any other code returns without ever
     * calling the callback.
     */
    public static void cleanCategory(int category, SizeCallback callback) {
        ArrayList<File> targetFiles = null;

        switch(category) {
            case 3001 :
                targetFiles = cacheFiles;
                break;
            case 3002 :
                targetFiles = tempFiles;
                break;
            case 3003 :
                targetFiles = logFiles;
                break;
            default :
                return;
        }



        deleteFilesAsync(targetFiles, callback);
    }
    /**
     * Gets results as varargs: scanAndClean passes total, cache, temp and log sizes (all zero when
     * the folder is missing or empty), while deleteFilesAsync passes a single 0.
     */
    public static interface SizeCallback {
        public void onResult(long ... params);
    }





    /**
     * Descends into each subdirectory, deletes each regular file last modified before timeMs, then
     * tries to delete the entry itself. A null or missing file returns at once, and a directory
     * that cannot be listed goes straight to its own deletion.
     */
    public static void deleteOlderThan(File file, long timeMs) {
        if (file == null || !file.exists())
            return;
        file.setWritable(true);

        File[] childs = file.listFiles();
        if (childs != null) {
            for (File f : childs) {
                if (f.isDirectory()) {
                    deleteOlderThan(f, timeMs);
                    continue;
                }
                if (f.isFile() && f.lastModified() < timeMs)
                    f.delete();
            }
        }
        // For a directory, File.delete succeeds only when it is empty, so a directory still
        // holding newer files stays.
        file.delete();
    }


    /**
     * Deletes each entry inside the TaskRunner task with the time of that call as the cutoff, so
     * every file modified before that moment goes; the callback then gets 0 even when the list is
     * null or empty.
     */
    public static void deleteFilesAsync(ArrayList<File> files, final SizeCallback callback) {
         TaskRunner.execute(new Runnable() {
             public void run() {
                 if (files != null && files.size() > 0) {

                     for (int i = 0; i < files.size(); i++) {
                         deleteOlderThan(new File(files.get(i).getAbsolutePath()), System.currentTimeMillis());
                     }
                 }

                 callback.onResult(0);
             }
         });
    }






    /**
     * Only existing regular files reach classification; null, directories and missing paths are
     * skipped.
     */
    public static void collectFile(File file) {
        if (file == null)
            return;
        if (!file.isFile())
            return;
        classifyFile(file);
    }


    /**
     * An empty or unlistable directory is itself added to cacheFiles. Otherwise files are
     * classified and subdirectories recursed into, except those whose names isExcludedName
     * matches.
     */
    public static void collectDirectory(File directory) {
        if (directory == null)
            return;
        if (!directory.isDirectory())
            return;
        File[] files = directory.listFiles();
        // listFiles gives null on an I/O error, which is treated the same as an empty directory.
        if (files == null || files.length <= 0) {
            if (stopped)
                return;
            cacheFiles.add(directory);
            // Java leaves File.length unspecified for directories, so this adds whatever the
            // platform reports.
            totalSize += directory.length();
            postScanEvent(directory, totalSize);
            return;
        }
        int i = 0;
        while (i < files.length) {
            File f = files[i];
            if (f.isFile()) {
                collectFile(f);
            } else if (f.isDirectory() && !isExcludedName(f)) {
                collectDirectory(f);
            }
            i++;
        }
    }


    /**
     * Returns 0 for null or empty; for example, files of 100 and 250 bytes give 350.
     */
    public static long sumFileSizes(ArrayList<File> list) {
        if (list == null || list.size() == 0)
            return 0;
        long size = 0;
        int i = 0;
        while (i < list.size()) {
            File file = list.get(i);
            size += file.length();
            i++;
        }
        return size;
    }

    /**
     * Tests the three patterns in order and the first match wins, so a file is counted at most
     * once. String.matches must match the whole path, which the storageRoot prefix anchors at the
     * storage root. A file matching none is still posted, with the total unchanged.
     */
    public static void classifyFile(File file) {
        if (stopped)
            return;
        String path = file.getAbsolutePath();


        if (path.matches(storageRoot + StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            cacheFiles.add(file);
            totalSize += file.length();
        } else if (path.matches(storageRoot + StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            tempFiles.add(file);
            totalSize += file.length();
        } else if (path.matches(storageRoot + StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            logFiles.add(file);
            totalSize += file.length();
        }

        postScanEvent(file, totalSize);
    }


    /**
     * Clears state on the calling thread, then reports zeros at once if the folder is missing or
     * empty; otherwise it walks the top-level children in a task and reports total, cache, temp
     * and log sizes.
     */
    public static void scanAndClean(final SizeCallback callback) {
        stopped = false;
        totalSize = 0;
        cacheFiles.clear();
        tempFiles.clear();
        logFiles.clear();

        File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!root.exists()) {
            // resetState also asks TaskRunner to cancel all its tasks, stopping an earlier scan or
            // clean still queued or running.
            resetState();
            callback.onResult(0, 0, 0, 0);
            return;
        }
        final File[] children = root.listFiles();
        if (children == null || children.length == 0) {
            resetState();
            callback.onResult(0, 0, 0, 0);
            return;
        }

        if (children != null && children.length > 0) {
            TaskRunner.execute(new Runnable() {
                public void run() {
                    int i = 0;
                    while (i < children.length) {
                        File child = children[i];
                        if (child.isFile()) {
                            scanFile(child);
                        }
                        else if (child.isDirectory()) {
                            if (!isExcluded(child))
                                scanDirectory(child);

                        }
                        i++;
                    }

                    // Set before the sums, so no more progress events are posted once the final
                    // figures are computed.
                    stopped = true;
                    long cacheSize = getListSize(getCacheFiles());
                    long tempSize = getListSize(getTempFiles());
                    long logSize = getListSize(getLogFiles());
                    callback.onResult(getTotalSize(), cacheSize, tempSize, logSize);
                }
            });

        }

    }


    /**
     * Posts code 1018 with the file and running total on the default EventBus; nothing is posted
     * once stopped is set.
     */
    public static void postScanEvent(File file, long size) {
        if (stopped)
            return;

        org.greenrobot.eventbus.EventBus.getDefault().post(new IndexedPair<>(1018, new androidx.core.util.Pair<>(file, size)));
    }


    /**
     * Any exception is printed and swallowed, so a caller never sees a failure from the cancel.
     */
    public static void resetState() {
        try {
            stopped = true;
            totalSize = 0;
            cacheFiles.clear();
            tempFiles.clear();
            logFiles.clear();

            TaskRunner.cancelAll();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Exact, case-sensitive comparison with three names; it applies both to top-level children and
     * to subdirectories met during recursion.
     */
    public static boolean isExcludedName(File file) {
        boolean result = false;

        if (file.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || file.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || file.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            result = true;
        }

        return result;
    }
}
