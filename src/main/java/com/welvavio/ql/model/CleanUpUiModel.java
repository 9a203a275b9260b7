/*
 * Carries one file's name, path, size, modification time and selection state for a clean-up list,
 * and picks an icon resource from the path once, at construction. The setters return this so they
 * can be chained, but setFilePath does not recompute defaultDrawable. The icon therefore keeps
 * matching the constructor's path unless setDefaultDrawable is called.
 */
package com.welvavio.ql.model;

import app.text.StringDecoder;
import app.files.FileTypes;

import com.welvavio.ql.R;

public class CleanUpUiModel {
    private String fileName;
    private boolean isSelected;
    private int defaultDrawable;
    private String filePath;
    private long fileSize;
    private long lastModified;

    public CleanUpUiModel(String fileName, String filePath, long fileSize, long lastModified, boolean isSelected) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.lastModified = lastModified;
        this.isSelected = isSelected;
        // Runs after every field is assigned and reads only the path argument.
        setupDefaultDrawable(filePath);
    }

    // Picks the placeholder icon from the file's type.
    private void setupDefaultDrawable(String filePath) {
        String ext = FileTypes.getExtension(filePath);
        // The default is set first, so a path that matches none of the tests below keeps it; for
        // instance, a path no FileTypes helper accepts ends with file_type_default.
        this.defaultDrawable = R.drawable.file_type_default;
        // The archive test runs first and returns at once, so an archive never reaches the
        // extension, video or document tests.
        if (FileTypes.isArchive(filePath)) {
            this.defaultDrawable = R.drawable.file_type_archive;
            return;
        }
        // A match with the decoded extension picks file_type_other and skips the video and
        // document tests.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(ext)) {
            this.defaultDrawable = R.drawable.file_type_other;
        } else if (FileTypes.isVideo(filePath)) {
            this.defaultDrawable = R.drawable.file_type_video;
        } else if (FileTypes.isDocument(filePath)) {
            this.defaultDrawable = R.drawable.file_type_document;
        }
    }

    public int getDefaultDrawable() {
        return this.defaultDrawable;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public long getFileSize() {
        return this.fileSize;
    }

    public long getLastModified() {
        return this.lastModified;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    /**
     * Overrides the icon chosen in the constructor; no other setter recomputes it.
     */
    public void setDefaultDrawable(int defaultDrawable) {
        this.defaultDrawable = defaultDrawable;
    }

    public CleanUpUiModel setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public CleanUpUiModel setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public CleanUpUiModel setFileSize(long fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    public CleanUpUiModel setLastModified(long lastModified) {
        this.lastModified = lastModified;
        return this;
    }

    public CleanUpUiModel setSelected(boolean selected) {
        this.isSelected = selected;
        return this;
    }

    @Override
    public String toString() {
        // Interleaves decoded labels with the field values; StringBuilder writes a null name or
        // path as the text null rather than throwing.
        return new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.fileName).append("'").append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.filePath).append("'").append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.fileSize).append("'").append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.lastModified).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.isSelected).append('}').toString();
    }
}
