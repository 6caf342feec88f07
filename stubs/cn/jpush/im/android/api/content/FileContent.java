// Stand-in for the JMessage client API (cn.jpush.im.android.api): the local IM client in stubs/cn/jpush.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import java.io.File;

public class FileContent extends MediaContent {
    private final String fileName;

    public FileContent(File file) {
        this(file, file.getName());
    }

    public FileContent(File file, String fileName) {
        super(ContentType.file, file);
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
