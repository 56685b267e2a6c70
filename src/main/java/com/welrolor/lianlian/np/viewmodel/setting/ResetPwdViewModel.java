/*
 * Checks a new password and sends a reset request, either for a password change or for a forgotten
 * password. The checks run in a fixed order: empty, length, match, then character mix. The first
 * rule that fails shows a message and stops, before any request map is built. The map's keys
 * depend on the reset type. A success response shows a message and goes to the login screen.
 */
package com.welrolor.lianlian.np.viewmodel.setting;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.constant.ModifyPwdType;
import com.welrolor.lianlian.np.model.LoginService;
import com.welrolor.lianlian.np.view.activity.login.LoginActivity;
import com.welrolor.utils.EncodeUtils;
import com.welrolor.utils.StringUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class ResetPwdViewModel extends BaseViewModel {

    private static final String TAG = "ResetPwdViewModel";

    /**
     * 重置密码
     *
     * @param oldPwd   旧密码，修改密码时必传
     * @param pwd      新密码
     * @param rePwd    确认密码
     * @param token    token，修改密码时必传
     * @param phone    手机号，忘记密码时使用
     * @param msgCode  验证码，忘记密码时使用
     * @param cid      cid，忘记密码时使用
     * @param modifyPwdType 修改、忘记
     */
    public void resetPwd(String oldPwd, String pwd, String rePwd, String token,
                         String phone, String msgCode, String cid, ModifyPwdType modifyPwdType) {

        if (StringUtils.isEmpty(pwd) || StringUtils.isEmpty(rePwd)) {
            showMessage("新密码不能为空");
            return;
        }

        // The bounds are inclusive for both fields, so 8 and 20 characters pass and 7 or 21 fail.
        // This runs before the equality check, so a 7 and 9 character pair gets the length
        // message, not the mismatch one.
        if (pwd.length() < 8 || pwd.length() > 20 || rePwd.length() < 8 || rePwd.length() > 20) {
            showMessage("密码长度在8～20位");
            return;
        }

        if (!StringUtils.equals(pwd, rePwd)) {
            showMessage("两次输入不一致");
            return;
        }

        // The password needs at least one digit and at least one letter of either case: "abc12345"
        // passes, while "12345678" and "abcdefgh" fail.
        if (!StringUtils.hasNumber(pwd) || (!StringUtils.hasLowercase(pwd) && !StringUtils.hasUppercase(pwd))) {
            showMessage("密码须包含数字和字母");
            return;
        }

        Map<String, Object> map = new HashMap<>();

        // Change mode needs both the old password and the token, and it uses the key newPassword.
        // Forget mode uses newPass along with phone, code and cid. Any other type value leaves the
        // map empty, but the request is still sent.
        if (modifyPwdType == ModifyPwdType.TYPE_MODIFY) {
            if (StringUtils.isEmpty(oldPwd) || StringUtils.isEmpty(token)) {
                showMessage("重置密码出错");
                return;
            }
            // Both passwords are sent Base64-encoded, from the string's bytes in the platform
            // default charset.
            map.put("oldPassword", EncodeUtils.base64Encode2String(oldPwd.getBytes()));
            map.put("newPassword", EncodeUtils.base64Encode2String(pwd.getBytes()));
            map.put("token", token);
        } else if (modifyPwdType == ModifyPwdType.TYPE_FORGET) {
            map.put("mobile", phone);
            map.put("mobileCode", msgCode);
            map.put("newPass", EncodeUtils.base64Encode2String(pwd.getBytes()));
            if (StringUtils.isNotEmpty(token)) {
                map.put("token", token);
            }
            map.put("cid", StringUtils.null2Empty(cid));
        }
        LoginService.Companion.resetUserPassword(map, modifyPwdType, new HttpObserver<HttpResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                ResetPwdViewModel.this.showLoading();
            }

            @Override
            public void onNext(HttpResponse httpResponse) {
                ResetPwdViewModel.this.dismiss();
                // Only a status of "1" counts as success; any other status shows the failure
                // message and stays on this screen.
                if (StringUtils.equals("1", httpResponse.getHttpStatus())) {
                    ResetPwdViewModel.this.showMessage("密码重置成功");
                    ResetPwdViewModel.this.navigate(LoginActivity.class);
                } else {
                    ResetPwdViewModel.this.showMessage("密码重置失败");
                }
            }
        });
    }
}
