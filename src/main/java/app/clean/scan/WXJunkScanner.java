/*
 * Scans shared storage for junk files sorted into groups and posts running byte counts on the
 * default EventBus, then deletes the first group when asked. startScan and startClean hand their
 * work to TaskRunner, so scanning and deletion run off the caller's thread. scanAll resets first,
 * then fills scannedFiles through addSize and the group lists through reportProgress. Both
 * callbacks add to the totalBytes field that this class shares with FileScanner. Each group posts
 * its size and first file under its own event code, from 4002 to 4006.
 */
package app.clean.scan;

import android.os.Environment;

import com.welvavio.ql.model.ToolUIModel;

import java.text.MessageFormat;
import java.util.List;

import app.text.StringDecoder;
import app.files.FileUtils;
import app.pair.IndexedPair;
import app.cleaner.junk.TaskRunner;
import androidx.core.util.Pair;

import org.greenrobot.eventbus.EventBus;

/**
 * WXJunkScanner
 *
 * 扫描外部存储空间、特定清理文件夹等
 */
public class WXJunkScanner extends FileScanner {

    public static final class SingletonHolder {
        /**
         * The holder idiom builds INSTANCE when SingletonHolder is first loaded, so the first
         * getInstance call creates it and every later call returns the same object.
         */
        public static final WXJunkScanner INSTANCE = new WXJunkScanner();

        public static WXJunkScanner get() {
            return INSTANCE;
        }
    }

    public static WXJunkScanner getInstance() {
        return SingletonHolder.get();
    }

    public WXJunkScanner() {
    }

    @Override
    public void startScan() {
        TaskRunner.execute(this::scanAll);
    }

    @Override
    public void startClean() {
        TaskRunner.execute(this::clearScanned);
    }

    private void scanAll() {
        // reset comes before both scans. The scans below only add to totalBytes, and mediaFiles is
        // appended to rather than replaced.
        reset();
        scanExternal();
        scanFileGroups();
    }

    public final void scanExternal() {
        // scannedFiles is replaced wholesale. addSize runs as each file is found, so totalBytes
        // and event 4008 climb during the search.
        scannedFiles = FileUtils.findFiles(
                MessageFormat.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Environment.getExternalStorageDirectory()), this::addSize);
    }

    public final void scanFileGroups() {
        String basePath = MessageFormat.format(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                Environment.getExternalStorageDirectory());

        // 取最后一个名称长度超过 16 的子目录
        String currentDir = null;
        // Picks the last subdirectory whose name is longer than 16 characters, in the order
        // listSubdirectories returns them. If none qualifies, currentDir stays null, and
        // MessageFormat and the concatenation below both write it as the text "null".
        List<String> dirs = FileUtils.listSubdirectories(basePath);
        for (String dir : dirs) {
            if (dir.length() > 16) {
                currentDir = dir;
            }
        }

        // mediaFiles takes addAll where the other groups are assigned, so its earlier contents
        // stay unless reset cleared them.
        mediaFiles.addAll(
                FileUtils.findFiles(MessageFormat.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        basePath, currentDir), this::reportProgress));

        // The payload pairs the group's byte total with its first file, or with null when the
        // group is empty. Codes 4003 to 4006 below repeat this shape for their own groups.
        EventBus.getDefault().post(new IndexedPair<>(4002,
                new Pair<>(FileUtils.totalSize(mediaFiles),
                        !mediaFiles.isEmpty() ? mediaFiles.get(0) : null)));

        documentFiles = FileUtils.findFiles(
                MessageFormat.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        basePath, currentDir), this::reportProgress);

        EventBus.getDefault().post(new IndexedPair<>(4003,
                new Pair<>(FileUtils.totalSize(documentFiles),
                        !documentFiles.isEmpty() ? documentFiles.get(0) : null)));

        archiveFiles = FileUtils.findFiles(
                MessageFormat.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        basePath), this::reportProgress);

        EventBus.getDefault().post(new IndexedPair<>(4004,
                new Pair<>(FileUtils.totalSize(archiveFiles),
                        !archiveFiles.isEmpty() ? archiveFiles.get(0) : null)));

        residualFiles = FileUtils.findFiles(MessageFormat.format(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                basePath, currentDir), this::reportProgress);

        EventBus.getDefault().post(new IndexedPair<>(4005,
                new Pair<>(FileUtils.totalSize(residualFiles),
                        !residualFiles.isEmpty() ? residualFiles.get(0) : null)));

        // This path is built by plain concatenation rather than MessageFormat, with currentDir
        // placed between the two decoded pieces.
        cacheFiles = FileUtils.findFiles(basePath
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + currentDir
                        + StringDecoder.decode(new byte[]{}, new byte[]{}),

                this::reportProgress);

        EventBus.getDefault().post(new IndexedPair<>(4006,
                new Pair<>(FileUtils.totalSize(cacheFiles),
                        !cacheFiles.isEmpty() ? cacheFiles.get(0) : null)));

        // Event 4011 carries totalBytes less the size of scannedFiles, with an empty string as its
        // second value.
        EventBus.getDefault().post(new IndexedPair<>(4011,
                new Pair<>(totalBytes - FileUtils.totalSize(scannedFiles), "")));
    }

    private void addSize(Long size) {
        // Event 4008 puts the running total in both halves of the pair.
        totalBytes += size;
        EventBus.getDefault().post(new IndexedPair<>(4008, new Pair<>(totalBytes, totalBytes)));
    }

    private void clearScanned() {
        // The size is read before deletion, because the list is measured and then emptied below.
        // 6001 reports this freed amount together with what remains in totalBytes.
        long totalSize = FileUtils.totalSize(scannedFiles);
        // The per-file callback is empty, so no progress is reported while files are deleted.
        FileUtils.deleteFiles(getScannedFiles(), file -> {
        });
        totalBytes -= totalSize;
        scannedFiles.clear();
        EventBus.getDefault().post(new IndexedPair<>(6001,
                new Pair<>(totalSize, totalBytes)));
        // 9002 tells listeners that the tool behind ToolUIModel.ClickType.WECHAT has finished,
        // with 0 as its value.
        EventBus.getDefault().post(new IndexedPair<>(9002,
                new Pair<>(ToolUIModel.ClickType.WECHAT, 0)));
    }

    public final void reportProgress(Long size) {
        totalBytes += size;
        // Unlike addSize, 4007 carries the single file's size first and the running total second.
        EventBus.getDefault().post(new IndexedPair<>(4007, new Pair<>(size, totalBytes)));
    }
}
