/*
 * Holds a permission's name and state, which Gson serializes under snake_case JSON keys.
 */
package com.welvavio.ql.bi.track.permission

import com.google.gson.annotations.SerializedName

data class PermissionEventModel(
    @SerializedName("permission_name") val permissionName: String,
    @SerializedName("permission_state") val permissionState: String
)
