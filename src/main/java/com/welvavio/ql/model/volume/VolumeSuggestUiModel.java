/*
 * Describes one suggested volume setting as an icon resource id, a title, a suggested volume level
 * and one of four type codes, all mutable after construction. The type codes are plain int
 * constants, and the source-only annotation marks where those codes belong without any runtime
 * check.
 */
package com.welvavio.ql.model.volume;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.text.StringDecoder;

public class VolumeSuggestUiModel implements VolumeUiModel {
    /**
     * Type codes run from 0 to 3, and nothing in this class checks that volumeType stays in that
     * range.
     */
    public static final int VOLUME_REST = 3;
    public static final int VOLUME_SONG = 0;
    public static final int VOLUME_VIDEO = 1;
    public static final int VOLUME_WORK = 2;
    private int iconRes;
    private String suggestTitle;
    private int suggestVolume;
    private int volumeType;

    /**
     * SOURCE retention drops the annotation at compile time, so reflection cannot see it at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
    public @interface VolumeSuggestType {
    }

    /**
     * Stores the four values unchanged; no argument is validated, so a null title or any int is
     * accepted.
     */
    public VolumeSuggestUiModel(int iconRes, String suggestTitle, int suggestVolume, int volumeType) {
        this.iconRes = iconRes;
        this.suggestTitle = suggestTitle;
        this.suggestVolume = suggestVolume;
        this.volumeType = volumeType;
    }

    public int getIconRes() {
        return this.iconRes;
    }

    public String getSuggestTitle() {
        return this.suggestTitle;
    }

    public int getSuggestVolume() {
        return this.suggestVolume;
    }

    public int getVolumeType() {
        return this.volumeType;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setSuggestTitle(String suggestTitle) {
        this.suggestTitle = suggestTitle;
    }

    public void setSuggestVolume(int suggestVolume) {
        this.suggestVolume = suggestVolume;
    }

    public void setVolumeType(int volumeType) {
        this.volumeType = volumeType;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.iconRes + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.suggestTitle + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.suggestVolume + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.volumeType + '}';
    }
}
