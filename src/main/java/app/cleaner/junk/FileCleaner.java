/*
 * Walks a fixed directory under external storage and sorts files into three static lists (cache,
 * residue, large) by regex-matching their absolute paths, then can delete a chosen list.
 * scanCaches clears state and runs the walk on a TaskRunner thread: top entries go through
 * scanFile/scanDirectory, which recurse via scanDir into classify. Each addition grows totalSize
 * and posts a progress event on EventBus until stopped is set. When the walk ends, the callback
 * receives the total and the per-list sizes. All state is static, so every scan shares and clears
 * the same lists.
 */
package app.cleaner.junk;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

import app.pair.IndexedPair;
import app.text.StringDecoder;
import androidx.core.util.Pair;
import org.greenrobot.eventbus.EventBus;

public class FileCleaner {

    /**
     * Codes accepted by deleteByType to pick a list; any other value selects nothing and the
     * callback is never called.
     */
    public static final int CACHE_FILES_ADDED = 3001;
    public static final int RESIDUE_FILES_ADDED = 3002;
    public static final int LARGE_FILES_ADDED = 3003;
    /**
     * Filled from a pool thread during a scan and cleared by scanCaches and resetState; the
     * getters hand out these same instances.
     */
    public static ArrayList<File> cacheFiles = new ArrayList<>();
    public static ArrayList<File> residueFiles = new ArrayList<>();
    public static ArrayList<File> largeFiles = new ArrayList<>();
    /**
     * Running sum of lengths added by classify and scanDir, sent with each progress event.
     */
    public static long totalSize = 0;
    /**
     * Set when a scan finishes or is reset; classify, scanDir and postFile check it, so late work
     * adds and posts nothing.
     */
    public static boolean stopped = false;
    /**
     * Prefix of every regex pattern in classify, read once when the class loads.
     */
    public static String externalRoot = Environment.getExternalStorageDirectory().getAbsolutePath();

    public interface ScanCallback {
        /**
         * scanCaches passes four values (total, cache, residue, large); deleteFiles passes a
         * single zero.
         */
        void onResult(long... results);
    }

    /**
     * Thin delegates used by the scan task in scanCaches.
     */
    public static void scanFile(File file) {
        addFile(file);
    }

    public static boolean skipFile(File file) {
        return isIgnoredDir(file);
    }

    public static void scanDirectory(File dir) {
        scanDir(dir);
    }

    public static ArrayList<File> getCacheFiles() {
        return cacheFiles;
    }

    public static long sizeOf(ArrayList<File> files) {
        return totalLength(files);
    }

    public static ArrayList<File> getResidueFiles() {
        return residueFiles;
    }

    public static ArrayList<File> getLargeFiles() {
        return largeFiles;
    }

    public static long getTotalSize() {
        return totalSize;
    }

    public static void deleteByType(int type, ScanCallback callback) {
        ArrayList<File> files = null;
        switch (type) {
            case CACHE_FILES_ADDED:
                files = cacheFiles;
                break;
            case RESIDUE_FILES_ADDED:
                files = residueFiles;
                break;
            case LARGE_FILES_ADDED:
                files = largeFiles;
                break;
        }
        if (files != null) {
            deleteFiles(files, callback);
        }
    }

    /**
     * For example, with timestamp = now, every file older than the current millisecond is removed.
     * When given a plain file, listFiles returns null, so the loop is skipped and the file is
     * deleted regardless of age. Subdirectories are handled first, so they are emptied before
     * their parent is tried.
     */
    public static void deleteOlderThan(File file, long timestamp) {
        if (file != null) {
            if (file.exists()) {
                file.setWritable(true);
                File[] items = file.listFiles();
                if (items != null) {
                    for (File item : items) {
                        if (item.isDirectory()) {
                            deleteOlderThan(item, timestamp);
                            continue;
                        }
                        if (item.isFile()) {
                            if (item.lastModified() < timestamp) {
                                item.delete();
                            }
                        }
                    }
                }
                // File.delete fails on a non-empty directory, so a directory keeping newer files
                // survives.
                file.delete();
            }
        }

    }

    public static void deleteFiles(ArrayList<File> files, ScanCallback callback) {
        // The callback runs on the pool thread, and must be non-null even for a null or empty
        // list, because onResult is always reached.
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                if (files != null) {
                    if (files.size() > 0) {
                        for (int i = 0; i < files.size(); i++) {
                            // Passing the current time makes nearly every existing entry old
                            // enough to delete.
                            deleteOlderThan(new File(files.get(i).getAbsolutePath()), System.currentTimeMillis());
                        }
                    }
                }
                callback.onResult(0L);
            }
        });
    }

    public static void addFile(File file) {
        if (file == null) {
            return;
        }
        if (!file.isFile()) {
            return;
        }
        classify(file);
    }

    /**
     * A directory with entries returns at the end of the loop, so only empty or unlistable
     * directories reach the cache-entry branch. For example, a/ holding only an empty b/ recurses
     * into b/, and b/ itself is added.
     */
    public static void scanDir(File dir) {
        if (dir == null) {
            return;
        }
        if (!dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            if (files.length > 0) {
                for (File file : files) {
                    if (file.isFile()) {
                        addFile(file);
                    } else if (file.isDirectory() && !isIgnoredDir(file)) {
                        scanDir(file);
                    }
                }
                return;
            }
        }
        // An empty directory is itself counted as a cache entry
        if (stopped) {
            return;
        }
        cacheFiles.add(dir);
        // File.length on a directory gives a platform-dependent value.
        totalSize += dir.length();
        postFile(dir, totalSize);
    }

    /**
     * Sizes are re-read from disk, so the result can differ from totalSize if files changed after
     * being added.
     */
    public static long totalLength(ArrayList<File> files) {
        long length = 0;
        if (files != null) {
            if (files.size() != 0) {
                for (int i = 0; i < files.size(); i++) {
                    length += files.get(i).length();
                }
            }
        }
        return length;
    }

    /**
     * String.matches needs the whole path to match, and the first matching pattern wins. A file
     * matching none still triggers an event with an unchanged total.
     */
    public static void classify(File file) {
        if (stopped) {
            return;
        }
        String filePath = file.getAbsolutePath();
        if (filePath.matches(externalRoot + StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            cacheFiles.add(file);
            totalSize += file.length();
        } else if (filePath.matches(externalRoot + StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            residueFiles.add(file);
            totalSize += file.length();
        } else if (filePath.matches(externalRoot + StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            largeFiles.add(file);
            totalSize += file.length();
        }
        postFile(file, totalSize);
    }

    /**
     * Resetting first ensures that lists from an earlier scan never leak into this one's results.
     */
    public static void scanCaches(ScanCallback callback) {
        stopped = false;
        totalSize = 0;
        cacheFiles.clear();
        residueFiles.clear();
        largeFiles.clear();
        File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!root.exists()) {
            // On a missing or empty root, resetState also cancels pending tasks, and the callback
            // fires synchronously on the caller's thread with four zeros.
            resetState();
            callback.onResult(0L, 0L, 0L, 0L);
            return;
        }
        File[] contentRoots = root.listFiles();
        if (contentRoots == null || contentRoots.length == 0) {
            resetState();
            callback.onResult(0L, 0L, 0L, 0L);
            return;
        }
        if (contentRoots != null) {
            if (contentRoots.length > 0) {
                TaskRunner.execute(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < contentRoots.length; i++) {
                            File file = contentRoots[i];
                            if (file.isFile()) {
                                scanFile(file);
                            } else if (file.isDirectory()) {
                                if (!skipFile(file)) {
                                    scanDirectory(file);
                                }
                            }
                        }
                        // Set before the sizes are summed so that no progress event follows the
                        // final result.
                        stopped = true;
                        long cacheSize = sizeOf(getCacheFiles());
                        long residueSize = sizeOf(getResidueFiles());
                        long largeSize = sizeOf(getLargeFiles());
                        callback.onResult(getTotalSize(), cacheSize, residueSize, largeSize);
                    }
                });
            }
        }
    }

    public static void postFile(File file, long size) {
        if (stopped) {
            return;
        }
        // The file and running total travel in an IndexedPair tagged 1016.
        EventBus.getDefault().post(new IndexedPair<>(1016, new Pair<>(file, size)));
    }

    /**
     * Only queued tasks are cancelled; a walk already running keeps going, but its classify and
     * postFile calls become no-ops because stopped is true.
     */
    public static void resetState() {
        try {
            stopped = true;
            totalSize = 0L;
            cacheFiles.clear();
            residueFiles.clear();
            largeFiles.clear();
            TaskRunner.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isIgnoredDir(File dir) {
        return dir.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                dir.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                dir.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
