/*
 * Wraps one mutable button-status string as a VolumeUiModel, with a toString that prints the
 * status followed by a quote and a closing brace.
 */
package com.welvavio.ql.model.volume;

import app.text.StringDecoder;

public class VolumeMaxButtonUiModel implements VolumeUiModel {
    private String buttonStatus;

    public String getButtonStatus() {
        return this.buttonStatus;
    }

    public void setButtonStatus(String buttonStatus) {
        this.buttonStatus = buttonStatus;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.buttonStatus + '\'' + '}';
    }
}
