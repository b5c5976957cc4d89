package com.velvozo.qfxm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.velvozo.qfxm.ui.activity.MainActivity;
import com.velvozo.qfxm.ui.activity.sms.SmsPhoneSelectActivity;
import com.velvozo.qfxm.ui.activity.sms.SmsSendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmsTest {

    private static void contacts() {
        // Registers a TableProvider for the contacts authority, so the contacts and data URIs
        // select these two tables by their first path segment.
        SQLiteDatabase db = Robolectric.setupContentProvider(TableProvider.class, "com.android.contacts").db;
        db.execSQL("CREATE TABLE contacts (_id INTEGER, display_name TEXT, sort_key TEXT)");
        db.execSQL("CREATE TABLE data (contact_id INTEGER, data1 TEXT)");
        db.execSQL("INSERT INTO contacts VALUES (1, '张三', 'z'), (2, '李四', 'l')");
        // 张三 has a formatted number and 13900139000. 李四 has 13900139000, a seven-digit number and
        // one starting 120. The expected list shows one number for each contact, the formatted one
        // stripped of +86, spaces and dashes, and 李四 first because sort_key l comes before z.
        db.execSQL("INSERT INTO data VALUES (1, '+86 138-0013-8000'), (1, '13900139000'), (2, '13900139000'),"
                + " (2, '1390013'), (2, '12012345678')");
    }

    @Test
    public void pickContactThenSendOpensSmsApp() throws Exception {
        contacts();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.llGxSms).performClick();
        SmsSendActivity send = Views.open(shadowOf(main).getNextStartedActivity(), SmsSendActivity.class);
        // Until a contact is picked, the name view is hidden.
        assertFalse(send.findViewById(R.id.tvSendName).isShown());

        send.findViewById(R.id.flPhoneSelect).performClick();
        // Peeking keeps the request intent, which is needed to deliver the result; the next call
        // takes the same intent off the queue.
        Intent pick = shadowOf(send).peekNextStartedActivityForResult().intent;
        SmsPhoneSelectActivity select = Views.open(shadowOf(send).getNextStartedActivity(), SmsPhoneSelectActivity.class);
        RecyclerView list = select.findViewById(R.id.rvPhone);
        // The list is filled asynchronously, so this waits until rows are there.
        Views.await(() -> list.getAdapter().getItemCount() > 0);
        // Each row gives two texts, name then number, in list order.
        assertEquals(Arrays.asList("李四", "13900139000", "张三", "13800138000"), Views.texts(list, new ArrayList<>()));

        ((View) Views.text(list, "张三").getParent()).performClick();
        // Tapping a row sets RESULT_OK on the select screen, and its result intent is then handed
        // to the send screen.
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        shadowOf(send).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("张三", Views.text(send.getWindow().getDecorView(), "张三").getText().toString());

        ((EditText) send.findViewById(R.id.etMsg)).setText("你好");
        send.findViewById(R.id.tvSave).performClick();
        Intent sms = shadowOf(send).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // Only the picked contact's first number, stripped to digits, is addressed.
        assertEquals("smsto:13800138000", sms.getDataString());
        assertEquals("你好", sms.getStringExtra("sms_body"));
    }

    @Test
    public void sendAsksForMessageFirstThenNumber() {
        SmsSendActivity send = Robolectric.setupActivity(SmsSendActivity.class);
        send.findViewById(R.id.tvSave).performClick();
        // With both fields empty, the message is asked for first.
        assertEquals("请输入要发送的消息", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.etMsg)).setText("你好");
        send.findViewById(R.id.tvSave).performClick();
        assertEquals("请选择要发送的号码", ShadowToast.getTextOfLatestToast());
        // null means neither failed send started anything.
        assertEquals(null, shadowOf(send).getNextStartedActivity());
    }

    @Test
    public void deniedContactsPermissionLeavesListEmpty() throws Exception {
        contacts();
        // READ_CONTACTS is not granted, and the denial is then fed straight into the screen's
        // callback, using request code 1 and PERMISSION_DENIED (-1).
        SmsPhoneSelectActivity select = Robolectric.setupActivity(SmsPhoneSelectActivity.class);
        select.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{-1});
        // The sleep gives any background load time to finish, and the idle runs what it posted, so
        // an empty list means nothing was loaded.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((RecyclerView) select.findViewById(R.id.rvPhone)).getAdapter().getItemCount());
    }
}
