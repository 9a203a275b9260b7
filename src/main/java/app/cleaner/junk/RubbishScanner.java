/*
 * Walks external storage to sort cleanup candidates into four shared static buckets and turns them
 * into display models. startScan clears the buckets and hands a task to TaskRunner. That task
 * sends top-level files through classifyFile and directories through scanDirectory. scanDirectory
 * recurses, records empty folders and, for one decoded sub-path, groups each child folder's files
 * through collectFiles. Each file counted adds to totalSize and is posted on the default EventBus
 * until cancelled is true. When the walk ends the flag is set, and the four RubbishUiModel results
 * are built and passed to the callback.
 */
package app.cleaner.junk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import androidx.core.util.Pair;

import app.text.StringDecoder;
import app.pair.IndexedPair;

import com.welvavio.ql.R;
import com.welvavio.ql.model.RubbishFileModel;
import com.welvavio.ql.model.RubbishUiModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * All state is static, so only one scan's results exist at a time, and startScan or resetState
 * wipes what an earlier scan gathered.
 */
public class RubbishScanner {

    /**
     * When the storage root is missing or empty it is called at once with an empty list; otherwise
     * it is called from inside the TaskRunner task.
     */
    public interface ScanCallback {
        void onScanFinished(ArrayList<RubbishUiModel> list);
    }

    /**
     * Maps each child folder name under the grouped sub-path to every regular file beneath it.
     */
    public static HashMap<String, List<File>> fileGroups = new HashMap<>();
    public static ArrayList<File> junkFiles = new ArrayList<>();
    public static ArrayList<File> cacheFiles = new ArrayList<>();
    public static ArrayList<File> apkFiles = new ArrayList<>();
    /**
     * Running byte total of everything recorded, including files gathered by collectFiles; it is
     * sent with each progress event.
     */
    public static long totalSize = 0;
    /**
     * Once true, scanDirectory, classifyFile and postProgress return early, so work after that
     * point records and posts nothing.
     */
    public static boolean cancelled = false;
    /**
     * Read once when the class loads and used as the prefix for the decoded path patterns.
     */
    public static String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * Skips null and anything that is not a regular file, such as a path that no longer exists.
     */
    public static void scanRegularFile(File file) {
        if (file == null) return;
        if (!file.isFile()) return;
        classifyFile(file);
    }

    public static void scanDirectory(File dir) {
        if (cancelled) return;
        if (dir == null) return;
        if (!dir.isDirectory()) return;

        String dirPath = dir.getAbsolutePath();

        // Sub-folders of this directory are grouped by their name (looked up as a package name later)
        if (dirPath.equalsIgnoreCase(rootPath + StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // If this grouped folder has children, each child becomes one fileGroups entry and the
            // method returns; with no children, control falls through to the junk recording at the
            // end.
            File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                for (File f : files) {
                    // collectFiles adds to totalSize itself, so files in grouped folders are
                    // counted there and never pass through classifyFile.
                    List<File> list = collectFiles(dirPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + f.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    fileGroups.put(f.getName(), list);
                }
                return;
            }
        } else {
            // listFiles gives null for an unreadable folder, which is treated the same as an empty
            // one.
            File[] files = dir.listFiles();
            if (files == null || files.length <= 0) {
                if (cancelled) return;
                junkFiles.add(dir);
                // Java leaves File.length unspecified for a directory, so the amount added here
                // depends on the platform.
                totalSize += dir.length();
                postProgress(dir, totalSize);
                return;
            }

            for (File f : files) {
                if (f.isFile()) {
                    scanRegularFile(f);
                } else if (f.isDirectory()) {
                    // Folders that isSystemDirectory matches are skipped at any depth, together
                    // with everything inside them.
                    if (!isSystemDirectory(f)) {
                        scanDirectory(f);
                    }
                }
            }
            return;
        }

        // Empty directories count as junk
        if (cancelled) return;
        junkFiles.add(dir);
        totalSize += dir.length();
        postProgress(dir, totalSize);
    }

    /**
     * Tests only the folder name: the first decoded name ignores case, the next two must match
     * exactly, and the last is a prefix.
     */
    public static boolean isSystemDirectory(File file) {
        return file.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                file.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                file.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                file.getName().startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Clears the flag and every bucket first, so an earlier scan's results never leak into this
     * one.
     */
    public static void startScan(Context ctx, ScanCallback callback) {
        cancelled = false;
        totalSize = 0;
        fileGroups.clear();
        junkFiles.clear();
        cacheFiles.clear();
        apkFiles.clear();

        File root = Environment.getExternalStorageDirectory();
        if (root == null || !root.exists()) {
            // resetState also cancels TaskRunner work before the caller gets its empty list; no
            // task is started.
            resetState();
            callback.onScanFinished(new ArrayList<RubbishUiModel>());
            return;
        }

        File[] roots = root.listFiles();
        if (roots == null || roots.length == 0) {
            resetState();
            callback.onScanFinished(new ArrayList<RubbishUiModel>());
            return;
        }

        if (roots != null && roots.length > 0) {
            TaskRunner.execute(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < roots.length; i++) {
                        File item = roots[i];
                        if (item.isFile()) {
                            scanRegularFile(item);
                        } else if (item.isDirectory()) {
                            if (!isSystemDirectory(item)) {
                                scanDirectory(item);
                            }
                        }
                    }

                    // Setting the flag after the walk stops further progress events and turns
                    // later classifyFile calls into no-ops until the next startScan.
                    setCancelled(true);

                    // The callback always gets four models in this order: grouped folders, then
                    // junk, cache and apkFiles, each read from the live static collection.
                    ArrayList<RubbishUiModel> result = new ArrayList<>();
                    result.add(buildGroupModel(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}), getFileGroups()));
                    result.add(buildListModel(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}), getJunkFiles()));
                    result.add(buildListModel(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}), getCacheFiles()));
                    result.add(buildListModel(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}), getApkFiles()));
                    callback.onScanFinished(result);
                }
            });
        }
    }

    /**
     * These three only delegate to scanRegularFile, isSystemDirectory and scanDirectory.
     */
    public static void handleFile(File file) {
        scanRegularFile(file);
    }

    public static boolean isExcludedDirectory(File file) {
        return isSystemDirectory(file);
    }

    public static void handleDirectory(File file) {
        scanDirectory(file);
    }

    public static boolean setCancelled(boolean val) {
        cancelled = val;
        return val;
    }

    /**
     * Getters return the static collections themselves, so changes a caller makes alter the
     * scanner's state.
     */
    public static HashMap getFileGroups() {
        return fileGroups;
    }

    public static RubbishUiModel buildGroupModel(Context ctx, String title, HashMap data) {
        return createGroupModel(ctx, title, data);
    }

    public static ArrayList getJunkFiles() {
        return junkFiles;
    }

    public static RubbishUiModel buildListModel(Context ctx, String title, ArrayList files) {
        return createListModel(ctx, title, files);
    }

    public static ArrayList getCacheFiles() {
        return cacheFiles;
    }

    public static ArrayList getApkFiles() {
        return apkFiles;
    }

    public static void classifyFile(File file) {
        if (cancelled) return;

        String path = file.getAbsolutePath();
        long lastMod = file.lastModified();
        long now = System.currentTimeMillis();

        // Branch order picks the bucket. A zero-length file, or one whose age in milliseconds
        // exceeds 1471228928, goes to junk even if its path matches a later rule. A file last
        // changed 1471228929 ms ago lands in junkFiles, while one changed 1000 ms ago with
        // non-zero length goes on to the path checks.
        if (file.length() == 0 || now - lastMod > 1471228928L) {
            junkFiles.add(file);
            totalSize += file.length();
        } else if (path.matches(rootPath + StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                path.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                path.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // In the condition above, String.matches reads rootPath plus the decoded text as a
            // regular expression over the whole path; the other two tests are plain suffix and
            // substring checks.
            cacheFiles.add(file);
            totalSize += file.length();
        } else if (path.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            apkFiles.add(file);
            totalSize += file.length();
        }

        // A file that matches no rule is not stored but is still reported, with the unchanged
        // total.
        postProgress(file, totalSize);
    }

    public static void postProgress(File file, long size) {
        // The event pairs the fixed id 1008 with the file and the running total.
        if (cancelled) return;
        EventBus.getDefault().post(new IndexedPair<>(1008, new Pair<>(file, size)));
    }

    public static void resetState() {
        // Any exception here is only printed, never passed to the caller.
        try {
            cancelled = true;
            totalSize = 0;
            fileGroups.clear();
            junkFiles.clear();
            cacheFiles.clear();
            apkFiles.clear();
            TaskRunner.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the tree breadth first, with recursive as a FIFO queue, and returns only non-directory
     * entries; a missing path gives an empty list. For a folder holding a.txt and sub/b.txt, the
     * first pass adds a.txt and queues sub, then the loop adds b.txt.
     */
    public static List<File> collectFiles(String dirPath) {
        List<File> result = new ArrayList<>();

        File dir = new File(dirPath);
        if (dir.exists()) {
            LinkedList<File> recursive = new LinkedList<File>();
            File[] files = dir.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f.isDirectory()) {
                        recursive.add(f);
                    } else {
                        result.add(f);
                        totalSize += f.length();
                        postProgress(f, totalSize);
                    }
                }
            }

            while (!recursive.isEmpty()) {
                File current = recursive.removeFirst();
                files = current.listFiles();
                // An unreadable subfolder is skipped rather than ending the walk.
                if (files == null) continue;
                for (File f : files) {
                    if (f.isDirectory()) {
                        recursive.add(f);
                    } else {
                        result.add(f);
                        totalSize += f.length();
                        postProgress(f, totalSize);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Builds the group model, with status true. Each map key is looked up as an installed package
     * and, when found, becomes one entry named by its app label and sized by its files. Empty or
     * null data returns the model without a list.
     */
    public static RubbishUiModel createGroupModel(Context ctx, String title, HashMap<String, List<File>> data) {
        RubbishUiModel model = new RubbishUiModel();
        model.setText(title);
        model.setStatus(true);
        model.setType(1);

        if (data == null || data.size() == 0) return model;

        ArrayList flat = new ArrayList();
        flat.clear();

        ArrayList result = new ArrayList();
        long groupTotal = 0;
        PackageManager pm = ctx.getPackageManager();

        for (Map.Entry<String, List<File>> entry : data.entrySet()) {
            try {
                flat.addAll(entry.getValue());

                String pkgName = entry.getKey();
                // getPackageInfo throws NameNotFoundException for a name that is not installed,
                // and the catch skips that key, so such folders are left out of both the list and
                // groupTotal.
                PackageInfo pkgInfo = pm.getPackageInfo(pkgName, 0);

                if (pkgInfo != null) {
                    RubbishFileModel item = new RubbishFileModel();
                    Drawable icon = pkgInfo.applicationInfo.loadIcon(pm);
                    String label = pkgInfo.applicationInfo.loadLabel(pm).toString();
                    item.setIcon(icon);
                    item.setName(label);
                    item.setStatus(true);
                    String fullPath = rootPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{-65, 72});
                    item.setPath(fullPath);

                    // The cast holds for lists from collectFiles, which builds ArrayList
                    // instances.
                    ArrayList<File> files = (ArrayList) entry.getValue();
                    long pkgSize = 0;

                    if (files != null && files.size() > 0) {
                        for (int i = 0; i < files.size(); i++) {
                            pkgSize += files.get(i).length();
                        }
                        groupTotal += pkgSize;
                        item.setSize(pkgSize);
                    }

                    // Only positive totals are listed: files of 100 and 250 bytes give an entry of
                    // 350, while a folder holding only empty files adds 0 and is dropped.
                    if (item.getSize() > 0) {
                        result.add(item);
                    }
                }
            } catch (Exception e) {
                continue;
            }
        }

        model.setList(result);

        if (groupTotal > 0) {
            model.setMb(groupTotal);
        } else {
            model.setMb(0);
        }

        return model;
    }

    /**
     * Builds a category model, with status false unlike the group model, holding one entry per
     * file. Empty or null data returns it without a list or size.
     */
    public static RubbishUiModel createListModel(Context ctx, String title, ArrayList<File> data) {
        RubbishUiModel model = new RubbishUiModel();
        model.setText(title);
        model.setStatus(false);
        model.setType(1);

        if (data == null || data.size() == 0) return model;

        ArrayList result = new ArrayList<>();
        long total = 0;

        for (int i = 0; i < data.size(); i++) {
            RubbishFileModel rfm = new RubbishFileModel();
            rfm.setName(data.get(i).getName());
            long len = data.get(i).length();
            total += len;
            rfm.setSize(len);
            rfm.setStatus(true);
            rfm.setPath(data.get(i).getAbsolutePath());

            // Directories get the folder icon, names ending in the decoded suffix get the apk
            // icon, and anything else gets the generic one.
            if (data.get(i).isDirectory()) {
                rfm.setIcon(ctx.getResources().getDrawable(R.drawable.floder));
            } else if (data.get(i).getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                rfm.setIcon(ctx.getResources().getDrawable(R.drawable.apk));
            } else {
                rfm.setIcon(ctx.getResources().getDrawable(R.drawable.bin));
            }

            result.add(rfm);
        }

        model.setList(result);

        if (total > 0) {
            model.setMb(total);
        } else {
            model.setMb(0);
        }

        return model;
    }
}
