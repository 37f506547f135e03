// Stand-in for the TBS reader view, a renderer: it shows the path of the file it is given.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

public class TbsReaderView extends TextView {
    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
    }

    public boolean preOpen(String fileType, boolean isTbsSdk) {
        return fileType != null && !fileType.isEmpty();
    }

    public void openFile(Bundle bundle) {
        setText(bundle.getString("filePath"));
    }
}
