/*
 * Walks shared storage on a TaskRunner thread and sorts what it finds into four static groups:
 * per-package cache files, invalid files, temp-pattern files and apk-pattern files. A running byte
 * total goes with them. scanStorage clears that state, walks the top-level entries, then builds
 * four RubbishUiModel groups and hands them to the callback on the worker thread. Until cancelled
 * is set, each recorded file is posted as event 1010 with the running total. Because all of this
 * state is static, only one scan can run at a time. deleteSelected removes the checked paths on
 * TaskRunner.
 */
package app.cleaner.junk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;

import com.welvavio.ql.R;
import com.welvavio.ql.model.RubbishFileModel;
import com.welvavio.ql.model.RubbishUiModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.text.StringDecoder;
import app.pair.IndexedPair;

public class RubbishScreenScanner {

    /**
     * Keyed by the name of each child directory under the matched cache folder; the value is every
     * file found beneath that child.
     */
    public static HashMap<String, List<File>> appCaches = new HashMap<>();
    public static ArrayList<File> invalidFiles = new ArrayList<>();
    public static ArrayList<File> tempFiles = new ArrayList<>();
    public static ArrayList<File> apkFiles = new ArrayList<>();
    /**
     * Grows in recordFile, in collectFilesUnder and for empty directories. It is cleared only by
     * scanStorage and resetState.
     */
    public static long totalSize = 0L;
    /**
     * Checked by the scanning methods and by postProgress. scanStorage sets it once the walk ends,
     * so later postProgress calls post nothing.
     */
    public static boolean cancelled = false;
    public static String externalRoot;

    static {
        // Captured when the class loads; every path comparison below is built on it.
        externalRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public interface ScanCallback {
        void onResult(ArrayList<RubbishUiModel> results);
    }

    public static void collectFile(File file) {
        collectFileChecked(file);
    }

    public static boolean skipDirectory(File directory) {
        return isExcludedName(directory);
    }

    public static void scanDirectory(File directory) {
        scanDirectoryRecursive(directory);
    }

    /**
     * Returns the flag it was given, unchanged.
     */
    public static boolean setCancelled(boolean flag) {
        cancelled = flag;
        return flag;
    }

    /**
     * Returns the live static map, not a copy, so callers see later changes and a reset empties
     * it.
     */
    public static HashMap getAppCaches() {
        return appCaches;
    }

    public static RubbishUiModel buildAppModel(Context context, String label, HashMap map) {
        return createAppModel(context, label, map);
    }

    public static ArrayList getInvalidFiles() {
        return invalidFiles;
    }

    public static RubbishUiModel buildFileModel(Context context, String label, ArrayList files) {
        return createFileModel(context, label, files);
    }

    public static ArrayList getTempFiles() {
        return tempFiles;
    }

    public static ArrayList getApkFiles() {
        return apkFiles;
    }

    /**
     * Recurses into subdirectories and deletes files modified before maxMs, then tries to delete
     * target itself. That last delete fails on a directory that still has children, so a folder
     * stays whenever one file survives. A target that is a plain file has no children and is
     * deleted regardless of its age.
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

    public static void deleteSelected(final ArrayList<RubbishUiModel> items) {
        if (items == null) {
            return;
        }
        if (items.size() == 0) {
            // An empty or null list returns before any task is scheduled.
            return;
        }

        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                if (items != null && items.size() > 0) {
                    for (int i = 0; i < items.size(); i++) {
                        ArrayList<RubbishFileModel> fileModels = items.get(i).getList();
                        if (fileModels != null && fileModels.size() > 0) {
                            Iterator<RubbishFileModel> fileIter = fileModels.iterator();
                            while (fileIter.hasNext()) {
                                RubbishFileModel model = fileIter.next();
                                if (!TextUtils.isEmpty(model.getPath())) {
                                    // Only entries the user left checked (isStatus true) are
                                    // deleted. Passing the current time as the cut-off makes
                                    // nearly every file below the path qualify.
                                    if (model.isStatus()) {
                                        deleteOlderThan(new File(model.getPath()), System.currentTimeMillis());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    public static RubbishUiModel createAppModel(Context context, String label, HashMap<String,
            List<File>> appCaches) {
        // The group starts out checked with type 1. An empty or null map returns it with no list
        // and no size set.
        RubbishUiModel result = new RubbishUiModel();
        result.setText(label);
        result.setStatus(true);
        result.setType(1);
        if (appCaches == null) {
            return result;
        }
        if (appCaches.size() == 0) {
            return result;
        }

        ArrayList<File> files = new ArrayList<>();
        files.clear();
        ArrayList<RubbishFileModel> models = new ArrayList<>();

        //构建列表
        PackageManager pm = context.getPackageManager();
        long total = 0;
        for (Map.Entry<String, List<File>> entry : appCaches.entrySet()) {
            try {
                files.addAll(entry.getValue());

                String packageName = entry.getKey();
                long size = 0;
                // getPackageInfo throws NameNotFoundException for a package that is not installed.
                // The catch below then drops that entry silently, which keeps only installed apps.
                PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
                if (packageInfo != null) {
                    //假设已经安装了
                    RubbishFileModel model = new RubbishFileModel();
                    Drawable icon = packageInfo.applicationInfo.loadIcon(pm);
                    String appName = packageInfo.applicationInfo.loadLabel(pm).toString();
                    model.setIcon(icon);
                    model.setName(appName);
                    model.setStatus(true);
                    model.setPath(externalRoot + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + entry.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    //需要设置包的size
                    ArrayList<File> list = (ArrayList<File>) entry.getValue();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            size = size + list.get(i).length();
                        }
                        total = total + size;
                        model.setSize(size);
                    }
                    // Apps whose cache adds up to 0 bytes are left out of the list.
                    if (model.getSize() > 0) {
                        models.add(model);
                    }
                }
            } catch (Exception e) {
            }
        }
        result.setList(models);
        if (total > 0) {
            result.setMb(total);
        } else {
            result.setMb(0);
        }
        return result;
    }

    public static void collectFileChecked(File file) {
        // Null entries and anything that is not a regular file are ignored, so only files reach
        // recordFile.
        if (file == null) {
            return;
        }
        if (!file.isFile()) {
            return;
        }
        recordFile(file);
    }

    public static void scanDirectoryRecursive(File directory) {
        // A scan that has been cancelled stops at the next directory it enters.
        if (cancelled) {
            return;
        }
        if (directory == null) {
            return;
        }
        if (!directory.isDirectory()) {
            return;
        }

        String dirPath = directory.getAbsolutePath();
        // A directory whose path equals the root plus the decoded suffix, ignoring case, is
        // treated as the parent of per-app folders. Each child becomes an appCaches entry and is
        // not walked further here.
        if (dirPath.equalsIgnoreCase(externalRoot + StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            File[] matchedChildren = directory.listFiles();
            if (matchedChildren != null && matchedChildren.length > 0) {
                // each child's name is used as a package name key
                for (File appDir : matchedChildren) {
                    List<File> childs = collectFilesUnder(dirPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + appDir.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    appCaches.put(appDir.getName(), childs);
                }
            } else {
                if (cancelled) {
                    return;
                }
                // A directory with no entries, or one that listFiles could not read, counts as
                // invalid. Its own length, not a file size, is added to the total.
                invalidFiles.add(directory);
                totalSize = totalSize + directory.length();
                postProgress(directory, totalSize);
            }
        } else {
            File[] children = directory.listFiles();
            if (children != null && children.length > 0) {
                for (File child : children) {
                    if (child.isFile()) {
                        collectFileChecked(child);
                    } else if (child.isDirectory() && !isExcludedName(child)) {
                        scanDirectoryRecursive(child);
                    }
                }
            } else {
                if (cancelled) {
                    return;
                }
                invalidFiles.add(directory);
                totalSize = totalSize + directory.length();
                postProgress(directory, totalSize);
            }
        }
    }

    public static RubbishUiModel createFileModel(Context context, String label, ArrayList<File> files) {

        RubbishUiModel result = new RubbishUiModel();
        result.setText(label);
        // Unlike the app group, the group starts unchecked while each file in it starts checked.
        result.setStatus(false);
        result.setType(1);
        if (files == null) {
            return result;
        }
        if (files.size() == 0) {
            return result;
        }

        ArrayList<RubbishFileModel> models = new ArrayList<>();
        long total = 0;
        for (int i = 0; i < files.size(); i++) {
            RubbishFileModel model = new RubbishFileModel();
            model.setName(files.get(i).getName());
            long size = files.get(i).length();
            total = total + size;
            model.setSize(size);
            model.setStatus(true);
            model.setPath(files.get(i).getAbsolutePath());
            // Directories get the folder icon, names with the decoded suffix get the apk icon, and
            // everything else gets the generic icon.
            if (files.get(i).isDirectory()) {
                model.setIcon(context.getResources().getDrawable(R.drawable.floder));
            } else {
                String name = files.get(i).getName();
                if (name.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    model.setIcon(context.getResources().getDrawable(R.drawable.apk));
                } else {
                    model.setIcon(context.getResources().getDrawable(R.drawable.bin));
                }
            }
            models.add(model);
        }
        result.setList(models);
        if (total > 0) {
            result.setMb(total);
        } else {
            result.setMb(0);
        }
        return result;
    }

    public static void recordFile(File file) {
        if (cancelled) {
            return;
        }
        String filePath = file.getAbsolutePath();

        long lastModifiedMs = file.lastModified();
        long nowMs = System.currentTimeMillis();
        // A non-empty file modified no more than 1471228928 ms before now is sorted by name. An
        // empty or older file falls through and counts as invalid.
        if ((file.length() != 0 && nowMs - lastModifiedMs <= 1471228928)) {
            // String.matches treats the pattern as a regular expression that must cover the whole
            // path; the other two tests are plain suffix and substring checks.
            boolean isInTemp = filePath.matches(externalRoot + StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || filePath.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || filePath.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Temp matching is tried first, so a file that matches both groups is counted only as
            // temp.
            if (isInTemp) {
                tempFiles.add(file);
                totalSize = totalSize + file.length();
            } else {
                boolean isInApk = filePath.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (isInApk) {
                    apkFiles.add(file);
                    totalSize = totalSize + file.length();
                }
            }

            // A recent file that matches neither group is still posted, with the total unchanged.
            postProgress(file, totalSize);

            return;
        }
        invalidFiles.add(file);
        totalSize = totalSize + file.length();
        postProgress(file, totalSize);
    }

    public static void scanStorage(final Context context, final ScanCallback callback) {
        //探索内存目录的头部文件
        cancelled = false;
        totalSize = 0L;
        appCaches.clear();
        invalidFiles.clear();
        tempFiles.clear();
        apkFiles.clear();

        File externalRoot = Environment.getExternalStorageDirectory();
        if (externalRoot == null) {
            // A missing or empty root sends an empty list straight to the callback on the caller's
            // thread. resetState also cancels every TaskRunner task first.
            resetState();
            callback.onResult(new ArrayList<RubbishUiModel>());
            return;
        }
        if (!externalRoot.exists()) {
            resetState();
            callback.onResult(new ArrayList<RubbishUiModel>());
            return;
        }
        final File[] roots = externalRoot.listFiles();
        if (roots == null || roots.length == 0) {
            resetState();
            callback.onResult(new ArrayList<RubbishUiModel>());
            return;
        }

        if (roots != null && roots.length > 0) {
            TaskRunner.execute(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < roots.length; i++) {
                        File child = roots[i];
                        if (child.isFile()) {
                            collectFile(child);
                        } else if (child.isDirectory()) {
                            if (!skipDirectory(child)) {
                                scanDirectory(child);
                            }
                        }
                    }
                    // Setting cancelled here stops any further 1010 events, so none arrive after
                    // the results.
                    setCancelled(true);

                    ArrayList<RubbishUiModel> results = new ArrayList<>();
                    // The four groups are always added in the same order: app caches, invalid,
                    // temp, then apk.
                    results.add(buildAppModel(context, StringDecoder.decode(new byte[]{}, new byte[]{}), getAppCaches()));
                    results.add(buildFileModel(context, StringDecoder.decode(new byte[]{}, new byte[]{}), getInvalidFiles()));
                    results.add(buildFileModel(context, StringDecoder.decode(new byte[]{}, new byte[]{}), getTempFiles()));
                    results.add(buildFileModel(context, StringDecoder.decode(new byte[]{}, new byte[]{}), getApkFiles()));
                    callback.onResult(results);
                }
            });
        }
    }

    /**
     * Posts nothing once cancelled; otherwise the event carries the file and the total passed in.
     */
    public static void postProgress(File file, long totalSize) {
        if (cancelled) {
            return;
        }
        IndexedPair<File, Long> event = new IndexedPair<>(1010, new androidx.core.util.Pair<>(file, totalSize));
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    public static void resetState() {
        try {
            // A running scan sees cancelled at its next check and stops. TaskRunner.cancelAll
            // covers queued work, and any exception is only printed.
            cancelled = true;
            totalSize = 0L;
            appCaches.clear();
            invalidFiles.clear();
            tempFiles.clear();
            apkFiles.clear();

            TaskRunner.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the tree breadth-first with a queue of pending directories. Only files are added to
     * the result and the total. It does not check cancelled, and a path that does not exist gives
     * an empty list.
     */
    public static List<File> collectFilesUnder(String path) {

        List<File> result = new ArrayList<>();
        File targetFile = new File(path);
        if (targetFile.exists()) {
            LinkedList<File> pendingDirs = new LinkedList<>();
            File[] group = targetFile.listFiles();
            if (group == null) {
                return result;
            }
            for (File child : group) {
                if (child.isDirectory()) {
                    pendingDirs.add(child);
                } else {
                    result.add(child);
                    totalSize = totalSize + child.length();
                    postProgress(child, totalSize);
                }

            }
            while (!pendingDirs.isEmpty()) {
                File sub = pendingDirs.removeFirst();
                File[] subs = sub.listFiles();
                // A subdirectory that cannot be listed is skipped rather than ending the walk.
                if (subs == null) {
                    continue;
                }
                for (File child : subs) {
                    if (child.isDirectory()) {
                        pendingDirs.add(child);
                    } else {
                        result.add(child);
                        totalSize = totalSize + child.length();
                        postProgress(child, totalSize);
                    }
                }
            }
        }
        return result;
    }

    public static boolean isExcludedName(File file) {
        // The first name test ignores case, the next two are exact, and the last is a prefix test.
        return file.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})) || file.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || file.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || file.getName().startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
