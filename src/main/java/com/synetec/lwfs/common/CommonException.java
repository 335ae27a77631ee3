/*
 * Checked exception that carries an integer error code alongside the usual message and cause. The
 * code stays 0 when the chosen constructor does not set it.
 */
package com.synetec.lwfs.common;

public class CommonException extends Exception {

	private int errorCode;
	
	public CommonException() {
		super();
	}

	public CommonException(Exception e) {
		super();
		// Only the stack trace of e is copied; its message and cause are not kept.
		this.setStackTrace(e.getStackTrace());
	}
	
	public CommonException(int errorCode) {
		super();
		this.errorCode = errorCode;
	}

	public CommonException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public CommonException(int errorCode, String message, Throwable cause) {
		super(message, cause);
		this.errorCode = errorCode;
	}
	
	public CommonException(int errorCode, String message, Exception e) {
		// The cause handed up is e's own cause rather than e itself, while the stack trace comes
		// from e.
		super(message, e.getCause());
		this.errorCode = errorCode;
		this.setStackTrace(e.getStackTrace());
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

}
