/*
 * ServerUrl subclass whose setter ignores its argument and whose getter returns null.
 */
package com.welrolor.lianlian.np.constant;

class ReleaseUrl extends ServerUrl {

    @Override
    public void setBaseUrl(String baseUrl) {

    }

    @Override
    public String getBaseUrl() {
        return null;
    }
}
