/*
 * Lists PhoneBean contacts for selection, one item_sms_phone row each showing the name and the
 * number. findViews caches both text views once per holder, bindData writes the current bean into
 * them, and a tap hands that PhoneBean to the listener given to the constructor.
 */
package com.velvozo.qfxm.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dzm.liblibrary.adapter.recycler.OnItemClickListener;
import com.dzm.liblibrary.adapter.recycler.RvBaseAdapter;
import com.dzm.liblibrary.adapter.recycler.RvBaseHolder;
import com.velvozo.qfxm.R;
import com.velvozo.qfxm.ui.adapter.bean.PhoneBean;

public class SmsPhoneSelectAdapter extends RvBaseAdapter<PhoneBean> {
    public SmsPhoneSelectAdapter(Context mContext, OnItemClickListener<PhoneBean> listener) {
        super(mContext, listener);
    }
    @Override
    protected RvBaseHolder<PhoneBean> createHolder(ViewGroup parent, int viewType) {
        return new RvBaseHolder<PhoneBean>(inflate(R.layout.item_sms_phone,parent)) {
            TextView tvName;
            TextView tvNumber;
            @Override
            public void findViews() {
                tvName=findView(R.id.tvName);
                tvNumber=findView(R.id.tvNumber);
            }
            @Override
            public void bindData(PhoneBean data, RvBaseAdapter<PhoneBean> adapter, int position) {
                // Fields are set as they are, so a null name or phone shows as an empty view.
                tvName.setText(data.name);
                tvNumber.setText(data.phone);
            }
        };
    }
}
