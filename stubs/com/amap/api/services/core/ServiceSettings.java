/**
 * Stand-in for ServiceSettings of AMap's search SDK (the served versions predate the API the map screens
 * use): the privacy-consent calls the screens make before locating. The stand-in searches send nothing
 * off the device, so there is no consent for them to record.
 */
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {

    /**
     * Records nothing here, unlike AMap's SDK, which keeps the consent and refuses searches until
     * it is given.
     */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
