/*
 * Defines two enum constants, USERNAME and PHONE, naming login types.
 */
package com.welrolor.lianlian.np.view.activity.login

enum class LoginType {
    USERNAME,
    PHONE
}
