/*
 * Subclass of CommonException that the HTTP helpers throw on failure. Each constructor passes its
 * arguments unchanged to the matching parent constructor.
 */
package com.synetec.lwfs.common;

public class ServiceException extends CommonException {
	public ServiceException() {
		super();
	}

	public ServiceException(int errorCode) {
		super(errorCode);
	}

	public ServiceException(int errorCode, String msg) {
		super(errorCode, msg);
	}

	public ServiceException(int errorCode, String msg, Throwable cause) {
		super(errorCode, msg, cause);
	}

	public ServiceException(int errorCode, String msg, Exception e) {
		super(errorCode, msg, e);
	}
}
