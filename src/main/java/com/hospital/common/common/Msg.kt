/*
 * Value-compared message that carries a single integer type.
 */
package com.hospital.common.common

data class Msg(val type: Int)
