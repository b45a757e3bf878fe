package com.zenvetia.calligraphy.net.retrofit.bean;

/**
 * The envelope every backend answer and every local failure is handed back in. A reply counts as
 * a success when its code is 200 or 20000 (the services answer with either); an error subclass is
 * never a success and carries its message in getError().
 */
public abstract class RespBase<T> {

    // Transient: Gson fills the subclasses' own fields of the same names, which the accessors read.
    private final transient Integer code;
    private final transient String msg;
    private final transient T data;
    private String msgDetail;

    public RespBase(Integer code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public T getValue() {
        return data;
    }

    /** The result code that isSuccess reads; a subclass whose code can change answers its own. */
    protected Integer resultCode() {
        return code;
    }

    /** The message that getError reads. */
    protected String resultMsg() {
        return msg;
    }

    /** The message under the older services' name (rsdesp), as the community screens read it. */
    public String getRsdesp() {
        return resultMsg();
    }

    public boolean isSuccess() {
        Integer code = resultCode();
        return code != null && (code == 200 || code == 20000);
    }

    public boolean isSuccessDataNotNull() {
        return isSuccess() && getValue() != null;
    }

    /** A success whose value is there and, when it is a collection, holds something. */
    public boolean isSuccessDataNotEmpty() {
        T value = getValue();
        return isSuccessDataNotNull() && !(value instanceof java.util.Collection && ((java.util.Collection<?>) value).isEmpty());
    }

    /**
     * "result is ok" for a success, else the message the server or the failure gave ("null" when
     * there was none).
     */
    public String getError() {
        return isSuccess() ? "result is ok" : String.valueOf(resultMsg());
    }

    public String getMsgDetail() {
        return msgDetail;
    }

    public void setMsgDetail(String msgDetail) {
        this.msgDetail = msgDetail;
    }
}
