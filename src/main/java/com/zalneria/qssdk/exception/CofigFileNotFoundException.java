/*
 * Unchecked exception for a configuration file that cannot be found.
 */
package com.zalneria.qssdk.exception;

public class CofigFileNotFoundException extends RuntimeException {
    public CofigFileNotFoundException(String message) {
        super(message);
    }
}
