/*
 * Shows a text-recognition screen in one of two modes, camera or photo album, chosen by the "type"
 * intent extra. initView reads the mode and sets the title, the start label and the center image.
 * A tap on the start control either asks for camera permission and opens the camera or picks a
 * picture, both through the inherited OCR base. Recognized lines arrive in ocrData and fill the
 * editable box, which the copy and share buttons then read.
 */
package com.velvozo.qfxm.ui.activity.txt;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dzm.liblibrary.anotate.BindAction;
import com.dzm.liblibrary.anotate.BindLayout;
import com.dzm.liblibrary.anotate.BindPermissionManifest;
import com.dzm.liblibrary.helper.CoppyHelper;
import com.dzm.liblibrary.ui.permission.PermissionCallback;
import com.dzm.liblibrary.ui.permission.PermissionUtils;
import com.dzm.liblibrary.utils.ToastUtils;
import com.lib.pay.ShareUtils;
import com.velvozo.qfxm.R;
import com.velvozo.qfxm.ui.activity.base.BaseOcrActivity;

import java.util.List;

@BindAction(actionBackImage = R.mipmap.ic_xm_back,actionNead = true)
@BindLayout(R.layout.activity_camera_txt)
@BindPermissionManifest({Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
public class CameraPhotoTxtActivity extends BaseOcrActivity {
    // Values for the "type" extra; MainFragment sends one of these to pick the mode.
    public static final int TYPE_CAMERA=1;
    public static final int TYPE_PHOTO=2;
    private EditText etMsg;
    private View llCamera;
    private int type;

    @Override
    protected void initClick() {
        // llCamera is assigned in initView, so this relies on initView running first; otherwise a
        // null view would be registered.
        setOnClickListener(llCamera);
        setOnClickListener(R.id.llClick);
        setOnClickListener(R.id.flCopy);
        setOnClickListener(R.id.llShareWx);
    }

    @Override
    protected void initView() {
        // Without the extra the screen falls back to camera mode. Any value other than 1 or 2
        // leaves the default title, and a tap on the start control then does nothing.
        type=getIntent().getIntExtra("type",TYPE_CAMERA);
        llCamera=findViewById(R.id.llCamera);
        etMsg=findViewById(R.id.etMsg);
        TextView tvStart=findViewById(R.id.msg_start);
        ImageView ivCenter=findViewById(R.id.ivCenter);
        if(type==TYPE_CAMERA){
            setActionTitle("拍照识别文字");
            tvStart.setText("拍照识别");
            ivCenter.setImageResource(R.mipmap.ic_camera_ocr1);
        }else if(type==TYPE_PHOTO){
            setActionTitle("图片识别文字");
            tvStart.setText("手机相册识别");
            ivCenter.setImageResource(R.mipmap.ic_pic_ocr1);
        }
    }

    @Override
    protected void ocrData(String oneStr, List<String> listStr) {
        // Emptiness is judged on oneStr, but the text shown comes from listStr. An empty result
        // brings the start panel back so the user can try again.
        if(TextUtils.isEmpty(oneStr)){
            llCamera.setVisibility(View.VISIBLE);
        }else{
            llCamera.setVisibility(View.GONE);
            // Each recognized line goes on its own row, so ["ab", "cd"] becomes "ab\ncd".
            etMsg.setText(TextUtils.join("\n",listStr));
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.llClick:
                if(type==TYPE_CAMERA){
                    // Camera permission is asked at tap time; if it is denied the callback just
                    // returns and no camera opens.
                    getPermision().request(PermissionUtils.cameraPermissions(), new PermissionCallback() {
                        @Override
                        public void onResult(boolean success) {
                            if(success){
                                toCamera();
                            }
                        }
                    });
                }else if(type==TYPE_PHOTO){
                    addPic();
                }
                break;
            case R.id.flCopy:
                // Copy and share both read the box at click time, so any edits the user made are
                // included.
                CoppyHelper.copy(etMsg.getText().toString());
                ToastUtils.show("已复制");
                break;
            case R.id.llShareWx:
                ShareUtils.shareToWx(this,etMsg.getText().toString());
                break;
        }
    }
}
