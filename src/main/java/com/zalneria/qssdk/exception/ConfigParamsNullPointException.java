/*
 * Unchecked exception for a required configuration parameter that is null.
 */
package com.zalneria.qssdk.exception;

public class ConfigParamsNullPointException extends RuntimeException{
    public ConfigParamsNullPointException(String message) {
        super(message);
    }
}
