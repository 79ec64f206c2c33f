/*
 * Whole-string regex checks for an 11-digit mobile and an 18-character ID.
 */
package com.hospital.common.util

object ValidatorUtils {

    fun checkMobile(mobile: String) = mobile.matches(Regex("1[3-9]\\d{9}"))

    fun checkIdCard(idCard: String) = idCard.matches(Regex("\\d{17}[\\dX]"))
}
