/*
 * Empty open Activity subclass for other screens to extend.
 */
package com.hospital.common.common

import android.app.Activity

open class BaseActivity : Activity()
