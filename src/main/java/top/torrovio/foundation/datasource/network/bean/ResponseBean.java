package top.torrovio.foundation.datasource.network.bean;

import java.io.Serializable;

/**
 * The envelope of every backend answer: a status code, a message for the user and the data.
 */
public class ResponseBean<T> implements Serializable {

    /**
     * The code the backend sends with a successful answer.
     */
    public static final int CODE_SUCCESS = 200;

    /**
     * Compared with CODE_SUCCESS by isSuccess; any other code, including other 2xx values, counts
     * as failure.
     */
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Only the code decides success; msg is not looked at, and data may still be null.
     */
    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }
}
