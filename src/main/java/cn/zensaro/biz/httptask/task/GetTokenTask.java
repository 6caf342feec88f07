package cn.zensaro.biz.httptask.task;

import com.google.gson.JsonParser;

/**
 * Fetches the token the user's HTTP requests (message contents, files) carry; it is asked for once
 * a login and kept until the flag is reset.
 */
public class GetTokenTask extends AbstractTask {
    public static final int COMMAND = 909;

    private static volatile String token;
    private static volatile boolean fetched;

    private int code;

    public GetTokenTask() {
        // Always waits, so getToken can read the code right after execute.
        super(true);
    }

    /** Forgets the token (on logout or login as another user). */
    public static synchronized void resetFlag() {
        fetched = false;
        token = null;
    }

    /** The token, asked for from the server the first time; null when it could not be had. */
    public static synchronized String getToken() {
        // fetched turns true only on code 0, so a failed fetch is tried again on the next call.
        // The lock makes concurrent callers share one fetch.
        if (!fetched) {
            GetTokenTask task = new GetTokenTask();
            task.execute();
            fetched = task.code == 0;
        }
        return token;
    }

    @Override
    protected int command() {
        return COMMAND;
    }

    @Override
    protected Object body() {
        return null;
    }

    @Override
    protected void onResponse(int code, String desc, Object body) {
        // Kept for getToken to read once the task ends.
        this.code = code;
        if (code == 0) {
            token = JsonParser.parseString((String) body).getAsJsonObject().get("token").getAsString();
        }
    }
}
