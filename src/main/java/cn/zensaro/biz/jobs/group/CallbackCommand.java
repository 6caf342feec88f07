/*
 * Base class for commands whose server reply is finished through runAndNotify. The caller passes
 * the reply's status code, description and server time. A background task copies the server time
 * into ClockHelper for a few status codes, and a ResultCallback attached to that task reports the
 * code and description back through this command, together with getTimeout(). Cancellation and
 * local failure both go through failWith, with the fixed codes 871201 and 871300.
 */
package cn.zensaro.biz.jobs.group;

import cn.zensaro.biz.ClockHelper;
import cn.zensaro.common.task.TaskExecutor;
import shared.outline.text.support.Outlines;

import java.util.concurrent.Callable;

public abstract class CallbackCommand extends BaseCommand {
    
    /**
     * Text handed to failWith on cancellation; it is assigned once by the static initializer
     * below, before any instance exists.
     */
    public static final String message;

    // Decodes the obfuscated string
    static {
        char[] chars = ""
                .toCharArray();
        int length = chars.length;
        int pos = 0;
        if (length == 1 || length > pos) {
            do {
                int counter = pos;
                while (true) {
                    char ch = chars[pos];
                    int keyIndex = counter % 5;
                    // Each character is XORed with one of five values, chosen by its index modulo
                    // 5, so the same character at two positions can give different results.
                    chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 86 : 49 : 30 : 101 : 55));
                    counter++;
                    if (length != 0) {
                        break;
                    }
                    pos = length;
                }
                pos = counter;
            } while (length > pos);
        }
        message = Outlines.fromChars(chars);
    }
    
    /**
     * @param connectionStatus the command type of current command
     * @param requestId the request id of current command
     * @param callbackId the callback id of current command
     */
    public CallbackCommand(int connectionStatus, long requestId, long callbackId) {
        super(connectionStatus, requestId, callbackId);
    }

    @Override
    public final void onCancel() {
        // Cancellation always reports code 871201 with the fixed message and no format arguments.
        failWith(871201, message, new Object[0]);
    }
    
    public final void runAndNotify(final int statusCode, final String description, final int serverTime) {
        // The ResultCallback is created on the calling thread with this command, not the anonymous
        // Callable, as its owner, so the description passed in is reported unchanged whatever the
        // task does.
        TaskExecutor.submit(new Callable<Void>() {
            @Override
            public Void call() {

                // Server time is recorded only for codes 0, 835001 and 856001. A status of 871300,
                // for example, skips the ClockHelper update but is still passed to the
                // ResultCallback.
                if (0 == statusCode
                        || 835001 == statusCode
                        || 856001 == statusCode) {
                    ClockHelper.setServerTime(serverTime);
                }

                return null;
            }
        }).onComplete(new ResultCallback(this, statusCode, description), getTimeout());
    }
    
    @Override
    public final void onFail(String description) {
        // A local failure keeps the caller's description but always uses code 871300.
        failWith(871300, description, new Object[0]);
    }
    
}
