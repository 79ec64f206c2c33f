// Stand-in for RxBus (no registry serves it): nothing subscribes, so post logs the event.
package com.blankj.rxbus

import android.util.Log

object RxBus {

    fun getDefault() = this

    /**
     * Only logs the event, whereas RxBus delivers it to subscribers.
     */
    fun post(event: Any) = Log.i("RxBus", "post $event")
}
