/* Stand-in for OkGo 2.x's FileCallback (see com.lzy.okgo.OkGo): saves the reply body as destFileDir/destFileName, reporting progress. */
package com.lzy.okgo.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;
    private final android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());

    /**
     * Both names must be given here, as nothing fills in a missing one; OkGo's FileCallback can
     * also pick the file name from the reply and has a default folder.
     */
    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertSuccess(Response response) throws Exception {
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, destFileName);
        final long total = response.body().contentLength();
        long current = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                final long done = current;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // networkSpeed is always 0 in this stub, unlike OkGo, which passes a
                        // measured speed.
                        downloadProgress(done, total, total > 0 ? done * 1f / total : 0, 0);
                    }
                });
            }
        }
        return file;
    }
}
