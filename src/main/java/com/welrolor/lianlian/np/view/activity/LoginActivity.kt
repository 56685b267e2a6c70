/*
 * Runs a login screen that accepts either a phone number and password or a username, company code
 * and password, with loginType selecting which set is shown, checked and sent. initView sets
 * loginType to PHONE, and switchLoginMode flips it while hiding or showing the matching fields.
 * Each text change recomputes the login button background from the fields the current mode needs.
 * submit checks the trimmed fields, then logIn builds the request map and hands it with loginType
 * to LoginService.login. The returned status then leads to a forced password-reset prompt, saving
 * the login and opening MainActivity, or a toast.
 */
package com.welrolor.lianlian.np.view.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncodeUtils
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.gyf.immersionbar.ImmersionBar
import com.welrolor.lianlian.np.MainActivity
import com.welrolor.lianlian.np.R
import com.welrolor.lianlian.np.base.MyHttpObserve
import com.welrolor.lianlian.np.bean.Login
import com.welrolor.lianlian.np.component.dialog.MyAlertDialog
import com.welrolor.lianlian.np.component.dialog.PrivacyPolicyDialog
import com.welrolor.lianlian.np.databinding.ActivityLoginBinding
import com.welrolor.lianlian.np.manager.DBManager
import com.welrolor.lianlian.np.model.LoginService
import com.welrolor.lianlian.np.utils.LocalStorageUtils
import com.welrolor.lianlian.np.utils.ToastUtils
import com.welrolor.lianlian.np.view.activity.base.BaseActivity
import org.apache.commons.lang3.StringUtils

class LoginActivity : BaseActivity() {

    private var TAG = "LoginActivity"
    enum class LoginType {
        USERNAME,
        PHONE
    }

    /**
     * Limits the privacy policy dialog to one showing per activity instance, since onResume runs
     * again every time the screen returns to the foreground.
     */
    private var isShow = false
    private lateinit var binding: ActivityLoginBinding
    /**
     * Declared lateinit and first set in initView; any read before that throws
     * UninitializedPropertyAccessException, so initView has to run before anything that calls
     * setLoginBtnStyle or submit.
     */
    private lateinit var loginType: LoginType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.lifecycleOwner = this

        initView()
        setStatusBarColor()
        binding.letUsername.setOnTextChangedListener { setLoginBtnStyle() }
        binding.letCompany.setOnTextChangedListener { setLoginBtnStyle() }
        binding.letPhone.setOnTextChangedListener { setLoginBtnStyle() }
        binding.letPwd.setOnTextChangedListener { setLoginBtnStyle() }

        // Hides the soft keyboard on a down or move touch over the scroll view, but only if an
        // input method is currently taking text.
        binding.scrollView.setOnTouchListener { view, event ->
            if (event != null && (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_DOWN)) {
                val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                if (manager.isAcceptingText) {
                    manager.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
            // Returning false leaves the event unconsumed, so the scroll view still scrolls.
            false
        }
    }

    override fun onResume() {
        super.onResume()

        if (LocalStorageUtils.getAppIsFirstInstall() && !isShow) {
            isShow = true
            PrivacyPolicyDialog.getInstance(this).show()
        }
    }

    /**
     * Only swaps the drawable and never disables the button, so submit does its own checks. For
     * example, in phone mode with a phone number entered but an empty password, the button gets
     * login_button2.
     */
    private fun setLoginBtnStyle() {
        if (loginType == LoginType.USERNAME) {
            if (StringUtils.isNotEmpty(binding.letUsername.etValue)
                && StringUtils.isNotEmpty(binding.letCompany.etValue)
                && StringUtils.isNotEmpty(binding.letPwd.etValue)) {

                binding.btnLogin.background = ResourcesCompat.getDrawable(resources, R.drawable.login_button, null)
            } else {
                binding.btnLogin.background = ResourcesCompat.getDrawable(resources, R.drawable.login_button2, null)
            }
        } else {
            if (StringUtils.isNotEmpty(binding.letPhone.etValue)
                && StringUtils.isNotEmpty(binding.letPwd.etValue)) {

                binding.btnLogin.background = ResourcesCompat.getDrawable(resources, R.drawable.login_button, null)
            } else {
                binding.btnLogin.background = ResourcesCompat.getDrawable(resources, R.drawable.login_button2, null)
            }
        }
    }

    private fun initView() {
        loginType = LoginType.PHONE
        // Produces text such as "AppName | 1.2.0" from the app's name and version name.
        val value = AppUtils.getAppName() + " | " + AppUtils.getAppVersionName()
        binding.llBottom.findViewById<TextView>(R.id.tv_version).text = value
    }

    private fun setStatusBarColor() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.themeColor)
            .statusBarDarkFont(false)               // 状态栏图标是深色，设置为true;暗色
            .fitsSystemWindows(true)
            .keyboardEnable(true)
            .init()
    }

    fun submit(view: View) {
        // Local storage is wiped before any field is checked, so it is cleared even when
        // validation then fails.
        LocalStorageUtils.clearAll()

        val company = StringUtils.trim(binding.letCompany.etValue)
        val username = StringUtils.trim(binding.letUsername.etValue)
        val password = StringUtils.trim(binding.letPwd.etValue)
        val phone = StringUtils.trim(binding.letPhone.etValue)

        // Fields are checked in this order: username then company code (username mode) or phone
        // (phone mode), then password. The first empty one shows a toast and stops. Because
        // trimming comes first, a value of only spaces counts as empty.
        if (loginType == LoginType.USERNAME) {
            if (StringUtils.isEmpty(username)) {
                ToastUtils.showMessage("用户名不能为空")
                return
            }
            if (StringUtils.isEmpty(company)) {
                ToastUtils.showMessage("公司编码不能为空")
                return
            }
        } else {
            if (StringUtils.isEmpty(phone)) {
                ToastUtils.showMessage("手机号不能为空")
                return
            }
        }

        if (StringUtils.isEmpty(password)) {
            ToastUtils.showMessage("密码不能为空")
            return
        }
        logIn(username, company, phone, password)
    }

    private fun logIn(username: String,
                      company: String,
                      phone: String,
                      password: String) {

        // The push registration id is saved to local storage only when JPush returns a non-empty
        // id. An empty id is replaced by a fixed literal for this request only.
        var registrationId = JPushInterface.getRegistrationID(this)
        if (StringUtils.isEmpty(registrationId)) {
            registrationId = "123456"
        } else {
            LocalStorageUtils.setPushRegId(registrationId)
        }
        Log.d("regid", "--------$registrationId")
        // In username mode the map carries userName and companyCode; in phone mode it carries
        // mobile. Both modes add regId, device and password.
        val map = HashMap<String, Any>()
        if (loginType == LoginType.USERNAME) {
            map["userName"] = username
            map["companyCode"] = company
        } else {
            map["mobile"] = phone
        }
        map["regId"] = registrationId
        map["device"] = "app"
        // The password is sent as Base64 of its bytes, e.g. "abc" becomes "YWJj".
        map["password"] = EncodeUtils.base64Encode2String(password.toByteArray())

        // The loading indicator is dismissed only in onNext, the sole callback overridden here.
        ToastUtils.showLoading()

        Log.d("LoginActivity", "1-----------")
        LoginService.login(map,loginType,
        object : MyHttpObserve<Login>(){
            override fun onNext(t: Login) {
                Log.d("LoginActivity", "2-----------")
                ToastUtils.dismiss()
                // A status of "1" means the login succeeded, "3" gets a fixed error toast, and any
                // other status shows the server's msg.
                when(t.status) {
                    "1" -> {
                        // When a password change is required, login info is not saved and this
                        // activity stays open. The dialog can only be closed by confirming, which
                        // opens ResetPwdActivity in modify mode with the token and the password as
                        // typed.
                        if (StringUtils.equals("1", t.needChangePassword)) {
                            MyAlertDialog.getInstance(this@LoginActivity)
                                .setConfirmListener {
                                    val intent = Intent(this@LoginActivity, ResetPwdActivity::class.java)
                                    intent.putExtra("token", t.token)
                                    intent.putExtra("oldPwd", password)
                                    intent.putExtra("type", ResetPwdActivity.Type.TYPE_MODIFY)
                                    startActivity(intent)
                                }
                                .setTitle("提示")
                                .setMsg("为了您的账号安全，请重新设置登录密码")
                                .setShowCancelBtn(false)
                                .setCancelableClickOutSide(false).show()

                        } else {
                            // Saves the login, empties every table of the database from DBManager,
                            // and finishes this screen so Back does not return to it.
                            LocalStorageUtils.setLoginInfo(t)
                            DBManager.getDB().clearAllTables()
                            startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                            finish()
                        }
                    }
                    "3" -> {
                        ToastUtils.showMessage("登陆出错，请稍后重试")
                    }
                    else -> {
                        ToastUtils.showMessage(t.msg)
                    }
                }

            }

        })
    }

    fun forgetPwd(view: View) {
        startActivity(Intent(this, ForgetPwdActivity::class.java))
    }

    /**
     * Toggles between the two modes. The fields being hidden go GONE, the fields for the new mode
     * slide in from the right over 400 ms, and the switch link's text names the other mode to
     * return to. The password field stays visible in both modes and only replays the animation.
     */
    fun switchLoginMode(view: View) {
        if (loginType == LoginType.USERNAME) {
            binding.letUsername.visibility = View.GONE
            binding.letCompany.visibility = View.GONE
            YoYo
                .with(Techniques.SlideInRight)
                .duration(400)
                .repeat(0)
                .playOn(binding.letPhone)
            YoYo
                .with(Techniques.SlideInRight)
                .duration(400)
                .repeat(0)
                .playOn(binding.letPwd)
            binding.letPhone.visibility = View.VISIBLE
            binding.tvSwitchLogin.text = com.blankj.utilcode.util.StringUtils.getString(R.string.user_name_login)
            loginType = LoginType.PHONE
        } else if (loginType == LoginType.PHONE) {
            binding.letPhone.visibility = View.GONE
            YoYo
                .with(Techniques.SlideInRight)
                .duration(400)
                .repeat(0)
                .playOn(binding.letCompany)
            YoYo
                .with(Techniques.SlideInRight)
                .duration(400)
                .repeat(0)
                .playOn(binding.letUsername)
            YoYo
                .with(Techniques.SlideInRight)
                .duration(400)
                .repeat(0)
                .playOn(binding.letPwd)
            binding.letCompany.visibility = View.VISIBLE
            binding.letUsername.visibility = View.VISIBLE
            binding.tvSwitchLogin.text = com.blankj.utilcode.util.StringUtils.getString(R.string.phone_login)
            loginType = LoginType.USERNAME
        }
    }
}
