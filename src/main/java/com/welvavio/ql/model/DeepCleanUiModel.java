/*
 * Mutable record of an image path, a type string and a boxed size, with getters, setters and a
 * toString built from decoded labels.
 */
package com.welvavio.ql.model;

import app.text.StringDecoder;

public class DeepCleanUiModel {
    private String imagePath;
    /**
     * Boxed Long, so it may be null; a caller that unboxes it must check for null first.
     */
    private Long size;
    private String type;

    public DeepCleanUiModel(String imagePath, String type, Long size) {
        this.imagePath = imagePath;
        this.type = type;
        this.size = size;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public Long getSize() {
        return this.size;
    }

    public String getType() {
        return this.type;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // append(Object) writes a null path, type or size as the text null, so toString does not
        // throw on missing values.
        return new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.imagePath).append("'").append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.type).append("'").append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.size).append("'}").toString();
    }
}
