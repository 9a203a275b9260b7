/*
 * Scans external storage for junk files, sorts each into one of three shared static lists, and
 * later deletes a chosen list. scanCaches clears state, then on a TaskRunner worker walks the
 * top-level entries: files go through recordFile, and directories go through
 * scanDirectoryRecursive unless isExcludedName matches. Each file reaching recordFile posts a
 * progress event until cancelled turns true, which the worker sets when the walk ends, just before
 * reporting four sizes. deleteByType picks one list, and deleteFiles removes its paths on the
 * worker.
 */
package app.cleaner.junk;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

import app.text.StringDecoder;
import app.pair.IndexedPair;

public class CacheScanner {

    /**
     * Shared by all callers and filled from the worker thread; scanCaches and resetState clear
     * them.
     */
    public static ArrayList<File> apkFiles = new ArrayList<>();
    public static ArrayList<File> cacheFiles = new ArrayList<>();
    public static ArrayList<File> residualFiles = new ArrayList<>();

    public static long totalSize = 0L;
    /**
     * When true, recording and progress posting stop; set at the end of each scan and by
     * resetState.
     */
    public static boolean cancelled = false;
    public static String externalRoot;

    static {
        externalRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public interface SizeCallback {
        /**
         * scanCaches passes total, apk, cache and residual bytes; deleteFiles passes a single 0.
         */
        void onSizes(long... sizes);
    }

    public static void collectFile(File file) {
        collectFileChecked(file);
    }

    public static boolean isExcludedDir(File directory) {
        return isExcludedName(directory);
    }

    public static void scanDirectory(File directory) {
        scanDirectoryRecursive(directory);
    }

    public static ArrayList getApkFiles() {
        return apkFiles;
    }

    public static long sumSize(ArrayList list) {
        return sumFileSizes(list);
    }

    public static ArrayList getCacheFiles() {
        return cacheFiles;
    }

    public static ArrayList getResidualFiles() {
        return residualFiles;
    }

    public static long getTotalSize() {
        return totalSize;
    }

    /**
     * Any code other than 3001, 3002 or 3003 returns at once and never calls the callback.
     */
    public static void deleteByType(int type, SizeCallback callback) {
        ArrayList<File> listFile;

        switch (type) {
            case 3001:
                listFile = apkFiles;
                break;

            case 3002:
                listFile = cacheFiles;
                break;

            case 3003:
                listFile = residualFiles;
                break;

            default:
                return;
        }

        deleteFiles(listFile, callback);
    }

    /**
     * Recurses into subdirectories, deletes files older than maxMs, then tries to delete target.
     * For a plain file, listFiles returns null, so the file is deleted whatever its age. A
     * directory that still holds a newer file stays, because File.delete fails on non-empty
     * directories.
     */
    public static void deleteOlderThan(File target, long maxMs) {
        if (target == null) {
            return;
        }
        if (!target.exists()) {
            return;
        }

        target.setWritable(true);
        File[] children = target.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteOlderThan(child, maxMs);
                } else if (child.isFile() && child.lastModified() < maxMs) {
                    child.delete();
                }
            }
        }

        target.delete();
    }

    public static void deleteFiles(final ArrayList<File> paths, final SizeCallback callback) {
        TaskRunner.execute(new Runnable() {

            public void run() {
                if (paths != null && paths.size() > 0) {
                    for (int i = 0; i < paths.size(); i++) {
                        // The cutoff is the current time, so any file modified before this moment
                        // goes.
                        deleteOlderThan(new File(paths.get(i).getAbsolutePath()), System.currentTimeMillis());
                    }
                }

                // Called even when paths is null or empty; callback must not be null.
                callback.onSizes(0L);
            }
        });
    }

    public static void collectFileChecked(File file) {
        if (file == null) {
            return;
        }
        if (!file.isFile()) {
            return;
        }
        recordFile(file);
    }

    public static void scanDirectoryRecursive(File directory) {
        if (directory == null) {
            return;
        }
        if (!directory.isDirectory()) {
            return;
        }

        File[] children = directory.listFiles();
        if (children != null && children.length > 0) {
            for (File child : children) {
                if (child.isFile()) {
                    collectFileChecked(child);
                } else if (child.isDirectory() && !isExcludedName(child)) {
                    // Excluded names are skipped at every depth, along with their contents.
                    scanDirectoryRecursive(child);
                }
            }
        } else {
            // An empty directory, or one whose listing returned null, is itself added to apkFiles
            // with its length.
            if (cancelled) {
                return;
            }
            apkFiles.add(directory);
            totalSize = totalSize + directory.length();
            postProgress(directory, totalSize);
        }
    }

    /**
     * Uses each File's length at call time; null or empty lists give 0.
     */
    public static long sumFileSizes(ArrayList<File> targetList) {

        long total = 0L;
        if (targetList == null) {
            return total;
        }
        if (targetList.size() == 0) {
            return total;
        }
        for (int i = 0; i < targetList.size(); i++) {
            total = total + targetList.get(i).length();
        }

        return total;
    }

    public static void recordFile(File file) {

        if (cancelled) {
            return;
        }
        String filePath = file.getAbsolutePath();
        // Each pattern is externalRoot plus a decoded suffix and must match the whole path.
        // Branches are tried in order, so a path lands only in the first list it matches. A path
        // matching none is still reported through postProgress.
        if (filePath.matches(externalRoot + StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            apkFiles.add(file);
            totalSize = totalSize + file.length();
        } else if (filePath.matches(externalRoot + StringDecoder.decode(new byte[]{}, new byte[]{})) || file.getAbsolutePath().matches(externalRoot + StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            cacheFiles.add(file);
            totalSize = totalSize + file.length();
        } else if (filePath.matches(externalRoot + StringDecoder.decode(new byte[]{}, new byte[]{})) || filePath.matches(externalRoot + StringDecoder.decode(new byte[]{}, new byte[]{})) || filePath.matches(externalRoot + StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            residualFiles.add(file);
            totalSize = totalSize + file.length();
        }

        postProgress(file, totalSize);
    }

    public static void scanCaches(final SizeCallback callback) {
        //探索内存目录的头部文件
        cancelled = false;
        totalSize = 0L;
        apkFiles.clear();
        cacheFiles.clear();
        residualFiles.clear();

        // Shadows the static externalRoot field.
        File externalRoot = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!externalRoot.exists()) {
            // On a missing or empty start directory, the four zeros are reported on the calling
            // thread rather than the worker.
            resetState();
            callback.onSizes(0L, 0L, 0L, 0L);
            return;
        }
        final File[] roots = externalRoot.listFiles();
        if (roots == null || roots.length == 0) {
            resetState();
            callback.onSizes(0L, 0L, 0L, 0L);
            return;
        }

        if (roots != null && roots.length > 0) {
            TaskRunner.execute(new Runnable() {

                public void run() {
                    for (int i = 0; i < roots.length; i++) {
                        File child = roots[i];
                        if (child.isFile()) {
                            collectFile(child);
                        } else if (child.isDirectory()) {
                            if (!isExcludedDir(child)) {
                                scanDirectory(child);
                            }
                        }
                    }
                    // Set before the final report so that no progress event follows it.
                    cancelled = true;

                    long apkSize = sumSize(getApkFiles());
                    long cacheSize = sumSize(getCacheFiles());
                    long residualSize = sumSize(getResidualFiles());
                    callback.onSizes(getTotalSize(), apkSize, cacheSize, residualSize);
                }
            });
        }
    }

    public static void postProgress(File file, long totalSize) {
        if (cancelled) {
            return;
        }
        // Event code 1010 carries the file and running total, posted from the scanning thread.
        IndexedPair<File, Long> event = new IndexedPair<>(1010, new androidx.core.util.Pair<>(file, totalSize));
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    /**
     * Also aborts a running scan; any exception is printed and swallowed.
     */
    public static void resetState() {
        try {
            cancelled = true;
            totalSize = 0L;
            apkFiles.clear();
            cacheFiles.clear();
            residualFiles.clear();

            TaskRunner.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isExcludedName(File file) {
        return file.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || file.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || file.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
