/*
 * Holds app update fields; `class` needs backticks because class is a Kotlin keyword.
 */
package com.hospital.common.entry

data class AppInfo(
    val `class`: String,
    val apk_url: String,
    val app_type: String,
    val is_force: String,
    val upgrade_point: String,
    val version: Int,
    val version_code: String
)
