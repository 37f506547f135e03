/*
 * Shows a remote office document inside the app. onCreate builds the top bar, a progress bar, a
 * status text and the reader container in code. A background thread then copies the intent's url
 * into a file on external storage. Back on the UI thread, it hands that file to TbsReaderView.
 * Back, through the label or the system key, returns RESULT_OK with code 0 to the activity that
 * used actionStart.
 */
package com.gardavex.officeview.yjview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gardavex.officeview.R;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class YFOfficePreviewActivity extends Activity {
    /**
     * The four strings travel as extras, and the activity starts for result with request code 200,
     * which the caller must match in onActivityResult.
     */
    public static void actionStart(Activity activity, String url, String topBarColor, String title, String fileType) {
        activity.startActivityForResult(new Intent(activity, YFOfficePreviewActivity.class).putExtra("url", url)
                .putExtra("topBarColor", topBarColor).putExtra("title", title).putExtra("fileType", fileType), 200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String color = intent.getStringExtra("topBarColor");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout topBar = add(root, new LinearLayout(this), R.id.yj_office_top_bar);
        // A missing or empty colour falls back to opaque blue; any other text must be in a form
        // Color.parseColor accepts, such as "#RRGGBB".
        topBar.setBackgroundColor(color == null || color.isEmpty() ? 0xFF1E88E5 : Color.parseColor(color));
        TextView back = add(topBar, new TextView(this), R.id.yj_office_back_icon);
        back.setText("返回");
        back.setBackgroundColor(0x66000000);
        back.setOnClickListener(v -> onBackPressed());
        add(topBar, new TextView(this), R.id.yj_office_title).setText(intent.getStringExtra("title"));
        ProgressBar progressBar = add(root, new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal), R.id.yj_office_progressBar_download);
        TextView status = add(root, new TextView(this), R.id.yj_office_tv_download);
        TbsReaderView reader = new TbsReaderView(this, (actionType, args, result) -> {});
        add(root, new LinearLayout(this), R.id.yj_office_rl_tbsView).addView(reader);
        setContentView(root);
        String url = intent.getStringExtra("url");
        // The file takes the url's last path segment as its name, so a url ending in report.docx
        // saves as report.docx in the storage root.
        File file = new File(Environment.getExternalStorageDirectory(), Uri.parse(url).getLastPathSegment());
        new Thread(() -> {
            try {
                URLConnection connection = new URL(url).openConnection();
                // The maximum is the reported length in bytes, and each chunk adds its byte count,
                // so a 20000-byte file fills the bar after three reads.
                progressBar.setMax(connection.getContentLength());
                try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        progressBar.incrementProgressBy(n);
                    }
                }
                // Opening must wait until the stream is written and closed, and views may only
                // change on the UI thread.
                runOnUiThread(() -> {
                    progressBar.setVisibility(View.GONE);
                    status.setVisibility(View.GONE);
                    // If preOpen rejects the fileType extra, the file stays on disk and the reader
                    // stays empty.
                    if (reader.preOpen(intent.getStringExtra("fileType"), false)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("filePath", file.getPath());
                        bundle.putString("tempPath", file.getParent());
                        reader.openFile(bundle);
                    }
                });
            } catch (Exception e) {
                // Any connect, read or write error leaves the bar showing and replaces the status
                // text with a failure message.
                runOnUiThread(() -> status.setText("下载失败"));
            }
        }).start();
    }

    /**
     * Returns the view with its own type, so one call can both attach it and continue its setup.
     */
    private <T extends View> T add(LinearLayout parent, T view, int id) {
        view.setId(id);
        parent.addView(view);
        return view;
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, new Intent().putExtra("code", 0));
        finish();
    }
}
