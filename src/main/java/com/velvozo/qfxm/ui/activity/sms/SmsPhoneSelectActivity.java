/*
 * Lists the phone numbers of the device contacts so the user can pick one for SmsSendActivity.
 * initData requests READ_CONTACTS, and only when it is granted does initContacts read the contacts
 * on a new thread through RunnableAsync. The loading indicator stays up until onSuccess passes the
 * list to SmsPhoneSelectAdapter. Tapping an item finishes the screen with that number and name as
 * its result.
 */
package com.velvozo.qfxm.ui.activity.sms;

import android.Manifest;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dzm.liblibrary.adapter.recycler.OnItemClickListener;
import com.dzm.liblibrary.adapter.recycler.RvBaseAdapter;
import com.dzm.liblibrary.anotate.BindAction;
import com.dzm.liblibrary.anotate.BindLayout;
import com.dzm.liblibrary.helper.ui.UiHelper;
import com.dzm.liblibrary.run.RunnableAsync;
import com.dzm.liblibrary.run.RunnableCallback;
import com.dzm.liblibrary.ui.act.BaseActivity;
import com.dzm.liblibrary.ui.permission.PermissionCallback;
import com.dzm.liblibrary.utils.LibUtils;
import com.dzm.liblibrary.utils.Utils;
import com.velvozo.qfxm.R;
import com.velvozo.qfxm.ui.adapter.SmsPhoneSelectAdapter;
import com.velvozo.qfxm.ui.adapter.bean.PhoneBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@BindAction(actionNead = true)
@BindLayout(R.layout.activity_sms_phone_select)
public class SmsPhoneSelectActivity extends BaseActivity implements OnItemClickListener<PhoneBean> {

    private SmsPhoneSelectAdapter adapter;

    @Override
    protected void initView() {
        setActionTitle("高效短信");
        RecyclerView rvPhone = findViewById(R.id.rvPhone);
        rvPhone.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SmsPhoneSelectAdapter(this, this);
        rvPhone.setAdapter(adapter);

    }

    /**
     * Each contact costs a second query for its numbers, which is why the work runs on a separate
     * thread behind a loading indicator.
     */
    private void initContacts() {
        getLoading().show(null);
        new Thread(new RunnableAsync(new RunnableCallback<List<PhoneBean>>() {
            @Override
            public void onSuccess(List<PhoneBean> result) {
                getLoading().dismiss(null);
                adapter.setData(result);
            }

            @Override
            public List<PhoneBean> doInBackground() {
                List<PhoneBean> list = new ArrayList<>();
                // 设置Android 通讯录间的访问方式的查询字符串 ContactsContract.Contacts.CONTENT_URI
                // 得到联系人的ContactsContract.Contacts表的查询结果
                Uri uriPerson = ContactsContract.Contacts.CONTENT_URI;
                String[] projectionPerson = new String[]{ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME,
                        ContactsContract.Contacts.SORT_KEY_PRIMARY};

                // Contacts are read in descending display-name order. When two contacts share a
                // number, the one read first, that is the one later in alphabetical order, keeps
                // it.
                Cursor cursorPerson = LibUtils.getContext().getContentResolver().query(uriPerson, projectionPerson, null, null,
                        ContactsContract.Contacts.DISPLAY_NAME + " DESC");
                if (null != cursorPerson) {
                    if (cursorPerson.moveToFirst()) {
                        // Holds every number added so far across all contacts; a number seen
                        // again, under any contact, is skipped.
                        HashMap<String, String> mapNumbers = new HashMap<>();
                        do {
                            // Leaving the screen stops the scan early, and the numbers collected
                            // so far are still returned.
                            if (SmsPhoneSelectActivity.this.isFinishing()) {
                                break;
                            }
                            // 得到联系人ID
                            long personid = cursorPerson.getLong(0);
                            // 得到联系人名称
                            String personName = cursorPerson.getString(1);
                            ContentResolver cr = LibUtils.getContext().getContentResolver();
                            // Numbers are fetched per contact by CONTACT_ID, using the id read
                            // from column 0 of the first projection.
                            Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + personid,
                                    null, null);

                            if (phones != null && phones.moveToFirst())
                                while (true) {
                                    if (SmsPhoneSelectActivity.this.isFinishing()) {
                                        break;
                                    }
                                    // 遍历所有电话号码
                                    String strPhoneNumber = phones.getString(0);
                                    // Keeps only the digits, then the last 11. For example, "+86
                                    // 139-0000-0000" becomes 8613900000000 and then 13900000000.
                                    // Numbers with fewer than 11 digits are dropped, and the 11
                                    // digits must also pass Utils.isPhoneNumber.
                                    strPhoneNumber = strPhoneNumber.replaceAll("[^\\d]+", "");
                                    if (strPhoneNumber.length() >= 11) {
                                        String number = strPhoneNumber.substring(strPhoneNumber.length() - 11);
                                        if (Utils.isPhoneNumber(number)) {
                                            if (!mapNumbers.containsKey(number)) {
                                                mapNumbers.put(number, "");
                                                PhoneBean phoneBean = new PhoneBean();
                                                phoneBean.phone = number;
                                                phoneBean.name = personName;
                                                list.add(phoneBean);
                                            }
                                        }
                                    }
                                    if (!phones.moveToNext()) {
                                        break;
                                    }
                                }
                            if (phones != null) {
                                // release cursor resource
                                phones.close();
                            }
                        } while (cursorPerson.moveToNext());
                    }
                    // Closes the contacts cursor even when it had no rows.
                    if (cursorPerson != null) {
                        // release cursor resource
                        cursorPerson.close();
                    }
                }
                // Returns an empty list when the query yields null or no rows.
                return list;
            }

        })).start();
    }

    @Override
    protected void initData() {
        // A refused permission leaves the list empty and shows no message.
        getPermision().request(new String[]{Manifest.permission.READ_CONTACTS}, new PermissionCallback() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    initContacts();
                }
            }
        });
    }

    /**
     * Ends this screen with the tapped item's number and name as its result.
     */
    @Override
    public void itemClick(PhoneBean item, int pos, View view, RvBaseAdapter<PhoneBean> adapter) {
        // "phone" and "name" must match the keys SmsSendActivity reads for REQUEST_PICK_CONTACT.
        UiHelper.with(this).finish().putExtra("phone", item.phone).putExtra("name", item.name).setResult();
    }
}
