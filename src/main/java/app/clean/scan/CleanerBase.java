/*
 * Base for the scanners: it keeps the byte total the subclasses add to, and it runs copy and
 * delete jobs for the selected items of a UI list on TaskRunner. Both jobs return at once and
 * report only by posting an IndexedPair on the default EventBus: code 7001 after a copy and 7002
 * after a delete.
 */
package app.clean.scan;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.welvavio.ql.model.CleanUpUiModel;

import java.io.File;
import java.text.MessageFormat;
import java.util.List;

import androidx.core.util.Pair;

import app.text.StringDecoder;
import app.files.FileUtils;
import app.pair.IndexedPair;
import app.cleaner.junk.TaskRunner;

import org.greenrobot.eventbus.EventBus;

/**
 * 清理器抽象基类，封装共同的 复制/删除 操作以及大小累加
 */
public abstract class CleanerBase {
    /**
     * Public and written directly by subclasses, which add to it from their worker threads.
     */
    public long totalBytes = 0;

    public long getTotalBytes() {
        return totalBytes;
    }

    /**
     * 复制指定文件到新目录
     */
    public void copyFiles(final Context ctx,
                          final List<CleanUpUiModel> items,
                          final String destSubDir) {
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                // The destination comes from a decoded template with the storage root as {0} and
                // destSubDir as {1}. File names are appended to destPath with no separator added
                // here, so any separator has to come from the template.
                String destPath = MessageFormat.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Environment.getExternalStorageDirectory(), destSubDir);
                File destDir = new File(destPath);
                // mkdirs also creates any missing parent folders.
                if (!destDir.exists()) {
                    destDir.mkdirs();
                }
                int copyCount = 0;
                for (CleanUpUiModel item : items) {
                    if (!item.isSelected()) {
                        continue;
                    }
                    // Counts every selected item passed to copyFile; the copy's own outcome is not
                    // read.
                    copyCount++;
                    File newFile = new File(destPath + item.getFileName());
                    FileUtils.copyFile(new File(item.getFilePath()), newFile);
                    // Passes the new path to the media scanner with an empty MIME array and no
                    // completion callback.
                    MediaScannerConnection.scanFile(
                            ctx,
                            new String[]{destPath + item.getFileName()},
                            new String[]{},
                            null
                    );
                }
                // Carries the destination path and the count; with 3 of 5 items selected the pair
                // is (destPath, 3).
                EventBus.getDefault().post(
                        new IndexedPair<>(7001,
                                new Pair<String, Integer>(destPath, copyCount))
                );
            }
        });
    }

    /**
     * 删除指定文件
     */
    public void deleteFiles(final List<CleanUpUiModel> items) {
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                long freedBytes = 0;
                int deletedCount = 0;
                for (CleanUpUiModel item : items) {
                    if (!item.isSelected()) {
                        continue;
                    }
                    File f = new File(item.getFilePath());
                    // A file is counted only if it existed and delete returned true. freedBytes
                    // adds the size stored in the item, not a length read from disk. For two
                    // selected items where one file is already gone, the pair is (1, size of the
                    // other item).
                    if (f.exists() && f.delete()) {
                        deletedCount++;
                        freedBytes += item.getFileSize();
                    }
                }
                EventBus.getDefault().post(
                        new IndexedPair<>(7002,
                                new Pair<Integer, Long>(deletedCount, freedBytes))
                );
            }
        });
    }
}
