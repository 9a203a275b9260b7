/*
 * Base for scanners that sort files into media, document, archive, residual and cache lists, plus
 * a scannedFiles list that subclasses fill and later clean. Subclasses supply startScan and
 * startClean; reset and the getters work on the shared lists.
 */
package app.clean.scan;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.cleaner.junk.TaskRunner;

/**
 * 通用文件扫描基类，提供各分类列表及清理/重置方法
 */
public abstract class FileScanner extends CleanerBase {
    public List<File> mediaFiles = new ArrayList<>();
    public LinkedList<File> documentFiles = new LinkedList<>();
    public LinkedList<File> archiveFiles = new LinkedList<>();
    public LinkedList<File> residualFiles = new LinkedList<>();
    public LinkedList<File> cacheFiles = new LinkedList<>();
    /**
     * Starts as null and stays null until a subclass assigns it, so getScannedFiles can return
     * null.
     */
    public LinkedList<File> scannedFiles = null;

    /**
     * 子类实现清理 scanned 列表
     */
    public abstract void startClean();


    /**
     * 子类实现开始扫描
     */
    public abstract void startScan();

    /**
     * Clears the lists in place, so lists already handed out by the getters become empty rather
     * than stale. scannedFiles is left untouched.
     */
    public void reset() {
        totalBytes = 0;
        mediaFiles.clear();
        documentFiles.clear();
        cacheFiles.clear();
        archiveFiles.clear();
        residualFiles.clear();
    }

    public LinkedList<File> getScannedFiles() {
        return scannedFiles;
    }

    /**
     * 取消子类扫描中的 异步任务
     */
    public void cancelTasks() {
        // Delegates to the static TaskRunner.cancelAll, a call not tied to this instance.
        TaskRunner.cancelAll();
    }

    public LinkedList<File> getArchiveFiles() {
        return archiveFiles;
    }

    public LinkedList<File> getCacheFiles() {
        return cacheFiles;
    }

    public List<File> getMediaFiles() {
        return mediaFiles;
    }

    public LinkedList<File> getDocumentFiles() {
        return documentFiles;
    }

    public LinkedList<File> getResidualFiles() {
        return residualFiles;
    }
}
