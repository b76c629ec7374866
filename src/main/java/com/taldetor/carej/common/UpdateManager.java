/*
 * Runs a forced app update. A confirm dialog that can't be dismissed leads either to the cancel
 * listener or to a progress dialog, and the progress dialog starts a background thread that
 * streams the APK into a .tmp file and renames it. The thread posts integer-coded messages to a
 * Handler, which updates the bar, shows errors or launches the installer. The thread writes
 * progress, downloadedSize, totalSize and apkPath, and the handler reads them, while the dialog
 * buttons set the cancelled flag that the loop checks. showUpdateDialog must come first, because
 * it stores the context and update info that every later step uses.
 */
package com.taldetor.carej.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.taldetor.carej.R;
import com.taldetor.carej.entity.UpdateInfo;
import com.taldetor.carej.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * 版本更新管理器
 */
public class UpdateManager {
    /**
     * Single shared instance; its fields carry the state of one update run across the dialogs, the
     * handler and the download thread.
     */
    private static UpdateManager instance;  // 版本更新管理器
    private Context context;
    private UpdateInfo updateInfo;  // 更新信息
    private ProgressBar progressBar;    // 进度条
    private TextView progressText;  // 进度文本
    private Dialog confirmDialog;    // 更新确认对话框
    private Dialog progressDialog;   // 下载进度对话框
    private String totalSize;   // 下载的总大小
    private String downloadedSize;  // 已下载的大小
    /**
     * Percent from 0 to 100, written by the download loop and read by the handler on each message
     * 1.
     */
    private int progress;   // 进度
    private Thread downloadThread;  // 下载线程
    /**
     * Set true by the progress dialog's cancel paths and checked by the download loop after each
     * chunk.
     */
    private boolean cancelled;  // 是否取消下载
    /**
     * Set by the download task to the absolute path of the final .apk and read by installApk after
     * message 2.
     */
    private String apkPath = ""; // 最终文件路径
    /**
     * Called when the user declines the update, cancels the download, or the installer file is
     * missing; with no listener set, these paths only close dialogs.
     */
    private UpdateCancelListener cancelListener;    // 更新取消的事件监听器

    /**
     * 获取版本更新管理器实例
     */
    public static UpdateManager getInstance() {
        // Created on the first call; later calls return the same object.
        if (instance == null) {
            instance = new UpdateManager();
        }
        // Clears a cancel left over from an earlier run, since the same instance is reused for
        // every update.
        instance.cancelled = false;
        return instance;
    }

    /**
     * 设置取消更新接口
     */
    public void setCancelListener(UpdateCancelListener listener) {
        cancelListener = listener;
    }

    /**
     * 显示更新对话框
     */
    public void showUpdateDialog(Context context, UpdateInfo info) {
        // The context is kept for the later dialogs, toasts and install intent, so it has to be
        // one that can show dialogs.
        this.context = context;
        updateInfo = info;

        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle("软件版本更新");
        builder.setMessage(info.getContent());

        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showProgressDialog();
            }
        });

        builder.setNegativeButton("退出程序", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (cancelListener != null) {
                    cancelListener.cancel();
                }
            }
        });

        // Neither the back key nor a tap outside closes it, so the user must choose one of the two
        // buttons.
        confirmDialog = builder.create();
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * 显示进度条对话框
     */
    private void showProgressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("正在下载新版本");

        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout must contain update_progress and update_progress_text, which the handler
        // writes to on every progress message.
        View view = inflater.inflate(R.layout.update_progress, null);
        progressBar = view.findViewById(R.id.update_progress);
        progressText = view.findViewById(R.id.update_progress_text);
        builder.setView(view);

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                cancelled = true;
                if (cancelListener != null) {
                    cancelListener.cancel();
                }
            }
        });

        // Because setCancelable(false) is applied below, the back key does not cancel this dialog,
        // so this runs only if cancel() is called on it.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                cancelled = true;
                if (cancelListener != null) {
                    cancelListener.cancel();
                }
            }
        });

        progressDialog = builder.create();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The dialog and its progress views exist before the thread starts, so the first message
        // already has views to update.
        startDownload();
    }

    /**
     * 执行下载
     */
    private void startDownload() {
        downloadThread = new Thread(downloadTask);
        downloadThread.start();
    }

    /**
     * The Handler is built with the instance, so messages run on the Looper of the thread that
     * first called getInstance. The codes are 0 for storage not mounted, 1 for progress, 2 for
     * download finished, and 3 for an IOException whose text is in obj.
     */
    private Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:     // 文件不可用
                    progressDialog.dismiss();
                    Toast.makeText(context, "无法下载安装文件，请检查SD卡是否挂载", Toast.LENGTH_SHORT).show();
                    break;
                case 1:     // 更新进度
                    progressBar.setProgress(progress);
                    progressText.setText(downloadedSize + "/" + totalSize);
                    break;
                case 2:     // 下载完成
                    progressDialog.dismiss();
                    installApk();
                    break;
                case 3:     // 异常信息
                    progressDialog.dismiss();
                    Toast.makeText(context, "异常信息：" + msg.obj.toString(), Toast.LENGTH_LONG).show();
                    break;
            }
            // Returning false lets Handler's own handleMessage run as well; in a plain Handler
            // that method does nothing.
            return false;
        }
    });

    /**
     * 下载任务
     */
    private Runnable downloadTask = new Runnable() {
        @Override
        public void run() {
            try {
                // 文件名为 carej_v版本号.apk
                String apkFile = "carej_v" + updateInfo.getVerNum() + ".apk";
                String tmpFile = "carej_v" + updateInfo.getVerNum() + ".tmp";
                // The download goes ahead only when external storage is mounted; otherwise message
                // 0 closes the dialog with a toast and the thread ends.
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    messageHandler.sendEmptyMessage(0);
                    return;
                }

                File file = FileUtils.getDirectory("Update");
                File afile = new File(file, apkFile);
                apkPath = afile.getAbsolutePath();

                // A file left from an earlier download of the same version is removed so that the
                // later rename can take its name.
                if (afile.exists()) {
                    afile.delete();
                }

                // 临时文件下载完成后改名
                File tmpFileObj = new File(file, tmpFile);
                FileOutputStream fos = new FileOutputStream(tmpFileObj);

                // The current time in milliseconds is added as a query parameter, so each request
                // URL is different.
                URL url = new URL(updateInfo.getUrl() + "?time=" + Calendar.getInstance().getTimeInMillis());
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                int length = conn.getContentLength();
                InputStream is = conn.getInputStream();

                DecimalFormat df = new DecimalFormat("0.00");
                // For example, a content length of 5,242,880 bytes gives 5242880 / 1024 / 1024 =
                // 5.00, shown as "5.00MB".
                totalSize = df.format((float) length / 1024 / 1024) + "MB";

                int count = 0;
                byte[] buffer = new byte[1024];
                // Each read of up to 1024 bytes updates the counters and posts message 1. At
                // 2,621,440 of 5,242,880 bytes, progress is 50. A read of -1 marks end of stream
                // and leads to the rename. A cancel stops the loop after the current chunk and
                // leaves the .tmp file in place.
                do {
                    int numread = is.read(buffer);
                    count += numread;
                    downloadedSize = df.format((float) count / 1024 / 1024) + "MB";
                    progress = (int) ((float) count / length * 100);
                    messageHandler.sendEmptyMessage(1);
                    if (numread > 0) {
                        fos.write(buffer, 0, numread);
                    } else {
                        // 下载完后，临时文件改名
                        if (tmpFileObj.renameTo(afile)) {
                            // Message 2, and with it the install, follows only if the rename
                            // succeeds; a failed rename ends the thread without posting a message.
                            messageHandler.sendEmptyMessage(2);
                        }
                        break;
                    }
                } while (!cancelled);

                fos.close();
                is.close();
            } catch (IOException ex) {
                ex.printStackTrace();
                // Any IOException closes the progress dialog through message 3 and shows the
                // exception text in a long toast.
                messageHandler.sendMessage(messageHandler.obtainMessage(3, ex.toString()));
            }
        }
    };

    /**
     * 安装APK文件
     */
    private void installApk() {
        File apkFile = new File(apkPath);
        // With no file there is no install; the toast and the cancel callback happen only when a
        // listener is set.
        if (!apkFile.exists()) {
            if (cancelListener != null) {
                Toast.makeText(context, "未找到安装文件", Toast.LENGTH_LONG).show();
                cancelListener.cancel();
            }
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // 判读版本是否在7.0以上
        Uri uriFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0以上
            uriFile = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apkFile);
            //对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uriFile = Uri.fromFile(apkFile);
        }

        // This MIME type makes the system open its package installer for the file.
        intent.setDataAndType(uriFile, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Implemented by the caller to react when the update is declined or cancelled, or when the
     * file cannot be installed.
     */
    public interface UpdateCancelListener {
        void cancel();
    }
}
