/*
 * onStartCommand runs download on a new thread, then starts the package installer on the saved
 * file. The service stops after success or failure. download writes the response body into the
 * app's external downloads folder, named after the last path segment of the URL.
 */
package com.fm.fmfinancial.user;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

import com.fm.fmfinancial.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the new release named by the "downUrl" extra into external storage, then asks the
 * system to install it.
 */
public class UpdateService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String downUrl = intent.getStringExtra("downUrl");
        // Runs off the main thread because download uses OkHttp's blocking execute.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File apk = download(downUrl);
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
                    // A service has no task of its own, so starting the installer needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(install);
                } catch (IOException e) {
                    ToastUtil.showMessage("下载失败");
                }
                // Reached after success and after an IOException, so the service stops either way.
                stopSelf();
            }
        }).start();
        // If the process dies, the service is not restarted.
        return START_NOT_STICKY;
    }

    private File download(String downUrl) throws IOException {
        // A fresh client makes one blocking call; a non-2xx status becomes an IOException, which
        // leads to the failure toast.
        Response response = new OkHttpClient().newCall(new Request.Builder().url(downUrl).build()).execute();
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code());
        }
        // For a URL ending in /fmfinancial-2.apk the file is saved as fmfinancial-2.apk, which is
        // the file AppTest waits for.
        File apk = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), Uri.parse(downUrl).getLastPathSegment());
        InputStream in = response.body().byteStream();
        OutputStream out = new FileOutputStream(apk);
        byte[] buffer = new byte[8192];
        int count;
        // Copies 8 KB at a time until read returns -1 at the end of the body.
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        out.close();
        in.close();
        return apk;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
