package com.welrolor.context.registers;

/**
 * 模块 App
 */

public interface ModuleRegister {

    /**
     * 数据库模块 APP
     */
    String DATA_BASE = "com.welrolor.database.DataBaseApplication";
    /**
     * sim 模块 APP
     */
    String SIM_MODULE = "com.welrolor.sim.SimModuleApp";
    /**
     * sip 模块 APP
     */
    String SIP_MODULE = "com.welrolor.sip.SipModuleApp";
    /**
     * phone 模块 APP
     */
    String PHONE_MODULE = "com.welrolor.phone.PhoneApp";


    /**
     * Fully qualified application class names of each module, in the order the constants are
     * declared above.
     */
    String[] modules = {

            DATA_BASE,

            SIM_MODULE,

            SIP_MODULE,

            PHONE_MODULE,

    };


}
