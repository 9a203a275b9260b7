/*
 * Singleton junk scanner. On a TaskRunner thread it resets its state, walks one storage root into
 * scannedFiles, then walks a fixed series of folders under a base path to fill the media,
 * document, archive, residual and cache lists. totalBytes grows with every length reported in both
 * phases. Progress goes out as EventBus IndexedPair events: 4008 during the root walk and 4007
 * during the folder walks. After the folder walks, 4002 to 4006 each give one category's size and
 * first file, and 4011 comes last. startClean deletes scannedFiles, lowers the total and posts
 * 6001 and 9002.
 */
package app.clean.scan;

import android.os.Environment;

import com.welvavio.ql.model.ToolUIModel;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import androidx.core.util.Pair;

import app.text.StringDecoder;
import app.files.FileUtils;
import app.pair.IndexedPair;
import app.cleaner.junk.TaskRunner;

import org.greenrobot.eventbus.EventBus;

/**
 * 文件扫描器，用于扫描各种垃圾文件和缓存文件
 * 使用单例模式管理，支持进度回调和文件分类统计
 */
public class JunkScanner extends FileScanner {

    public JunkScanner() {

    }

    /**
     * Posts 4008 with the running total in both slots. Lengths 10 then 20 post (10, 10) and then
     * (30, 30).
     */
    private void accumulateSize(Long len) {
        totalBytes += len;
        EventBus.getDefault().post(new IndexedPair<>(4008,
                new Pair<Long, Long>(getTotalBytes(), getTotalBytes())));
    }

    private void cleanScanned() {
        // The size is taken before the delete call, while the files still exist. It is subtracted
        // in full whatever the delete callback reports.
        long scannedSize = FileUtils.totalSize(scannedFiles);
        FileUtils.deleteFiles(getScannedFiles(), deleted -> {
        });
        totalBytes -= scannedSize;
        // scannedFiles must already be set by scanStorage; if no scan has run it is null and
        // clear() throws.
        scannedFiles.clear();
        // 6001 carries the removed size and the remaining total: a total of 500 with 200 scanned
        // gives (200, 300). 9002 carries ClickType.QQ and 0.
        EventBus.getDefault().post(new IndexedPair<>(6001, new Pair<>(scannedSize, getTotalBytes())));
        EventBus.getDefault().post(new IndexedPair<>(9002, new Pair<>(ToolUIModel.ClickType.QQ, 0)));
    }

    private void runScan() {
        // reset must come first so nothing carries over from the last scan. reset leaves
        // scannedFiles alone, but scanStorage replaces it.
        reset();
        scanStorage();
        scanCategories();
    }

    public final void onProgress(Long len) {
        totalBytes += len;
        // 4007 carries this file's length and the running total. Every length a walk reports is
        // added, including files the filters below then leave out, so totalBytes can exceed the
        // sum of the lists.
        EventBus.getDefault().post(new IndexedPair<>(4007, new Pair<Long, Long>(len, getTotalBytes())));
    }

    @Override
    public void startClean() {
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                cleanScanned();
            }
        });
    }

    @Override
    public void startScan() {
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                runScan();
            }
        });
    }

    public final void scanStorage() {
        // The root is the storage directory joined to a decoded suffix by plain string
        // concatenation.
        String rootPath = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{});
        scannedFiles = FileUtils.findFiles(
                rootPath,
                len -> accumulateSize(len)
        );
    }

    public final void scanCategories() {
        // Each category folder is formatted from its own decoded template with basePath as {0}.
        String basePath = MessageFormat.format(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                Environment.getExternalStorageDirectory()
        );

        String firstMediaDir = MessageFormat.format(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                basePath
        );
        List<File> firstMediaBatch = FileUtils.findFiles(firstMediaDir, len -> onProgress(len));
        for (File f : firstMediaBatch) {
            // Only this first media batch also filters on a decoded name suffix. The other media
            // batches keep every file with a non-zero length, read when the filter runs.
            if (f.getName().endsWith(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            )) {
                if (f.length() > 0)
                    mediaFiles.add(f);
            }
        }

        List<File> secondMediaBatch = FileUtils.findFiles(
                MessageFormat.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        basePath
                ),
                len -> onProgress(len)
        );
        for (File f : secondMediaBatch) {
            if (f.length() > 0)
                mediaFiles.add(f);
        }

        String thirdMediaDir = MessageFormat.format(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                basePath
        );
        List<File> thirdMediaBatch = FileUtils.findFiles(thirdMediaDir, len -> onProgress(len));
        for (File f : thirdMediaBatch) {
            if (f.length() > 0)
                mediaFiles.add(f);
        }
        List<File> fourthMediaBatch = FileUtils.findFiles(
                MessageFormat.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        basePath
                ),
                len -> onProgress(len)
        );
        for (File f : fourthMediaBatch) {
            if (f.length() > 0)
                mediaFiles.add(f);
        }
        List<File> fifthMediaBatch = FileUtils.findFiles(
                MessageFormat.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        basePath
                ),
                len -> onProgress(len)
        );
        for (File f : fifthMediaBatch) {
            if (f.length() > 0)
                mediaFiles.add(f);
        }
        // 通知进度
        EventBus.getDefault().post(new IndexedPair<>(4002,
                new Pair<>(
                        FileUtils.totalSize(mediaFiles),
                        mediaFiles.isEmpty() ? null : mediaFiles.get(0)
                )
        ));

        String firstDocumentDir = MessageFormat.format(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                basePath
        );
        List<File> firstDocumentBatch = FileUtils.findFiles(firstDocumentDir, len -> onProgress(len));
        for (File f : firstDocumentBatch) {
            if (f.getName().endsWith(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            ) && f.length() > 0) {
                documentFiles.add(f);
            }
        }
        List<File> secondDocumentBatch = FileUtils.findFiles(
                MessageFormat.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        basePath
                ),
                len -> onProgress(len)
        );
        for (File f : secondDocumentBatch) {
            if (f.getName().endsWith(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            ) && f.length() > 0) {
                documentFiles.add(f);
            }
        }
        EventBus.getDefault().post(new IndexedPair<>(4003,
                new Pair<>(
                        FileUtils.totalSize(documentFiles),
                        documentFiles.isEmpty() ? null : documentFiles.get(0)
                )
        ));

        List<File> archiveBatch = FileUtils.findFiles(
                MessageFormat.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        basePath
                ),
                len -> onProgress(len)
        );
        for (File f : archiveBatch) {
            if (f.length() > 0) archiveFiles.add(f);
        }
        EventBus.getDefault().post(new IndexedPair<>(4004,
                new Pair<>(
                        FileUtils.totalSize(archiveFiles),
                        archiveFiles.isEmpty() ? null : archiveFiles.get(0)
                )
        ));

        // 只扫描名称匹配模式的子目录
        List<String> directoryNames = new ArrayList<>();
        // Only subfolder names that match the decoded regex in full, as String.matches requires,
        // are walked. Each path takes basePath as {0} and the folder name as {1}.
        List<String> subDirs = FileUtils.listSubdirectories(
                MessageFormat.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        basePath
                )
        );
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        for (String name : subDirs) {
            if (name.matches(pattern)) directoryNames.add(name);
        }
        if (!directoryNames.isEmpty()) {
            for (String dir : directoryNames) {
                List<File> residuals = FileUtils.findFiles(
                        MessageFormat.format(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                basePath, dir
                        ),
                        len -> onProgress(len)
                );
                for (File f : residuals) {
                    // Residual files are filtered by name suffix only, so zero-length files are
                    // kept, unlike in the other categories.
                    if (f.getName().endsWith(
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    )) {
                        residualFiles.add(f);
                    }
                }
            }
        }
        EventBus.getDefault().post(new IndexedPair<>(4005,
                new Pair<>(
                        FileUtils.totalSize(residualFiles),
                        residualFiles.isEmpty() ? null : residualFiles.get(0)
                )
        ));

        List<File> firstCacheBatch = FileUtils.findFiles(
                MessageFormat.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        basePath
                ),
                len -> onProgress(len)
        );
        for (File f : firstCacheBatch) {
            if (f.getName().endsWith(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            ) && f.length() > 0) {
                cacheFiles.add(f);
            }
        }
        List<File> secondCacheBatch = FileUtils.findFiles(
                MessageFormat.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        basePath
                ),
                len -> onProgress(len)
        );
        for (File f : secondCacheBatch) {
            if (f.getName().endsWith(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            ) && f.length() > 0) {
                cacheFiles.add(f);
            }
        }
        List<File> thirdCacheBatch = FileUtils.findFiles(
                MessageFormat.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        basePath
                ),
                len -> onProgress(len)
        );
        for (File f : thirdCacheBatch) {
            // The third cache batch keeps any non-empty file, with no suffix check.
            if (f.length() > 0) {
                cacheFiles.add(f);
            }
        }
        EventBus.getDefault().post(new IndexedPair<>(4006,
                new Pair<>(
                        FileUtils.totalSize(cacheFiles),
                        cacheFiles.isEmpty() ? null : cacheFiles.get(0)
                )
        ));
        // Posts the total minus FileUtils.totalSize(scannedFiles). When that size matches what the
        // root walk reported, the result is the folder walks' share: 420 − 300 = 120.
        EventBus.getDefault().post(new IndexedPair<>(4011,
                new Pair<>(
                        getTotalBytes() - FileUtils.totalSize(scannedFiles),
                        ""
                )
        ));
    }

    //静态内部类 保存单例
    public static final class SingletonHolder {
        /**
         * Built on the first getInstance call, when the holder class is first used.
         */
        public static final JunkScanner instance = new JunkScanner();

        public static JunkScanner get() {
            return instance;
        }
    }

    public static JunkScanner getInstance() {
        return JunkScanner.SingletonHolder.get();
    }
}
