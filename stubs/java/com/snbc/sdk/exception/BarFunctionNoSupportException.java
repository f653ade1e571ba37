// Stand-in for the SNBC printer SDK's BarFunctionNoSupportException: thrown when the printer lacks a function.
package com.snbc.sdk.exception;

public class BarFunctionNoSupportException extends Exception {
    public BarFunctionNoSupportException(String message) {
        super(message);
    }
}
