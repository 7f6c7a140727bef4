/*
 * Binds one system message row: its title, creation time and visit count, plus two tap targets
 * that act only through the bus. The delete button posts a DelSystemMessageEevnt with the message
 * id and row position, and tapping the row posts a SystemMessageDetailEevnt carrying the message's
 * redirect_url for subscribers to handle.
 */
package com.renvovel.teacher.modules.main.viewholder;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.renvovel.teacher.R;
import com.renvovel.teacher.event.BusProvider;
import com.renvovel.teacher.event.DelSystemMessageEevnt;
import com.renvovel.teacher.event.SystemMessageDetailEevnt;
import com.renvovel.teacher.modules.main.bean.SystemMessageBean;
import com.renvovel.teacher.utils.CommonUtils;

public class SystemMessageViewHolder extends BaseViewHolder<SystemMessageBean> {

  TextView tv_title;

  TextView tv_time;

  TextView tv_read;

  Button btnDelete;

  LinearLayout ll_sys_message;

  public SystemMessageViewHolder(ViewGroup parent, @LayoutRes int resId) {
    super(parent, resId);
    tv_title = (TextView) $(R.id.tv_infor_mes_title);
    tv_time = (TextView) $(R.id.tv_infor_mes_time);
    tv_read = (TextView) $(R.id.tv_infor_mes_readed);
    btnDelete = (Button) $(R.id.btnDelete);
    ll_sys_message = (LinearLayout) $(R.id.ll_sys_message);
  }

  @Override
  public void setData(final SystemMessageBean data) {
    super.setData(data);
    tv_title.setText(data.title);
    // create_time is treated as seconds; multiplying by 1000 converts it to milliseconds before
    // formatting.
    tv_time.setText(CommonUtils.parseDateTimeYMD3(data.create_time * 1000));
    btnDelete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The position is read when tapped, not when bound, so it reflects where the row sits at
        // that moment.
        BusProvider.getBusInstance().post(new DelSystemMessageEevnt(data.id, getAdapterPosition()));
      }
    });
    ll_sys_message.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        BusProvider.getBusInstance().post(new SystemMessageDetailEevnt(data.redirect_url));
      }
    });
    // Appending an empty string turns the count into text for display.
    tv_read.setText(data.visited_num+"");
  }
}
