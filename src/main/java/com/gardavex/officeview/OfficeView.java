/*
 * Weex module whose JavaScript method open shows a document in YFOfficePreviewActivity. Both
 * activity creation and each open call ask for write access to external storage when it is
 * missing. open stores its callback in mCallback. A later OK activity result with request code 200
 * reports through that same callback, so open must run before that result arrives.
 */
package com.gardavex.officeview;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.gardavex.officeview.yjview.YFOfficePreviewActivity;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.ArrayList;

public class OfficeView extends WXSDKEngine.DestroyableModule {
    /**
     * Request code passed to requestPermissions; nothing in this class reads it back.
     */
    private final int SDK_PERMISSION_REQUEST = 127;

    /**
     * Callback from the latest open call, reused by onActivityResult, so each open replaces the
     * previous one.
     */
    private JSCallback mCallback;

    @Override
    public void onActivityCreate() {
        super.onActivityCreate();
        getPermission();
    }

    @Override
    public void destroy() {

    }

    /***
     * Android 6.0 之前（23）可以直接访问，Android 6.0之后需要先获取授权
     */
    private void getPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(mWXSDKInstance.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            // The list stays empty once the permission is granted, so repeated calls show no
            // dialog.
            if (permissions.size() > 0) {
                // The request is asynchronous, so open goes on before the user answers.
                ActivityCompat.requestPermissions((Activity) mWXSDKInstance.getContext(), permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }
        }
    }

    @JSMethod(uiThread = true)
    public void open(JSONObject param,JSCallback callback) {
        mCallback = callback;
        getPermission();
        String url = param.getString("url");
        String topBarColor = param.getString("topBarColor");
        String title = param.getString("title");
        String fileType = param.getString("fileType");

        // A null or empty url returns code 1 to JavaScript and starts no activity.
        if (url == null || url.length() <=0 ){
            JSONObject data = new JSONObject();
            try {
                data.put("code", 1);
                callback.invoke(data);
            } catch (JSONException e) {
            }
        }else{
            // topBarColor, title and fileType are null when absent from param and are passed on as
            // they are.
            YFOfficePreviewActivity.actionStart((Activity) mWXSDKInstance.getContext(), url,topBarColor,title,fileType);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with request code 200 reaches JavaScript, as code 0 plus a text
        // message.
        if (resultCode == Activity.RESULT_OK &&requestCode == 200) {

            data.getIntExtra("code", 0);
            //执行回调方法
            try {
                JSONObject result = new JSONObject();
                result.put("code", 0);
                result.put("text", "关闭事件!");
                mCallback.invoke(result);
            } catch (JSONException e) {
            }
        }
    }
}
