/*
 * Forwards ad tracking event parameters unchanged to the SDK's ad module, using the track function
 * type.
 */
package com.zalneria.qssdk.utils;

import com.zalneria.qssdk.constants.QSFunType;
import com.zalneria.qssdk.openapi.QsSdk;

import java.util.Map;

public class QsAdEventUtils{
    public static void adEvent(Map<String, Object> params)
    {
        QsSdk.call(QSFunType.FUN_AD_TYPE, QSFunType.Advert.FUNC_TRACK, params);
    }
}
