/*
 * Home screen that routes four tiles to their features: the SMS sender, picture cropping, and the
 * text-recognition screen in camera or album mode. initClick registers the tiles, and onClick
 * starts the matching activity through UiHelper.
 */
package com.velvozo.qfxm.ui.fragment;

import android.view.View;

import com.dzm.liblibrary.anotate.BindLayout;
import com.dzm.liblibrary.helper.ui.UiHelper;
import com.dzm.liblibrary.ui.fmt.BaseFragment;
import com.velvozo.qfxm.R;
import com.velvozo.qfxm.ui.activity.pic_cut.CropPicActivity;
import com.velvozo.qfxm.ui.activity.sms.SmsSendActivity;
import com.velvozo.qfxm.ui.activity.txt.CameraPhotoTxtActivity;

@BindLayout(R.layout.fragment_main)
public class MainFragment extends BaseFragment  {

    @Override
    protected void initClick() {
        setOnClickListener(R.id.llGxSms);
        setOnClickListener(R.id.llPicCut);
        setOnClickListener(R.id.llOcrCamera);
        setOnClickListener(R.id.llOcrPhoto);
    }

    /**
     * Nothing to prepare here; the layout comes from the BindLayout annotation.
     */
    @Override
    protected void initView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.llGxSms:
                UiHelper.with(this).start(SmsSendActivity.class);
                break;
            case R.id.llPicCut:
                UiHelper.with(this).start(CropPicActivity.class);
                break;
            case R.id.llOcrCamera:
                // Both OCR tiles open the same activity. Only the "type" extra, TYPE_CAMERA or
                // TYPE_PHOTO, decides its title, its image and its start action.
                UiHelper.with(this).putExtra("type",CameraPhotoTxtActivity.TYPE_CAMERA).start(CameraPhotoTxtActivity.class);
                break;
            case R.id.llOcrPhoto:
                UiHelper.with(this).putExtra("type",CameraPhotoTxtActivity.TYPE_PHOTO).start(CameraPhotoTxtActivity.class);
                break;
        }
    }

}
