/*
 * Unchecked exception for an illegal configuration argument, carrying only a message.
 */
package com.zalneria.qssdk.exception;

public class CofigIllegalArgumentException extends RuntimeException {
    public CofigIllegalArgumentException(String message) {
        super(message);
    }
}
