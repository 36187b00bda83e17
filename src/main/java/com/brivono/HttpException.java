package com.brivono;

/** A failed location-server request: the reason, and when the server answered, its status and ids. */
public class HttpException extends Exception {
    private int errorCode;
    private String gsid;
    private String requestId;

    public HttpException(String message) {
        super(message);
    }

    public HttpException(String message, String gsid, String requestId) {
        super(message);
        this.gsid = gsid;
        this.requestId = requestId;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
