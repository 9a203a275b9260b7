/*
 * Walks four folders under external storage, fills one file list per folder, and streams a
 * growing, styled byte total while it walks. loadSizes builds a cold Observable. On subscription
 * it zeroes totalBytes and releases the lists. It then formats four decoded path templates with
 * the storage root and walks them one after another on an RxJava IO thread, pushing every length
 * that FileUtils.findFiles reports. map adds each length to totalBytes and turns the new total
 * into a SpannableStringBuilder. collectFiles reruns the same pipeline and blocks the caller when
 * any list is null. getInstance hands out one shared instance, so totalBytes and the lists are
 * shared by all callers.
 */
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

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class CacheSizeCalculator extends CleanerBase {
    /**
     * Each of the four lists stays null until its walk in loadSizes returns and assigns it, and it
     * is null again after releaseLists. The getters below can therefore return null.
     */
    public LinkedList<File> mediaFiles;
    public LinkedList<File> documentFiles;
    public LinkedList<File> archiveFiles;
    public LinkedList<File> residualFiles;

    public CacheSizeCalculator() {

    }

    /**
     * Formats the running total, not the single length: for lengths 100 then 250 the two emissions
     * show 100 and then 350 bytes. Occurrences of a decoded string in the formatted size are
     * replaced by a space before styling.
     */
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
        // AbsoluteSizeSpan(72) sizes only the number, in pixels. SPAN_INCLUSIVE_EXCLUSIVE keeps
        // the span from growing over the suffix appended after it, so that suffix keeps the
        // default size.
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

    /**
     * Runs through doOnSubscribe before the walk starts, so each subscription counts from zero and
     * refills the lists instead of adding to an earlier run.
     */
    private void onUpdate(io.reactivex.disposables.Disposable d) {
        resetAll();
    }

    public Observable<SpannableStringBuilder> loadSizes() {
        return Observable.create(new ObservableOnSubscribe<Long>() {
                    @Override
                    public void subscribe(
                            ObservableEmitter<Long> e
                    ) {
                        // Each path comes from a decoded template whose {0} argument is the
                        // external storage root.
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
                        // The walks run strictly in this order. A list is assigned only when its
                        // own walk returns, so while a later folder is being walked the earlier
                        // lists are already filled and the later ones are still null.
                        mediaFiles = FileUtils.findFiles(mediaPath, processed -> emitMedia(e, processed));
                        documentFiles = FileUtils.findFiles(docPath, processed -> emitDocument(e, processed));
                        archiveFiles = FileUtils.findFiles(archivePath, processed -> emitArchive(e, processed));
                        residualFiles = FileUtils.findFiles(residualPath, processed -> emitResidual(e, processed));
                        // Completes only after all four walks return; blockingSubscribe in
                        // collectFiles returns at this point.
                        e.onComplete();
                    }

                    // All four per-folder emitters forward to emit unchanged. Lengths carry no
                    // folder tag, so downstream sees one mixed stream.
                    private void emitMedia(ObservableEmitter<Long> e, Long len) {
                        emit(e, len);
                    }

                    private void emitResidual(ObservableEmitter<Long> e, Long len) {
                        emit(e, len);
                    }

                    private void emitArchive(ObservableEmitter<Long> e, Long len) {
                        emit(e, len);
                    }

                    private void emitDocument(ObservableEmitter<Long> e, Long len) {
                        emit(e, len);
                    }

                    public final void emit(ObservableEmitter<Long> e, Long len) {
                        // After the subscriber disposes, lengths are dropped here, but the
                        // remaining walks still run and still assign their lists.
                        if (!e.isDisposed()) {
                            e.onNext(len);
                        }
                    }
                })
                .map(len -> {
                    // Runs on the IO thread, as do the walk and the reset, because subscribeOn is
                    // applied last in the chain.
                    return formatSize(len);
                })
                .doOnSubscribe(d -> {
                    onUpdate(d);
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Makes sure the four lists hold the files of their folders: when a list was never filled or has been
     * released, the folders are walked again on this thread.
     */
    public void collectFiles() {
        // A null in any one list triggers a full rerun, which resets totalBytes and reassigns all
        // four lists.
        if (mediaFiles == null || documentFiles == null || archiveFiles == null || residualFiles == null) {
            loadSizes().blockingSubscribe();
        }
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

    /**
     * Each list is cleared before its field is nulled, so a list a caller got from a getter ends
     * up empty. The nulls also make collectFiles walk the folders again.
     */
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
        // totalBytes is zeroed before the lists are released; the total is not tied to the lists.
        totalBytes = 0;
        /** 释放引用  **/
        releaseLists();
    }

    //静态内部类 保存单例
    public static final class SingletonHolder {
        /**
         * The holder class is initialised on its first use, so the single instance is built on the
         * first getInstance call.
         */
        public static final CacheSizeCalculator instance = new CacheSizeCalculator();

        public static CacheSizeCalculator get() {
            return instance;
        }
    }

    public static CacheSizeCalculator getInstance() {
        return CacheSizeCalculator.SingletonHolder.get();
    }

}
