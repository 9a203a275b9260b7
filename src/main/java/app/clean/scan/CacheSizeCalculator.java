package app.clean.scan;

import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

import java.io.File;
import java.text.MessageFormat;
import java.util.LinkedList;

import app.text.StringDecoder;
import app.files.FileUtils;
import app.cleaner.junk.SizeFormatter;

import q.a.h;
import q.a.i;
import q.a.j_2;

public class CacheSizeCalculator extends CleanerBase {
    public LinkedList<File> mediaFiles;
    public LinkedList<File> documentFiles;
    public LinkedList<File> archiveFiles;
    public LinkedList<File> residualFiles;

    public CacheSizeCalculator() {

    }

    private SpannableStringBuilder formatSize(Long len) {
        totalBytes += len;
        String formattedSize = SizeFormatter.formatSize(getTotalBytes())
                .replace(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        " "
                );
        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        int numberStart = span.length();
        span.append(formattedSize);
        span.setSpan(
                new AbsoluteSizeSpan(72),
                numberStart,
                span.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
        span.append(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        return span;
    }

    private void onUpdate(q.a.u.b d) {
        resetAll();
    }

    public h<SpannableStringBuilder> loadSizes() {
        return h.i(new j_2<Long>() {
                    @Override
                    public void a(
                            i<Long> e
                    ) {
                        String mediaPath = MessageFormat.format(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                Environment.getExternalStorageDirectory()
                        );
                        String docPath = MessageFormat.format(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                Environment.getExternalStorageDirectory()
                        );
                        String archivePath = MessageFormat.format(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                Environment.getExternalStorageDirectory()
                        );
                        String residualPath = MessageFormat.format(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                Environment.getExternalStorageDirectory()
                        );
                        mediaFiles = FileUtils.findFiles(mediaPath, processed -> emitMedia(e, processed));
                        documentFiles = FileUtils.findFiles(docPath, processed -> emitDocument(e, processed));
                        archiveFiles = FileUtils.findFiles(archivePath, processed -> emitArchive(e, processed));
                        residualFiles = FileUtils.findFiles(residualPath, processed -> emitResidual(e, processed));
                        e.onComplete();
                    }

                    private void emitMedia(i<Long> e, Long len) {
                        emit(e, len);
                    }

                    private void emitResidual(i<Long> e, Long len) {
                        emit(e, len);
                    }

                    private void emitArchive(i<Long> e, Long len) {
                        emit(e, len);
                    }

                    private void emitDocument(i<Long> e, Long len) {
                        emit(e, len);
                    }

                    public final void emit(i<Long> e, Long len) {
                        if (!e.isDisposed()) {
                            e.onNext(len);
                        }
                    }
                })
                .w(len -> {
                    return formatSize(len);
                })
                .n(d -> {
                    onUpdate(d);
                })
                .H(q.a.a0.a.c());
    }

    public LinkedList<File> getDocumentFiles() {
        return documentFiles;
    }

    public LinkedList<File> getArchiveFiles() {
        return archiveFiles;
    }

    public LinkedList<File> getResidualFiles() {
        return residualFiles;
    }

    public LinkedList<File> getMediaFiles() {
        return mediaFiles;
    }

    public void reset() {
        resetAll();
    }

    public final void releaseLists() {
        if (mediaFiles != null) {
            mediaFiles.clear();
            mediaFiles = null;
        }
        if (documentFiles != null) {
            documentFiles.clear();
            documentFiles = null;
        }
        if (archiveFiles != null) {
            archiveFiles.clear();
            archiveFiles = null;
        }
        if (residualFiles != null) {
            residualFiles.clear();
            residualFiles = null;
        }
    }


    /**
     * 重置所有计数和列表等
     */
    public final void resetAll() {
        totalBytes = 0;
        /** 释放引用  **/
        releaseLists();
    }

    //静态内部类 保存单例
    public static final class SingletonHolder {
        public static final CacheSizeCalculator instance = new CacheSizeCalculator();

        public static CacheSizeCalculator get() {
            return instance;
        }
    }

    public static CacheSizeCalculator getInstance() {
        return CacheSizeCalculator.SingletonHolder.get();
    }

}
