/*
 * Holds one integer category for a virus-related UI item, with a setter that can be chained and a
 * text form of the value.
 */
package com.welvavio.ql.model;

import app.text.StringDecoder;

public class VirusUiModel {
    public int virusType;

    /**
     * Allowed values for virusType. The class only holds constants, and its constructor throws if
     * it is ever called.
     */
    public static class VirusType {
        public static final int NETWORK = 1;
        public static final int PRIVACY = 0;
        public static final int SECURITY = 2;

        private VirusType() {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns this so calls can be chained; the value is not checked against VirusType.
     */
    public VirusUiModel setVirusType(int virusType) {
        this.virusType = virusType;
        return this;
    }

    public int getVirusType() {
        return this.virusType;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.virusType + "}";
    }
}
