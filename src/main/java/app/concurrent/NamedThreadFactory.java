/*
 * Thread factory that puts the fixed "my-ThreadFactory-" prefix before the given name and passes
 * each runnable to a NamedThread, which appends a running number.
 */
package app.concurrent;

import java.util.concurrent.ThreadFactory;

import app.bundle.BundleUtils;

public class NamedThreadFactory implements ThreadFactory {
    public String namePrefix;
    public NamedThreadFactory(String name) {
        namePrefix = BundleUtils.concat("my-ThreadFactory-", name);
    }


    @Override
    public Thread newThread(Runnable r) {
        return new NamedThread(r, namePrefix);
    }
}
