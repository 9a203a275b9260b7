/*
 * Empty marker type shared by the volume button and volume suggestion models.
 */
package com.welvavio.ql.model.volume;

public interface VolumeUiModel {
}
