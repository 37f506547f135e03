/*
 * Runs the office view module end to end under Robolectric on a plain host activity. It checks the
 * storage permission request and the code 1 answer for empty options. It then opens a real temp
 * .docx, runs the preview from the captured intent and feeds its close result back. Callback
 * answers collect in one list in call order.
 */
package com.gardavex.officeview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gardavex.officeview.yjview.YFOfficePreviewActivity;
import com.taobao.weex.WXSDKInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class OfficeViewTest {
    @Test
    public void opensPreviewAndAnswersOnClose() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        OfficeView module = new OfficeView();
        module.mWXSDKInstance = new WXSDKInstance(page);
        module.onActivityCreate();
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        ArrayList<Object> answers = new ArrayList<>();
        module.open(new JSONObject(), answers::add);
        assertEquals("{\"code\":1}", answers.get(0).toString());
        File doc = File.createTempFile("report", ".docx");
        Files.write(doc.toPath(), "hello".getBytes());
        module.open(new JSONObject().fluentPut("url", doc.toURI().toString()).fluentPut("title", "Report").fluentPut("fileType", "docx"), answers::add);
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        // Building the preview from the started intent carries the title, url and file type
        // through unchanged.
        Activity preview = Robolectric.buildActivity(YFOfficePreviewActivity.class, started.intent).setup().get();
        // The sleep lets the download thread finish, and idling the main looper then runs the
        // posted step that opens the file.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Report", ((TextView) preview.findViewById(R.id.yj_office_title)).getText().toString());
        TextView reader = (TextView) ((ViewGroup) preview.findViewById(R.id.yj_office_rl_tbsView)).getChildAt(0);
        // The reader's text is the saved copy's path, so reading it back proves the download
        // stored the temp file's bytes.
        assertEquals("hello", new String(Files.readAllBytes(new File(reader.getText().toString()).toPath())));
        preview.findViewById(R.id.yj_office_back_icon).performClick();
        // The result is passed to the module by hand with the request code and the preview's
        // result.
        module.onActivityResult(started.requestCode, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        assertEquals("{\"code\":0,\"text\":\"关闭事件!\"}", answers.get(1).toString());
    }
}
