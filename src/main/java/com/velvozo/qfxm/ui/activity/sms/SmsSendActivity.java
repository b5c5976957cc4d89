/*
 * Composes a text message for one picked contact and hands it to the device's SMS app. The contact
 * row opens SmsPhoneSelectActivity for REQUEST_PICK_CONTACT. onActivityResult stores the returned
 * number and shows the name. The send button checks that both a message and a number are present
 * before launching an ACTION_SENDTO intent.
 */
package com.velvozo.qfxm.ui.activity.sms;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dzm.liblibrary.anotate.BindAction;
import com.dzm.liblibrary.anotate.BindLayout;
import com.dzm.liblibrary.helper.ui.UiHelper;
import com.dzm.liblibrary.ui.act.BaseActivity;
import com.dzm.liblibrary.utils.ToastUtils;
import com.velvozo.qfxm.R;
import com.velvozo.qfxm.constant.Constants;

@BindAction(actionNead = true)
@BindLayout(R.layout.activity_send_sms)
public class SmsSendActivity extends BaseActivity {
    /**
     * Empty until a contact is picked; onClick refuses to send while it is empty.
     */
    private String phoneNumber;

    private EditText etMsg;
    private TextView tvSendName;

    @Override
    protected void initClick() {
        setOnClickListener(R.id.tvSave);
        setOnClickListener(R.id.flPhoneSelect);
    }

    @Override
    protected void initView() {
        setActionTitle("高效短信");
        etMsg = findViewById(R.id.etMsg);
        tvSendName = findViewById(R.id.tvSendName);
        // Hidden until a contact has been chosen.
        tvSendName.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for REQUEST_PICK_CONTACT with data sets the number. Anything else
        // keeps the previous choice.
        if (resultCode == RESULT_OK) {
            if (requestCode == Constants.REQUEST_PICK_CONTACT) {
                if (data != null) {
                    String name = data.getStringExtra("name");
                    String phone = data.getStringExtra("phone");
                    // A result without a "name" extra still makes the view visible, showing no
                    // text.
                    tvSendName.setVisibility(View.VISIBLE);
                    tvSendName.setText(name);
                    this.phoneNumber = phone;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSave:
                String msg = etMsg.getText().toString();
                // The message is checked before the number, so when both are missing only the
                // message prompt appears.
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.show("请输入要发送的消息");
                } else if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.show("请选择要发送的号码");
                } else {
                    // The smsto: Uri carries the recipient and "sms_body" carries the text. The
                    // SMS app that handles the intent does the sending, not this activity.
                    Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                    sendIntent.setData(Uri.parse("smsto:" + phoneNumber));
                    sendIntent.putExtra("sms_body", msg);
                    startActivity(sendIntent);
                }
                break;
            case R.id.flPhoneSelect:
                UiHelper.with(this).requestCode(Constants.REQUEST_PICK_CONTACT).start(SmsPhoneSelectActivity.class);
                break;
        }
    }

    @Override
    protected void initData() {

    }
}
