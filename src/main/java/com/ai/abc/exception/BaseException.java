/*
 * Unchecked exception carrying only a message, so callers need not declare or catch it.
 */
package com.ai.abc.exception;

public class BaseException extends RuntimeException {
    
    public BaseException(String message) {
        super(message);
    }
}
