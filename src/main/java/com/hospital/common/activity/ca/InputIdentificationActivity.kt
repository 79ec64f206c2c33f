/*
 * Shows one of three input forms chosen by the "type" intent extra and sends what the user enters
 * to one of the Api calls. Type 1 collects an identity card number, plus a phone number unless a
 * valid one was passed in, and hands validation and Api.registerCA to NextListener2. Type 2
 * collects a code that NextListener3 passes to Api.activateCA. Type 3 checks the identity card
 * inline, calls Api.registerYWXCA, then posts Msg(24) on the default RxBus. In every branch the
 * screen closes only from the lambda given to the Api call.
 */
package com.hospital.common.activity.ca

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.rxbus.RxBus
import com.gyf.barlibrary.ImmersionBar
import com.hospital.common.R
import com.hospital.common.common.BaseActivity
import com.hospital.common.common.Msg
import com.hospital.common.http.Api
import com.hospital.common.util.ToastUtil
import com.hospital.common.util.ValidatorUtils

class InputIdentificationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_input_identification)

        // The bar set up here is released in onDestroy, which must keep calling destroy before
        // super.onDestroy.
        ImmersionBar.with(this).navigationBarColor(R.color.colorTheme).keyboardEnable(true).init()

        findViewById<TextView>(R.id.toolbarBack).setOnClickListener { finish() }

        // A missing extra gives 0, which matches no branch, so the next button then has no
        // listener.
        val type = intent.getIntExtra("type", 0)
        when (type) {
            1 -> {
                findViewById<TextView>(R.id.toolbarTitle).text = "注册CA证书"
                findViewById<TextView>(R.id.tip).text = "请输入身份信息"
                findViewById<TextView>(R.id.codeTip).text = "身份证"
                val phone = intent.getStringExtra("phone") ?: ""
                // If the passed phone is valid, the phone field is hidden and NextListener2 reuses
                // that number; otherwise the user must type one.
                if (ValidatorUtils.checkMobile(phone)) {
                    findViewById<LinearLayout>(R.id.phoneLayout).visibility = View.GONE
                } else {
                    findViewById<LinearLayout>(R.id.phoneLayout).visibility = View.VISIBLE
                }
                findViewById<Button>(R.id.next).setOnClickListener(NextListener2(this, phone))
            }
            2 -> {
                findViewById<TextView>(R.id.toolbarTitle).text = "激活码"
                findViewById<TextView>(R.id.tip).text = "请输入注册激活码"
                findViewById<TextView>(R.id.codeTip).text = "激活码"
                findViewById<LinearLayout>(R.id.phoneLayout).visibility = View.GONE
                findViewById<Button>(R.id.next).setOnClickListener(NextListener3(this))
            }
            3 -> {
                findViewById<TextView>(R.id.toolbarTitle).text = "注册CA证书"
                findViewById<TextView>(R.id.tip).text = "请输入身份信息"
                findViewById<TextView>(R.id.codeTip).text = "身份证"
                findViewById<Button>(R.id.next).text = "注册"

                findViewById<Button>(R.id.next).setOnClickListener {
                    val identification =
                        findViewById<EditText>(R.id.code).text.toString().trim()
                    // An invalid number shows a toast and returns before any request is made.
                    if (!ValidatorUtils.checkIdCard(identification)) {
                        ToastUtil.showToast(this, "身份证号码格式不正确")
                        return@setOnClickListener
                    }

                    Api.registerYWXCA(
                        findViewById<EditText>(R.id.code).text.toString().trim()
                    ) {
                        // Subscribers to the default RxBus get Msg(24) before this screen
                        // finishes.
                        RxBus.getDefault().post(Msg(24))
                        finish()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        ImmersionBar.with(this).destroy()
        super.onDestroy()
    }
}

/**
 * Reads the views through the activity at click time, so it always sees the current text.
 */
class NextListener2(private val activity: BaseActivity, private val phone: String) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val idCard = activity.findViewById<EditText>(R.id.code).text.toString().trim()
        // For example, an empty passed phone fails checkMobile, so the number comes from the phone
        // EditText instead.
        val mobile = if (ValidatorUtils.checkMobile(phone)) phone
        else activity.findViewById<EditText>(R.id.phone).text.toString().trim()
        // Both values must pass, and a single toast covers either failure without sending a
        // request.
        if (ValidatorUtils.checkIdCard(idCard) && ValidatorUtils.checkMobile(mobile)) {
            Api.registerCA(idCard, mobile) { activity.finish() }
        } else {
            ToastUtil.showToast(activity, "身份证号码或手机号码格式不正确")
        }
    }
}

class NextListener3(private val activity: BaseActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // The code is trimmed but not checked before it is sent.
        Api.activateCA(activity.findViewById<EditText>(R.id.code).text.toString().trim()) {
            activity.finish()
        }
    }
}
