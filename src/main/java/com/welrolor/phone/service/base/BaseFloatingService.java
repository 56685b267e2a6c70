package com.welrolor.phone.service.base;

import com.welrolor.context.BaseLifeCycleService;

/**
 * Base of the services that show a window while a call is going on (customer call, clue call).
 * They are plain started services (ServiceIntentManager starts them with startService on every
 * API level), unlike the hang-up windows, which run as foreground services; the window content
 * and its clicks are handled by the subclass.
 */
public abstract class BaseFloatingService extends BaseLifeCycleService {
}
