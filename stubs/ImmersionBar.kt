// Plain stand-in for ImmersionBar, which no registry serves.
package com.gyf.barlibrary

import android.app.Activity

object ImmersionBar {

    fun with(activity: Activity) = this
    fun navigationBarColor(colorRes: Int) = this
    fun keyboardEnable(enable: Boolean) = this
    /**
     * Applies no bar settings here, whereas ImmersionBar's init styles the system bars.
     */
    fun init() {}
    fun destroy() {}
}
